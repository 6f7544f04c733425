/*
 * Runs one tick of HourClock. It re-reads TIME_FORMAT on each tick, so a change shows within a
 * second, then sets a two-digit hour: 00 to 23 for 24_HOUR, 01 to 12 otherwise. Like the other
 * tickers, it reposts itself for the next whole second of uptime.
 */
package com.lw.hitechlauncher.pro.clock;

import android.os.SystemClock;
import android.text.format.DateFormat;

import com.lw.hitechlauncher.pro.PrefKeys;

class HourTicker implements Runnable {
	final HourClock clock;

	HourTicker(HourClock hourClock) {
		this.clock = hourClock;
	}

	public void run() {
		if (this.clock.detached) {
			return;
		}
		if ("24_HOUR".equals(this.clock.prefs.getString(PrefKeys.TIME_FORMAT, "12_HOUR"))) {
			this.clock.format = "HH";
		} else {
			this.clock.format = "hh";
		}
		this.clock.calendar.setTimeInMillis(System.currentTimeMillis());
		this.clock.setText(DateFormat.format(this.clock.format, this.clock.calendar));
		this.clock.invalidate();
		long uptimeMillis = SystemClock.uptimeMillis();
		this.clock.handler.postAtTime(this.clock.tickTask, uptimeMillis + (1000 - (uptimeMillis % 1000)));
	}
}
