/*
 * Saves LIST_TYPE as the drawer layout, hides the overlay and reloads the app list, mirroring
 * GridTypeClickListener. The preference is written before loadApps runs.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.SharedPreferences;
import android.view.View;

class ListTypeClickListener implements View.OnClickListener {
    final SharedPreferences prefs;

    ListTypeClickListener(SharedPreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public void onClick(View v) {
        prefs.edit().putString("LIST_SELECTED_TYPE", "LIST_TYPE").apply();
        // There is no null check here, so the overlay must already exist when this is clicked.
        com.lw.hitechlauncher.pro.PrefKeys.overlayLayout.setVisibility(View.GONE);
        com.lw.hitechlauncher.pro.appdrawer.AllAppsFragment.loadApps();
    }
}
