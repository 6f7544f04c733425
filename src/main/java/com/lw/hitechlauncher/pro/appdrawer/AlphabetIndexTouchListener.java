package com.lw.hitechlauncher.pro.appdrawer;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows or hides the side-index bubble on touch and forwards events to the gesture detector.
 */
class AlphabetIndexTouchListener implements View.OnTouchListener {
    final AllAppsFragment fragment;

    AlphabetIndexTouchListener(AllAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The bubble appears only when the down event lands on the bubble view itself.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            AllAppsFragment.sideIndexBar.setVisibility(View.INVISIBLE);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && AllAppsFragment.sideIndexBar == view) {
            AllAppsFragment.sideIndexBar.setVisibility(View.VISIBLE);
        }
        if (MotionEvent.ACTION_POINTER_UP == event.getAction() && AllAppsFragment.sideIndexBar != null) {
            AllAppsFragment.sideIndexBar.setVisibility(View.INVISIBLE);
        }
        if (fragment.gestureDetector.onTouchEvent(event)) {
            // gesture was consumed
        }
        // Always returns true, so this view keeps receiving the rest of the gesture whether or not
        // the detector used it.
        return true;
    }
}
