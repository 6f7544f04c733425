/*
 * Handles a tap on the refresh row. When online and the cached weather has expired, it starts a
 * fetch for the saved city; when the cache is still fresh, it only restamps the last-updated time
 * and pulses the displayed readings. Offline it shows a warning toast and changes nothing.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.view.View;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class RefreshRowClickListener implements View.OnClickListener {

    final WeatherActivity activity;

    RefreshRowClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (LauncherUtils.isNetworkConnected(WeatherActivity.appContext)) {
            // The expiry check guards the network call, so taps within the cache window never
            // refetch; they only refresh the timestamp and animate the readings.
            if (WeatherCache.isCacheExpired(WeatherActivity.prefs)) {
                // Saved city
                String city = WeatherActivity.prefs.getString(PrefKeys.cityKey, PrefKeys.cityDefault);
                // Weather data fetch task
                new WeatherCache.WeatherFetchTask(WeatherActivity.appContext, WeatherActivity.prefs, true, false).execute(city);
            } else {
                Date date = Calendar.getInstance().getTime();
                // Twelve-hour clock with an AM/PM marker; Locale.ENGLISH keeps the marker and
                // digits in English whatever the device locale is.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String dateTime = formatter.format(date);
                // Set last updated in view
                WeatherActivity.prefs.edit().putString(PrefKeys.lastUpdatedKey, dateTime).apply();
                WeatherActivity.lastUpdatedText.setText(dateTime);
                // Animate text views
                WeatherActivity.pulseViews(WeatherActivity.temperature, WeatherActivity.weatherDescription, WeatherActivity.temperatureRange);
            }
        } else {
            // Show toast for no internet connection
            Toast.makeText(WeatherActivity.appContext, WeatherActivity.appContext.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
        }
    }
}
