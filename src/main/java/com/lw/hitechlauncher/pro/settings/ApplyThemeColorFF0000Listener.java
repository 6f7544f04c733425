/*
 * Click handler for one theme swatch: it keeps the preferences and activity it is built with, and
 * on each click passes them with the fixed string "FF0000" to ThemePicker.applyThemeColor.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

class ApplyThemeColorFF0000Listener  implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    ApplyThemeColorFF0000Listener(SharedPreferences s, Activity a) {
        preferences = s;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ThemePicker.applyThemeColor(preferences, activity, "FF0000");
    }
}
