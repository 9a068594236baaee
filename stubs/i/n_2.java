// Stand-in for the app-compat menu type.
package i;

import android.view.Menu;

public interface n_2 extends Menu {
}
