/*
 * Click handler that hides the shared PrefKeys.overlayLayout and does nothing when that static
 * field is null.
 */
package com.lw.hitechlauncher.pro.settings;

import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;

class HideOverlayListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (PrefKeys.overlayLayout != null) {
            PrefKeys.overlayLayout.setVisibility(View.GONE);
        }
    }
}
