/*
 * Drives the wallpaper animation: each TimeAnimator tick advances the view's particles by dt, the
 * milliseconds since the last frame, then requests a redraw.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.TimeAnimator;

class WallPaperTimeListener implements TimeAnimator.TimeListener {
    final WallPaperView view;

    WallPaperTimeListener(final WallPaperView view) {
        this.view = view;
    }

    @Override
    public void onTimeUpdate(final TimeAnimator timeAnimator, final long t, final long dt) {
        // A tick that arrives before layout is dropped along with its dt, so that elapsed time is
        // never replayed.
        if (!WallPaperView.isViewLaidOut(view)) {
            return;
        }
        view.updateParticles(dt);
        view.invalidate();
    }
}
