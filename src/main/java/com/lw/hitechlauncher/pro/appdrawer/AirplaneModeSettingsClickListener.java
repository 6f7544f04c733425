/*
 * Opens the airplane mode settings screen from the context passed to the constructor, ignoring
 * which view was clicked.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the Airplane Mode settings screen, falling back to generic settings if unavailable.
 */
class AirplaneModeSettingsClickListener implements View.OnClickListener {
    final LauncherFragment owner;
    final Context context;

    AirplaneModeSettingsClickListener(LauncherFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {
            context.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
        } catch (Exception unused) {
            // If nothing handles the specific intent, startActivity throws
            // ActivityNotFoundException and this opens the general settings screen instead. A
            // failure here is not caught.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
