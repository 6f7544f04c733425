package com.lw.hitechlauncher.pro;

import android.view.View;

/**
 * A tap on the dimmed settings layer, outside the panel it shows, hides that layer only; the
 * launcher dialog layer under it stays open.
 */
class SettingsClickListener implements View.OnClickListener {
    /**
     * Never read; the layer comes from the static PrefKeys field.
     */
    final Launcher launcher;

    SettingsClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        PrefKeys.settingsDialogLayout.setVisibility(View.GONE);
    }
}
