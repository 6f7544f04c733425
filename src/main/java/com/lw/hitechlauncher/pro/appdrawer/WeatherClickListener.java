/*
 * Starts WeatherActivity with an explicit intent built from the static WeatherFragment.appContext,
 * which must be set before the first click.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Intent;
import android.view.View;

import com.lw.hitechlauncher.pro.weatheractivity.WeatherActivity;

/**
 * Opens WeatherActivity when clicked.
 */
class WeatherClickListener implements View.OnClickListener {
    final WeatherFragment fragment;

    WeatherClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        WeatherFragment.appContext.startActivity(new Intent(WeatherFragment.appContext, WeatherActivity.class));
    }
}
