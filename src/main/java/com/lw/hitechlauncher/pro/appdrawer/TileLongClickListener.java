package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.settings.AppChooserViewBuilder;

/**
 * Shows the app chooser card for a long-pressed home tile in the launcher dialog layer. The tile
 * waits in pendingTile for the app picked on the bind screen, which recordTileClick binds to it;
 * for tile 1, the Maps tile, recordTileClick takes its own branch through IS_MAP_CLICKED.
 */
class TileLongClickListener implements View.OnLongClickListener {
    final Context context;

    TileLongClickListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onLongClick(View view) {
        PrefKeys.pendingTile = view;
        // Cleared for every other tile, so a chooser left open on Maps cannot rebind tile 1 later.
        LauncherUtils.getPreferences(context).edit().putBoolean("IS_MAP_CLICKED", (int) view.getTag(R.string.TILE_NUM) == 1).apply();
        RelativeLayout popup = (RelativeLayout) PrefKeys.popupLayout.getChildAt(0);
        popup.removeAllViews();
        popup.addView(AppChooserViewBuilder.buildAppChooser(context, LauncherFragment.screenWidth, LauncherFragment.accentHex,
                String.valueOf(view.getTag(R.string.APP_NAME)), String.valueOf(view.getTag(R.string.APP_PACKAGE_NAME)),
                LauncherFragment.typeface));
        PrefKeys.popupLayout.setVisibility(View.VISIBLE);
        // Consumed, so no tap follows the long press.
        return true;
    }
}
