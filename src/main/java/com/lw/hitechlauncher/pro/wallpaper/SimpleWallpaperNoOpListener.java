/*
 * Consumes a click with no effect; attaching it makes a view clickable, and the stored setting is
 * not read here.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.view.View;

class SimpleWallpaperNoOpListener implements View.OnClickListener {
    final SimpleWallpaperSetting setting;

    SimpleWallpaperNoOpListener(final SimpleWallpaperSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(final View view) {
    }
}
