/*
 * A text view showing the current hour, refreshed once per second while attached.
 * onAttachedToWindow starts a new Handler and HourTicker chain, and onDetachedFromWindow sets the
 * flag that ends it at the ticker's next run. Every tick reuses the one Calendar.
 */
package com.lw.hitechlauncher.pro.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

public class HourClock extends AppCompatTextView {

	Handler handler;
	String format;
	boolean detached = false;

	Calendar calendar;
	SharedPreferences prefs;
	Runnable tickTask;

	public HourClock(Context context, SharedPreferences preferences) {
		super(context);
		this.prefs = preferences;

		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		
	}

	


	protected void onAttachedToWindow() {
		detached = false;
		super.onAttachedToWindow();
		handler = new Handler();
		tickTask = new HourTicker(this);
		tickTask.run();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
	}
}
