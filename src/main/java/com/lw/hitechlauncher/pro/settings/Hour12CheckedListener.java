/*
 * Writes the time-format preference when the 12-hour button changes: checking it unchecks the
 * 24-hour button and stores "12_HOUR", and unchecking it stores "24_HOUR".
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.hitechlauncher.pro.PrefKeys;

class Hour12CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AppCompatRadioButton twentyFourHourBox;
    final SharedPreferences preferences;

    Hour12CheckedListener(AppCompatRadioButton twentyFourHourBox, SharedPreferences preferences) {
        this.twentyFourHourBox = twentyFourHourBox;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads the button state rather than isChecked, which holds the same value. Tapping
        // 24-hour while 12-hour is checked stores "24_HOUR", because both listeners then write
        // that value.
        if (compoundButton.isChecked()) {
            twentyFourHourBox.setChecked(false);
            preferences.edit().putString(PrefKeys.timeFormatKey, "12_HOUR").apply();

        } else {
            preferences.edit().putString(PrefKeys.timeFormatKey, "24_HOUR").apply();
        }
    }
}
