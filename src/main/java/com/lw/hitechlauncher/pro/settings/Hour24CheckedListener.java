/*
 * Writes the time-format preference when the 24-hour button changes: checking it unchecks the
 * 12-hour button and stores "24_HOUR", and unchecking it stores "12_HOUR".
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.hitechlauncher.pro.PrefKeys;

class Hour24CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AppCompatRadioButton twelveHourBox;
    final SharedPreferences preferences;

    Hour24CheckedListener(AppCompatRadioButton twelveHourBox, SharedPreferences preferences) {
        this.twelveHourBox = twelveHourBox;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Mirrors Hour12CheckedListener. Tapping 12-hour while 24-hour is checked leaves "12_HOUR"
        // stored, whichever listener fires first.
        if (compoundButton.isChecked()) {
            twelveHourBox.setChecked(false);
            preferences.edit().putString(PrefKeys.timeFormatKey, "24_HOUR").apply();
        } else {
            preferences.edit().putString(PrefKeys.timeFormatKey, "12_HOUR").apply();
        }
    }
}
