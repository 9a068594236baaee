// Stand-in for the runtime's launch splash; written from its callers: b its view, c the spinner
// view or null, d the WindowManager that shows them, i its config.
package h1;

import android.view.View;
import android.view.WindowManager;

public final class i_2 {
    public final View b;
    public final View c;
    public final WindowManager d;
    public final j_2 i;

    public i_2(View view, View spinner, WindowManager windowManager, j_2 config) {
        this.b = view;
        this.c = spinner;
        this.d = windowManager;
        this.i = config;
    }

    /** Takes the splash and its spinner off the window. */
    public void hide() {
        if (b.getParent() != null) d.removeView(b);
        if (c != null && c.getParent() != null) d.removeView(c);
    }
}
