package com.lw.hitechlauncher.pro.appdrawer;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listens for touches on the dynamic side-index and scrolls to the touched section.
 */
class IndexDragTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Coordinates are relative to the side index strip, which scrollToTouchedSection divides
        // into equal slots.
        AllAppsFragment.touchX = motionEvent.getX();
        AllAppsFragment.touchY = motionEvent.getY();
        AllAppsFragment.sideIndexBar.setVisibility(View.VISIBLE);
        AllAppsFragment.scrollToTouchedSection();
        // Returning false leaves the event unconsumed.
        return false;
    }
}
