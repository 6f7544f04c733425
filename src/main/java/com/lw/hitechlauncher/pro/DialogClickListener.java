package com.lw.hitechlauncher.pro;

import android.view.View;

/**
 * A tap on the dimmed launcher dialog layer, outside whatever it shows, hides the layer.
 */
class DialogClickListener implements View.OnClickListener {
    /**
     * Never read; the layer is reached through the static PrefKeys field instead.
     */
    final Launcher launcher;

    DialogClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        PrefKeys.launcherDialogLayout.setVisibility(View.GONE);
    }
}
