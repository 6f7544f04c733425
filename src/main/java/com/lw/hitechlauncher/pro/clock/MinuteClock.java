/*
 * A text view showing the current minute, refreshed once per second while attached. Each attach
 * creates a new Handler and MinuteTicker and runs the ticker immediately, and detaching sets the
 * flag that stops the rescheduling.
 */
package com.lw.hitechlauncher.pro.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

public class MinuteClock extends AppCompatTextView {
	Handler handler;
	boolean detached = false;

	Calendar calendar;
	SharedPreferences prefs;
	Runnable tickTask;

	public MinuteClock(Context context, SharedPreferences preferences) {
		super(context);
		this.prefs = preferences;
		if(calendar == null){
			calendar = Calendar.getInstance();
		}
		
	}

	


	protected void onAttachedToWindow() {
		detached = false;
		super.onAttachedToWindow();
		handler = new Handler();
		tickTask = new MinuteTicker(this);
		tickTask.run();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
	}
}
