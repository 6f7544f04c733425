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
        // Action 1 is ACTION_UP, 0 is ACTION_DOWN and 6 is ACTION_POINTER_UP. Visibility 4 is
        // INVISIBLE and 0 is VISIBLE. The bubble appears only when the down event lands on the
        // bubble view itself.
        if (1 == event.getAction()) {
            AllAppsFragment.sideIndexBar.setVisibility(4);
        }
        if (event.getAction() == 0 && AllAppsFragment.sideIndexBar == view) {
            AllAppsFragment.sideIndexBar.setVisibility(0);
        }
        if (6 == event.getAction() && AllAppsFragment.sideIndexBar != null) {
            AllAppsFragment.sideIndexBar.setVisibility(4);
        }
        if (fragment.gestureDetector.onTouchEvent(event)) {
            // gesture was consumed
        }
        // Always returns true, so this view keeps receiving the rest of the gesture whether or not
        // the detector used it.
        return true;
    }
}
