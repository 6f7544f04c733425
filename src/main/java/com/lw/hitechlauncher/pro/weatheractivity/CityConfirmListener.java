package com.lw.hitechlauncher.pro.weatheractivity;

import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;

/* this class saves the confirmed city's weather to shared preferences and closes the dialog */
class CityConfirmListener implements View.OnClickListener {
    /**
     * Saves the weather JSON kept from the last successful lookup, then hides the dialog. If no
     * lookup succeeded, lastCityJson is empty and nothing is saved.
     */
    @Override
    public void onClick(View v) {
        WeatherActivity.saveAndShowWeather(WeatherActivity.prefs, WeatherActivity.lastCityJson);
        PrefKeys.dialogLayout.setVisibility(View.GONE);
    }
}
