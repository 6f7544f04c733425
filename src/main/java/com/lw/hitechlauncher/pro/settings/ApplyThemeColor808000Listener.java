/*
 * Click handler for one theme swatch: it keeps the preferences and activity it is built with, and
 * on each click passes them with the fixed string "808000" to ThemePicker.applyThemeColor.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class ApplyThemeColor808000Listener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    ApplyThemeColor808000Listener(SharedPreferences s, Activity a) {
        preferences = s;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ThemePicker.applyThemeColor(preferences, activity, "808000");
    }
}
