/*
 * Click handler that opens the store details page for a package name fixed at construction, then
 * hides the shared overlay if it is showing.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;

class MarketOpenListener implements View.OnClickListener {

    final String packageName;
    final Context context;

    MarketOpenListener(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        try {
            // This uses the market: scheme. If the activity cannot start, the exception is dropped
            // and the overlay below is still hidden.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception ex) {
        }
        if (PrefKeys.overlayLayout != null) {
            if (PrefKeys.overlayLayout.getVisibility() == View.VISIBLE) {
                PrefKeys.overlayLayout.setVisibility(View.GONE);
            }
        }
    }
}
