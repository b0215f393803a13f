package android.support.v4.h;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Stand-in for the support library's ViewCompat animation: hands on to the framework ViewPropertyAnimator. */
public class x {
    private final ViewPropertyAnimator animator;

    private x(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public static x s(View view) {
        return new x(view.animate());
    }

    /** Animates the alpha. */
    public x a(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    /** Sets the duration. */
    public x a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Sets the listener. */
    public x a(aj listener) {
        animator.setListener(listener);
        return this;
    }
}
