// Stand-in for the runtime's task that hides the system bars while the splash shows; written from
// its callers: mode 2 immersive (all bars, back on a swipe), 0 fullscreen (the status bar).
package h1;

import android.app.Activity;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class b_2 implements Runnable {
    private final i_2 splash;
    private final Activity activity;
    private final int mode;

    public b_2(i_2 splash, Activity activity, int mode) {
        this.splash = splash;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The splash's own window; the activity's when the view is not attached.
        WindowInsetsController controller = splash.b.getWindowInsetsController();
        if (controller == null) controller = activity.getWindow().getInsetsController();
        if (mode == 2) {
            controller.hide(WindowInsets.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            controller.hide(WindowInsets.Type.statusBars());
        }
    }
}
