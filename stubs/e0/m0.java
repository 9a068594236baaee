// Stand-in for the view animation helper: a(view) animates that view's properties.
package e0;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class m0 {
    private final ViewPropertyAnimator animator;

    private m0(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public static m0 a(View view) {
        return new m0(view.animate());
    }

    // Animates the alpha to the value.
    public void a(float alpha) {
        animator.alpha(alpha);
    }

    public void b() {
        animator.cancel();
    }

    public void d(Animator.AnimatorListener listener) {
        animator.setListener(listener);
    }
}
