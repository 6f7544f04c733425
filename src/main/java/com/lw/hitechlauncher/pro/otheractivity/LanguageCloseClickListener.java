package com.lw.hitechlauncher.pro.otheractivity;

import android.view.View;

/**
 * Closes the language screen without changing any preference.
 */
class LanguageCloseClickListener implements View.OnClickListener {
    final LanguageActivity activity;

    LanguageCloseClickListener(final LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
