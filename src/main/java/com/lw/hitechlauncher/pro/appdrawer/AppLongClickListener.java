/*
 * When an app row is long-pressed, builds a per-app item view from that row's name and target tags
 * and shows it in the drawer's panel layer. Returning true consumes the long press, so no item
 * click follows it.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.settings.AppItemView;

/**
 * Opens the per-app settings panel for the long-pressed app item.
 */
class AppLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    final AllAppsFragment fragment;

    AppLongClickListener(AllAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
        RelativeLayout panelHost = (RelativeLayout) PrefKeys.drawerPanelLayer.getChildAt(0);
        // The layer's first child hosts the panel. Emptying it first keeps only this app's panel
        // visible.
        panelHost.removeAllViews();
        panelHost.addView(AppItemView.createAppItem(
                Launcher.appContext, Launcher.screenWidth,
                String.valueOf(view.getTag(R.string.ALL_APP_APP_NAME)),
                String.valueOf(view.getTag(R.string.ACTIVITY_AND_PKG_STR_TAG)),
                Launcher.themeColor, Launcher.prefs, Launcher.typeface));
        PrefKeys.drawerPanelLayer.setVisibility(View.VISIBLE);
        return true;
    }
}
