package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.view.View;

import com.lw.hitechlauncher.pro.LauncherUtils;

/**
 * Click handler that opens the launcher's store page, the same way the rating card does.
 */
class RateUsListener implements View.OnClickListener {

    final Context context;

    RateUsListener(Context context) {
        this.context = context;
    }

    /**
     * Preferences are fetched at tap time; the listener keeps only the context.
     */
    @Override
    public void onClick(View v) {
        // Opening the store also marks the rating as done, so the rating card stops appearing.
        RateDialogLayout.openMarketRating(context, LauncherUtils.getPreferences(context));
    }
}
