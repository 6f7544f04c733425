/*
 * Opens the LiveWallpaperSetting activity from the context captured at construction whenever its
 * view is clicked. The overlay is left as it is.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechlauncher.pro.wallpaper.LiveWallpaperSetting;

class LiveWallpaperClickListener implements View.OnClickListener {
    final Context context;

    LiveWallpaperClickListener(Context activityContext) {
        this.context = activityContext;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, LiveWallpaperSetting.class));
    }
}
