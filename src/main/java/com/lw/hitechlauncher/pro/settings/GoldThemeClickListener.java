/*
 * On click, hands a preset theme colour to ThemePicker.applyThemeColor with the preferences and
 * activity captured at construction.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class GoldThemeClickListener implements View.OnClickListener {
    final SharedPreferences preferences;
    final Activity activity;

    GoldThemeClickListener(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The preset is six hex digits with no leading '#'.
        ThemePicker.applyThemeColor(preferences, activity, "F0A30A");
    }
}
