package com.lw.hitechlauncher.pro.weatheractivity;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

/**
 * This mirrors CelsiusCheckListener for the Fahrenheit button. A check here writes "F", and an
 * uncheck writes "C".
 */
class FahrenheitCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Context context;

    FahrenheitCheckListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (LauncherUtils.isNetworkConnected(context)) {
            if (compoundButton.isChecked()) {
                // User is on Fahrenheit
                UnitPanel.temperatureUnit = "F";
            } else {
                // User is on Celsius
                UnitPanel.temperatureUnit = "C";
            }
            // Set the label of the unit that is stored below
            WeatherActivity.tempUnitLabel.setText(context.getResources().getString("C".equals(UnitPanel.temperatureUnit) ? R.string.celsius : R.string.fahrenheit));
            // Set temperature unit
            WeatherActivity.prefs.edit().putString(PrefKeys.tempUnitKey, UnitPanel.temperatureUnit).apply();
            // unitChangedKey is set before refreshTemperatureText reads prefs.
            WeatherActivity.prefs.edit().putBoolean(PrefKeys.unitChangedKey, true).apply();
            // Refresh temperature
            WeatherActivity.refreshTemperatureText(WeatherActivity.prefs);
            // Hide popupPanel window
            PrefKeys.popupPanel.setVisibility(View.GONE);
        } else {
            // Show a toast for warning
            Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
            // Hide popupPanel window
            PrefKeys.popupPanel.setVisibility(View.GONE);
        }
    }
}
