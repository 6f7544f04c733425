/*
 * Click handler for one theme swatch: it keeps the preferences and activity it is built with, and
 * on each click passes them with the lowercase string "4d79ff" to ThemePicker.applyThemeColor.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class ApplyThemeColor4d79ffListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    ApplyThemeColor4d79ffListener(SharedPreferences s, Activity a) {
        preferences = s;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ThemePicker.applyThemeColor(preferences, activity, "4d79ff");
    }
}
