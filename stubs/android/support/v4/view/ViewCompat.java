package android.support.v4.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Stand-in for the support library's ViewCompat: the framework's view animation. */
public class ViewCompat {
    public static ViewPropertyAnimator animate(View view) {
        // Returns the framework animator, not ViewCompat's ViewPropertyAnimatorCompat.
        return view.animate();
    }
}
