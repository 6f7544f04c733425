/*
 * Subtracts each drag distance from the activity's shared scrollX and scrollY offsets. While both
 * offsets stay non-negative, it asks the activity to select the section for scrollY. onDown
 * returns true so the detector keeps delivering the scroll events that follow.
 */
package com.lw.hitechlauncher.pro.bindappactivity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final BindAppActivity activity;

	ScrollGestureListener(BindAppActivity activity) {
		this.activity = activity;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		BindAppActivity.scrollX -=  distanceX;
		BindAppActivity.scrollY -=  distanceY;

		if (BindAppActivity.scrollX >= 0 && BindAppActivity.scrollY >= 0) {
			BindAppActivity.updateSectionForScroll();
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	public boolean onDown(MotionEvent e) {
		return true;
	}
}
