/*
 * Click handler that starts WeatherActivity from the context given at construction, and leaves the
 * shared overlay unchanged.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechlauncher.pro.weatheractivity.WeatherActivity;

class WeatherOpenListener implements View.OnClickListener {

    final Context context;

    WeatherOpenListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, WeatherActivity.class));
    }
}
