/*
 * Empty click handler: registering it makes a view clickable, so taps on that view are consumed
 * and trigger nothing.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

    final WeatherActivity activity;

    NoopClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing; only consumes the click
    }
}
