/*
 * Sets MinuteClock to the current two-digit minute, 00 to 59, and reposts itself for the next
 * whole second of uptime until the view is detached.
 */
package com.lw.hitechlauncher.pro.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

class MinuteTicker implements Runnable {
	final MinuteClock clock;

	MinuteTicker(MinuteClock minuteClock) {
		this.clock = minuteClock;
	}

	public void run() {
		if (this.clock.detached) {
			return;
		}
		this.clock.calendar.setTimeInMillis(System.currentTimeMillis());
		this.clock.setText(DateFormat.format("mm", this.clock.calendar));
		this.clock.invalidate();
		long uptimeMillis = SystemClock.uptimeMillis();
		this.clock.handler.postAtTime(this.clock.tickTask, uptimeMillis + (1000 - (uptimeMillis % 1000)));
	}
}
