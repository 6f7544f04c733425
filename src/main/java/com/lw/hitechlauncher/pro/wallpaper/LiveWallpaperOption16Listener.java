/*
 * Handles a tap on live wallpaper option 16 by swapping the preview in the shared settings layout
 * and recording 16 for WallpaperApplyListener to save.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.content.Context;
import android.view.View;

class LiveWallpaperOption16Listener implements View.OnClickListener {

    final LiveWallpaperSetting setting;
    final Context context;
    final String themeColor;

    LiveWallpaperOption16Listener(LiveWallpaperSetting setting, Context context, String themeColor) {
        this.setting = setting;
        this.context = context;
        this.themeColor = themeColor;
    }

    @Override
    public void onClick(View view) {
        // Slot 1 holds the preview; removing and re-adding at index 1 leaves the other children
        // where they were.
        if (LiveWallpaperSetting.rootLayout != null && LiveWallpaperSetting.rootLayout.getChildAt(1) != null) {
            LiveWallpaperSetting.rootLayout.removeViewAt(1);
            LiveWallpaperSetting.rootLayout.addView(setting.createPreview(context, themeColor, 16), 1);
            LiveWallpaperSetting.showSelectedOption(16);
        }
        // These flags are set even when no preview was swapped, so a later apply still saves 16.
        LiveWallpaperSetting.initialized = true;
        LiveWallpaperSetting.pendingIndex = 16;
    }
}
