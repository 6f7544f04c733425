/*
 * Click handler that opens the system home-app settings on API 21 and later, and the general
 * settings screen on older releases.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

class SettingsOpenListener implements View.OnClickListener {

    final Context context;

    SettingsOpenListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // ACTION_HOME_SETTINGS was added in API 21, so older devices need the general settings
        // action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = new Intent(android.provider.Settings.ACTION_HOME_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        context.startActivity(intent);
    }
}
