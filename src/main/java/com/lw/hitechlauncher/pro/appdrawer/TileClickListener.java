package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.settings.AppChooserViewBuilder;

/**
 * A tap opens the target of a home tile; a long press shows the app chooser card for it in the
 * launcher dialog layer. The target is read from the tile's tag at tap time, so a tile rebound
 * through recordTileClick opens its new app at once. Either way the tile waits in pendingTile for
 * the app picked on the bind screen (from the chooser or the app-not-found card), which
 * recordTileClick binds to it. Tile 1 is an ordinary grid tile here, so IS_MAP_CLICKED stays unset
 * and recordTileClick takes the pendingTile branch for it too.
 */
class TileClickListener implements View.OnClickListener, View.OnLongClickListener {
    final Context context;

    TileClickListener(Context context) {
        this.context = context;
    }

    /**
     * The tile is recorded before either gesture acts, so the bind screen reached afterwards knows
     * which tile to rebind. A later tap on another tile replaces it.
     */
    private void markPending(View view) {
        PrefKeys.pendingTile = view;
    }

    @Override
    public void onClick(View view) {
        markPending(view);
        // String.valueOf turns a missing tag into the text "null", and openTarget receives that
        // text as the package name.
        LauncherUtils.openTarget(context, String.valueOf(view.getTag(R.string.APP_PACKAGE_NAME)));
    }

    @Override
    public boolean onLongClick(View view) {
        markPending(view);
        // As with the settings host, the first child of the popup layer must be a RelativeLayout.
        // Its old card is cleared so that only one chooser shows.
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
