package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.view.View;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

/**
 * Opens the target of a home tile. The target is read from the tile's tag at tap time, so a tile
 * rebound through recordTileClick opens its new app at once. The tile waits in pendingTile as on a
 * long press, so the app-not-found card's Change app binds the app picked to this tile.
 */
class TileClickListener implements View.OnClickListener {
    final Context context;

    TileClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        PrefKeys.pendingTile = view;
        LauncherUtils.getPreferences(context).edit().putBoolean("IS_MAP_CLICKED", (int) view.getTag(R.string.TILE_NUM) == 1).apply();
        LauncherUtils.openTarget(context, String.valueOf(view.getTag(R.string.APP_PACKAGE_NAME)));
    }
}
