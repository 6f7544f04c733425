/*
 * On click, sets the theme to a preset colour via ThemePicker.applyThemeColor, with the
 * preferences and activity given at construction.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class PurpleGreyThemeClickListener implements View.OnClickListener {
    final SharedPreferences preferences;
    final Activity activity;

    PurpleGreyThemeClickListener(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The preset is written as six hex digits, with no '#'.
        ThemePicker.applyThemeColor(preferences, activity, "76608A");
    }
}
