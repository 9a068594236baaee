// Stand-in for the app-compat action mode; here it is itself a platform ActionMode.
package h;

import android.view.ActionMode;

public abstract class a_2 extends ActionMode {
}
