// Stand-in for the app-compat delegate's action-mode state (called by TaggedHolder and t_2).
package f;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

// m the window, B the content root, w the context bar, x its popup or null (y shows it), z_3 the bar's
// running fade, v the action mode shown.
public class d0_2 {
    public Window m;
    public ViewGroup B;
    public View w;
    public PopupWindow x;
    public Runnable y;
    public e0.m0 z_3;
    public h.a_2 v;
    private OnBackInvokedCallback back;

    // Keeps a back callback that finishes the action mode registered while one is shown (API 33+).
    public void I() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = m.getOnBackInvokedDispatcher();
        if (v != null && back == null) {
            back = () -> {
                if (v != null) {
                    v.finish();
                }
            };
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, back);
        } else if (v == null && back != null) {
            dispatcher.unregisterOnBackInvokedCallback(back);
            back = null;
        }
    }
}
