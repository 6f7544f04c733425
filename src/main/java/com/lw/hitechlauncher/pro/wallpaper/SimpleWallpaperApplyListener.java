/*
 * Applies the previewed simple wallpaper once an option has been tapped: it shows the static
 * overlay, saves previewIndex, raises PrefKeys.wallpaperChanged, hides the loading overlay and
 * finishes the activity 1500 ms later through SimpleWallpaperFinishRunnable.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;

class SimpleWallpaperApplyListener implements View.OnClickListener {
    final SharedPreferences preferences;
    final Activity activity;

    SimpleWallpaperApplyListener(final SharedPreferences preferences, final Activity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The option listeners set this flag together with previewIndex; while it is false the
        // click has no effect at all.
        if (SimpleWallpaperSetting.applyInProgress) {
            if (SimpleWallpaperSetting.overlayLayout != null) {
                SimpleWallpaperSetting.overlayLayout.setVisibility(View.VISIBLE);
            }
            // Saves the previewed index and raises the global changed flag that this picker's
            // close listener and the launcher's onResume check.
            preferences.edit().putInt("SELECTED_WALLPAPER", SimpleWallpaperSetting.previewIndex).apply();
            PrefKeys.wallpaperChanged = true;
            if (PrefKeys.loadingOverlay != null) {
                PrefKeys.loadingOverlay.setVisibility(RelativeLayout.GONE);
            }
            // new Handler() binds to the calling thread's Looper, here the UI thread that delivers
            // clicks, so the finish runs there.
            new Handler().postDelayed(new SimpleWallpaperFinishRunnable(this), 1500L);
        }
    }
}
