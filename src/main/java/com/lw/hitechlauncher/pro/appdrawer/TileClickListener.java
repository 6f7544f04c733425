package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.view.View;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

/**
 * Opens the target of a home tile. The target is read from the tile's tag at tap time, so a tile
 * rebound through recordTileClick opens its new app at once.
 */
class TileClickListener implements View.OnClickListener {
    final Context context;

    TileClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.openTarget(context, String.valueOf(view.getTag(R.string.APP_PACKAGE_NAME)));
    }
}
