/*
 * Applies a fixed preset theme colour on click through ThemePicker.applyThemeColor, using the
 * preferences and activity from the constructor.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class PinkThemeClickListener implements View.OnClickListener {
    final SharedPreferences preferences;
    final Activity activity;

    PinkThemeClickListener(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The colour is passed as six hex digits with no leading '#'.
        ThemePicker.applyThemeColor(preferences, activity, "EF4DB6");
    }
}
