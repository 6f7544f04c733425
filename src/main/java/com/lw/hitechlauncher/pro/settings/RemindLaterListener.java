/*
 * Click handler for the later button. It records rater state (0, 1) in the given preferences
 * without opening anything, then hides the shared overlay when it is set.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;

class RemindLaterListener implements View.OnClickListener {
    final SharedPreferences preferences;

    RemindLaterListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        // By contrast, openMarketRating writes (0, 3), and only after the store starts.
        LauncherUtils.updateRaterState(0, 1, preferences);
        if (PrefKeys.overlayLayout != null) {
            PrefKeys.overlayLayout.setVisibility(View.GONE);
        }
    }
}
