/*
 * Saves the live wallpaper option chosen through LiveWallpaperSetting when the apply control is
 * tapped, then hides the settings layout and schedules DelayedFinishRunnable after 1.5 seconds.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;

class WallpaperApplyListener implements View.OnClickListener {

    final SharedPreferences preferences;
    final Activity activity;

    WallpaperApplyListener(SharedPreferences preferences, Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only an option listener sets initialized, so taps before any choice do nothing.
        if (LiveWallpaperSetting.initialized) {

            if (LiveWallpaperSetting.progressOverlay != null)
                LiveWallpaperSetting.progressOverlay.setVisibility(View.VISIBLE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("SELECTED_WALLPAPER", LiveWallpaperSetting.pendingIndex);
            // apply writes asynchronously, keeping the click thread unblocked.
            editor.apply();
            PrefKeys.applied = true;

            final RelativeLayout rl = PrefKeys.settingsLayout;
            if (rl != null)
                rl.setVisibility(View.GONE);

            // Handler() binds to the current thread's looper, the UI thread in a click callback.
            new Handler().postDelayed(new DelayedFinishRunnable(this), 1500);
        }
    }
}
