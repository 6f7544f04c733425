/*
 * Finishes the host activity on click; when PrefKeys.applied is set and PrefKeys.settingsLayout
 * exists, that shared layout is hidden first.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;

class LiveWallpaperCloseListener implements View.OnClickListener {
    final Activity activity;

    LiveWallpaperCloseListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The null check lets finish still run when no settings layout was ever assigned.
        if (PrefKeys.applied && PrefKeys.settingsLayout != null)
            PrefKeys.settingsLayout.setVisibility(RelativeLayout.GONE);
        activity.finish();
    }
}
