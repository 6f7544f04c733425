package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click handler that opens the store's list of the maker's apps.
 */
class MoreAppsListener implements View.OnClickListener {

    final Context context;

    MoreAppsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // No developer name is given anywhere, so the search uses the package prefix that the
        // maker's apps share.
        try {
            // Without an app for market links, startActivity throws. The catch only logs it, so
            // the tap then does nothing visible.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:com.lw")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
