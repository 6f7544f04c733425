/*
 * Handles a tap on simple wallpaper option 9 by replacing the preview at index 1, highlighting row
 * 9, and recording 9 in static fields.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.content.Context;
import android.view.View;

class SimpleWallpaperOption9Listener implements View.OnClickListener {

    final SimpleWallpaperSetting setting;
    final Context context;
    final String themeColor;

    SimpleWallpaperOption9Listener(SimpleWallpaperSetting setting, Context context, String themeColor) {
        this.setting = setting;
        this.context = context;
        this.themeColor = themeColor;
    }

    @Override
    public void onClick(View view) {
        // Index 1 is the preview slot; it is replaced only when already filled, so no other child
        // moves.
        if (SimpleWallpaperSetting.rootLayout != null && SimpleWallpaperSetting.rootLayout.getChildAt(1) != null) {
            SimpleWallpaperSetting.rootLayout.removeViewAt(1);
            SimpleWallpaperSetting.rootLayout.addView(setting.buildPreview(context, themeColor, 9), 1);
            SimpleWallpaperSetting.showRowForIndex(9);
        }
        // These run whether or not a preview was swapped, leaving previewIndex at 9.
        SimpleWallpaperSetting.applyInProgress = true;
        SimpleWallpaperSetting.previewIndex = 9;
    }
}
