// Stand-in for the app-compat action-mode callback wrapper: a the app's callback, b the context, d menu wrappers.
package androidx.emoji2.text;

import android.content.Context;
import android.view.ActionMode;

public class x_2 {
    public final ActionMode.Callback a;
    public final Context b;
    public final m.k_2 d = new m.k_2();

    public x_2(Context context, ActionMode.Callback callback) {
        this.a = callback;
        this.b = context;
    }

    // The platform mode for mode, which already is one.
    public ActionMode e(h.a_2 mode) {
        return mode;
    }
}
