// Stand-in for the view helper: c asks for the view's window insets again.
package e0;

import android.view.View;

public final class d0_2 {
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
