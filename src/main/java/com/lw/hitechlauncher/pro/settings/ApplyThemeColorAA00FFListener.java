/*
 * Click handler for one theme swatch: it keeps the preferences and activity it is built with, and
 * on each click passes them with the fixed string "AA00FF" to ThemePicker.applyThemeColor.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class ApplyThemeColorAA00FFListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    ApplyThemeColorAA00FFListener(SharedPreferences s, Activity a) {
        preferences = s;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ThemePicker.applyThemeColor(preferences, activity, "AA00FF");
    }
}
