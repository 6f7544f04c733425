package com.lw.hitechlauncher.pro.wallpaper;

import android.view.View;

/**
 * Listener whose click is deliberately ignored; it keeps the setting reference but never uses it.
 */
class LiveWallpaperEmptyClickListener implements View.OnClickListener {

    final LiveWallpaperSetting setting;

    LiveWallpaperEmptyClickListener(LiveWallpaperSetting setting) {
        this.setting = setting;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // intentionally does nothing
    }
}
