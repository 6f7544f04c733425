/*
 * Opens the system app-details screen for the package in the second "##" part of an app key, then
 * hides the shared overlay.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.view.View;

class AppInfoClickListener implements View.OnClickListener {
    final String[] args;
    final Context context;

    AppInfoClickListener(String[] parts, Context fragmentContext) {
        this.args = parts;
        this.context = fragmentContext;
    }

    @Override
    public void onClick(View v) {
        // With no "##" separator the array has one entry, so no settings screen opens, but the
        // overlay is still hidden.
        if (args.length > 1) AppItemView.openAppDetails(args[1], context);
        if (com.lw.hitechlauncher.pro.PrefKeys.overlayLayout != null)
            com.lw.hitechlauncher.pro.PrefKeys.overlayLayout.setVisibility(View.GONE);
    }
}
