/*
 * Shows the settings dialog on click. It rebuilds the dialog from the static context, sizes,
 * preferences, colour, typeface and activity of LauncherFragment, then makes PrefKeys.settingsHost
 * visible.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.settings.SettingsDialog;

class SettingsDialogOpener implements View.OnClickListener {

    final LauncherFragment panel;
    SettingsDialogOpener(LauncherFragment panel) {
        this.panel = panel;
    }
    @Override
    public void onClick(View v) {
        // The first child of settingsHost must exist and be a RelativeLayout; clearing it before
        // adding means repeated clicks leave one dialog, not a stack.
        RelativeLayout view = (RelativeLayout) PrefKeys.settingsHost.getChildAt(0);
        view.removeAllViews();
        view.addView(
                SettingsDialog.createSettingsDialog(
                        LauncherFragment.context,
                        LauncherFragment.screenWidth,
                        LauncherFragment.usableHeight,
                        LauncherFragment.preferences,
                        LauncherFragment.accentHex,
                        LauncherFragment.typeface,
                        LauncherFragment.activity
                ));
        PrefKeys.settingsHost.setVisibility(View.VISIBLE);
    }
}
