/*
 * Click handler for the rate button. It calls RateDialogLayout.openMarketRating to open the store
 * page and record rater state, then hides the shared overlay when it is set, even if the store
 * could not be opened.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;

class RateNowListener implements View.OnClickListener {

    final Context context;
    final SharedPreferences preferences;

    RateNowListener(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        RateDialogLayout.openMarketRating(context, preferences);
        if (PrefKeys.overlayLayout != null) {
            PrefKeys.overlayLayout.setVisibility(View.GONE);
        }
    }
}
