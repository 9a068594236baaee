// Stand-in for the app-compat animation listener: kind 2 ends the fade-out of a holder's context bar.
package f;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.shared.TaggedHolder;

public final class t_2 extends AnimatorListenerAdapter {
    private final Object target;

    public t_2(int kind, Object target) {
        this.target = target;
    }

    // Hides the bar and its popup, and clears the fade.
    @Override
    public void onAnimationEnd(Animator animation) {
        d0_2 delegate = (d0_2) ((TaggedHolder) target).second;
        delegate.w.setVisibility(View.GONE);
        if (delegate.x != null) {
            delegate.x.dismiss();
        }
        delegate.w.animate().setListener(null);
        delegate.z_3 = null;
    }
}
