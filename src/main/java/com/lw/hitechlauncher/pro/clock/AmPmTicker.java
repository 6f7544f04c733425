/*
 * Runs one tick of AmPmClock: it returns early once the view is detached. Otherwise it shows empty
 * text when TIME_FORMAT is 24_HOUR, or else the lowercased marker, then schedules itself again.
 */
package com.lw.hitechlauncher.pro.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import com.lw.hitechlauncher.pro.PrefKeys;

class AmPmTicker implements Runnable {
	final AmPmClock clock;

	AmPmTicker(AmPmClock amPmClock) {
		this.clock = amPmClock;
	}

	public void run() {
		if (this.clock.detached) {
			return;
		}
		this.clock.calendar.setTimeInMillis(System.currentTimeMillis());
		if ("24_HOUR".equals(this.clock.prefs.getString(PrefKeys.TIME_FORMAT, "12_HOUR"))) {
			this.clock.setText("");
		} else {
			this.clock.format = "aa";
			this.clock.setText(DateFormat.format(this.clock.format, this.clock.calendar).toString().toLowerCase());
		}
		this.clock.invalidate();
		long uptimeMillis = SystemClock.uptimeMillis();
		// The next run lands on the next whole second of uptime: at 12345 ms the remainder is 345,
		// so the run is posted for 13000.
		this.clock.handler.postAtTime(this.clock.tickTask, uptimeMillis + (1000 - (uptimeMillis % 1000)));
	}
}
