package com.lw.hitechlauncher.pro.otheractivity;

import android.view.View;

/**
 * Closes the font screen without changing any preference.
 */
class FontCloseClickListener implements View.OnClickListener {
    final FontStyleSetting activity;

    FontCloseClickListener(final FontStyleSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
