/*
 * Asks the system to uninstall the package named in the second "##" part of the app key, sets
 * IS_PACKAGE_ADDED_REMOVED to true and hides the overlay.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class UninstallClickListener implements View.OnClickListener {
    final String[] args;
    final Context context;
    final SharedPreferences prefs;

    UninstallClickListener(String[] parts, Context fragmentContext, SharedPreferences preferences) {
        this.args = parts;
        this.context = fragmentContext;
        this.prefs = preferences;
    }

    @Override
    public void onClick(View v) {
        // Precondition: args has at least two entries; unlike AppInfoClickListener there is no
        // length check.
        Uri packageUri = Uri.parse("package:" + args[1]);
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        context.startActivity(intent);
        // The flag is set as soon as the uninstall screen is launched, before the user confirms or
        // cancels.
        prefs.edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", true).apply();
        if (com.lw.hitechlauncher.pro.PrefKeys.overlayLayout != null)
            com.lw.hitechlauncher.pro.PrefKeys.overlayLayout.setVisibility(View.GONE);
    }
}
