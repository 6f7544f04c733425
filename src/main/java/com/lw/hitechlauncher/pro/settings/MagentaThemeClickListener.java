/*
 * On click, applies a preset theme colour through ThemePicker.applyThemeColor, using the
 * preferences and activity given at construction.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class MagentaThemeClickListener implements View.OnClickListener {
    final SharedPreferences preferences;
    final Activity activity;

    MagentaThemeClickListener(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The colour goes in as six hex digits with no leading '#'.
        ThemePicker.applyThemeColor(preferences, activity, "D80073");
    }
}
