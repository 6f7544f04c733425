/*
 * Swaps the preview at child index 1 of the static rootLayout for a new option-12 preview from
 * buildPreview, shows its row, and sets applyInProgress and previewIndex 12, the pair
 * SimpleWallpaperApplyListener reads to save the choice.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.content.Context;
import android.view.View;

class SimpleWallpaperOption12Listener implements View.OnClickListener {
    final SimpleWallpaperSetting setting;
    final Context context;
    final String themeColor;

    SimpleWallpaperOption12Listener(final SimpleWallpaperSetting setting, final Context context, final String themeColor) {
        this.setting = setting;
        this.context = context;
        this.themeColor = themeColor;
    }

    @Override
    public void onClick(final View view) {
        // With a null root or fewer than two children no preview is swapped, but the flags below
        // still let the apply listener save 12.
        if (SimpleWallpaperSetting.rootLayout != null && SimpleWallpaperSetting.rootLayout.getChildAt(1) != null) {
            SimpleWallpaperSetting.rootLayout.removeViewAt(1);
            SimpleWallpaperSetting.rootLayout.addView(setting.buildPreview(context, themeColor, 12), 1);
            SimpleWallpaperSetting.showRowForIndex(12);
        }
        SimpleWallpaperSetting.applyInProgress = true;
        SimpleWallpaperSetting.previewIndex = 12;
    }
}
