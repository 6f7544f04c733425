/*
 * Hides the shared overlay layout on any click; ViewTypePanel attaches it to its backdrop so a tap
 * closes the panel.
 */
package com.lw.hitechlauncher.pro.settings;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        com.lw.hitechlauncher.pro.PrefKeys.overlayLayout.setVisibility(View.GONE);
    }
}
