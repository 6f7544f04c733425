/*
 * A text view showing the lowercased AM/PM marker, refreshed on each whole second while attached.
 * Attaching creates a fresh Handler and AmPmTicker and runs the ticker once. The ticker then
 * reschedules itself, and detaching sets the flag that ends the chain at its next run.
 */
package com.lw.hitechlauncher.pro.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

public class AmPmClock extends AppCompatTextView {
	Handler handler;
	String format;
	boolean detached = false;

	Calendar calendar;
	SharedPreferences prefs;
	Runnable tickTask;

	public AmPmClock(Context context, SharedPreferences preferences) {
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
		tickTask = new AmPmTicker(this);
		tickTask.run();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
	}
}
