/*
 * Click handler for the star row. It shows a short click_star toast, then calls
 * RateDialogLayout.openMarketRating and hides PrefKeys.overlayLayout when that field is non-null.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

class RateStarListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences preferences;

    RateStarListener(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(context, context.getResources().getString(R.string.click_star), Toast.LENGTH_SHORT).show();
        RateDialogLayout.openMarketRating(context, preferences);
        // openMarketRating catches its own failure, so the overlay is hidden whether or not the
        // store opened.
        if (PrefKeys.overlayLayout != null) {
            PrefKeys.overlayLayout.setVisibility(View.GONE);
        }
    }
}
