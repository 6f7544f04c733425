/*
 * Swaps the preview at child index 1 of the static rootLayout for a new option-26 preview from
 * createPreview, marks 26 selected, and stores 26 in the static pendingIndex with initialized set.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.content.Context;
import android.view.View;

class LiveWallpaperOption26Listener implements View.OnClickListener {
    final LiveWallpaperSetting setting;
    final Context context;
    final String themeColor;

    LiveWallpaperOption26Listener(final LiveWallpaperSetting setting, final Context context, final String themeColor) {
        this.setting = setting;
        this.context = context;
        this.themeColor = themeColor;
    }

    @Override
    public void onClick(final View view) {
        // With a null root or fewer than two children, getChildAt(1) is null and the swap is
        // skipped, but the flags below are still set.
        if (LiveWallpaperSetting.rootLayout != null && LiveWallpaperSetting.rootLayout.getChildAt(1) != null) {
            LiveWallpaperSetting.rootLayout.removeViewAt(1);
            LiveWallpaperSetting.rootLayout.addView(setting.createPreview(context, themeColor, 26), 1);
            LiveWallpaperSetting.showSelectedOption(26);
        }
        LiveWallpaperSetting.initialized = true;
        LiveWallpaperSetting.pendingIndex = 26;
    }
}
