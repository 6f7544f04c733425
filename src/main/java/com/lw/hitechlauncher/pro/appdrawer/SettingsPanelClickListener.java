package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.settings.ViewTypePanel;

/**
 * Opens the view-type settings panel when the settings button is tapped.
 */
class SettingsPanelClickListener implements View.OnClickListener {
    final AllAppsFragment fragment;

    SettingsPanelClickListener(AllAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The layer's first child hosts the panel. It is emptied first so that only the view-type
        // panel shows, and then the layer itself is made visible.
        RelativeLayout panelHost = (RelativeLayout) PrefKeys.drawerPanelLayer.getChildAt(0);
        panelHost.removeAllViews();
        panelHost.addView(ViewTypePanel.createViewTypePanel(
                Launcher.appContext, Launcher.screenWidth, Launcher.screenHeight,
                Launcher.prefs, Launcher.typeface));
        PrefKeys.drawerPanelLayer.setVisibility(View.VISIBLE);
    }
}
