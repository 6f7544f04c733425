package com.lw.hitechlauncher.pro.otheractivity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the language or font screen without changing any preference.
 */
class LanguageCloseClickListener implements View.OnClickListener {
    final Activity activity;

    LanguageCloseClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
