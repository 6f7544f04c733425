/*
 * Turns scrolls reported by the gesture detector into side-index jumps by moving the stored touch
 * point with the finger.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Moves the tracked touch position on scroll and jumps to the touched app group.
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final AllAppsFragment fragment;

    ScrollGestureListener(AllAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
        // GestureDetector reports distance as the previous point minus the current one, so
        // subtracting follows the finger.
        AllAppsFragment.touchX -= distanceX;
        AllAppsFragment.touchY -= distanceY;
        // A point that has moved above or left of the origin does not jump to a section.
        if (AllAppsFragment.touchX >= 0.0f && AllAppsFragment.touchY >= 0.0f) {
            AllAppsFragment.scrollToTouchedSection();
        }
        return super.onScroll(event, event2, distanceX, distanceY);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }
}
