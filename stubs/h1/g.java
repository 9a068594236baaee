// Stand-in for the runtime's splash fade-in listener; written from its callers: once the fade-in
// ends, the splash is hidden after its show time.
package h1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public final class g extends AnimatorListenerAdapter {
    private final i_2 splash;
    private final long showMs;

    public g(i_2 splash, long showMs) {
        this.splash = splash;
        this.showMs = showMs;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        new Handler(Looper.getMainLooper()).postDelayed(splash::hide, showMs);
    }
}
