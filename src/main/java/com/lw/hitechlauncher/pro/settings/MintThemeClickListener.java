/*
 * Applies a preset theme colour on click by passing it, with the stored preferences and activity,
 * to ThemePicker.applyThemeColor.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class MintThemeClickListener implements View.OnClickListener {
    final SharedPreferences preferences;
    final Activity activity;

    MintThemeClickListener(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The six hex digits are given in lower case, with no leading '#'.
        ThemePicker.applyThemeColor(preferences, activity, "b3ffb3");
    }
}
