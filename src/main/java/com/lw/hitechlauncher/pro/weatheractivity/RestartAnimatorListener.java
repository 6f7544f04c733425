/*
 * On each animation end, after the base adapter handler runs, starts the stored ObjectAnimator
 * again, so attaching it to that same animator keeps it cycling.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

class RestartAnimatorListener extends AnimatorListenerAdapter {

    final ObjectAnimator animator;

    RestartAnimatorListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animator.start();
    }
}
