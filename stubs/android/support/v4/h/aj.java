package android.support.v4.h;

import android.animation.Animator;

/** Stand-in for the support library's view animation listener. */
public interface aj extends Animator.AnimatorListener {
}
