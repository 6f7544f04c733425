/*
 * On click, passes a preset colour with the captured preferences and activity to
 * ThemePicker.applyThemeColor to set the theme.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class OliveThemeClickListener implements View.OnClickListener {
    final SharedPreferences preferences;
    final Activity activity;

    OliveThemeClickListener(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The preset is six hex digits without a '#' prefix.
        ThemePicker.applyThemeColor(preferences, activity, "87794E");
    }
}
