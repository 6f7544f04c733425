package com.lw.hitechlauncher.pro.otheractivity;

import android.content.SharedPreferences;
import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;

/**
 * Saves the tapped font as the launcher's typeface and closes the font screen.
 */
class FontItemClickListener implements View.OnClickListener {
    final FontStyleSetting activity;
    final SharedPreferences preferences;
    /**
     * An asset path such as "fonts/DejaVuSerif.ttf", or "sans-serif" for the system font.
     */
    final String fontPath;

    FontItemClickListener(final FontStyleSetting activity, final SharedPreferences preferences, final String fontPath) {
        this.activity = activity;
        this.preferences = preferences;
        this.fontPath = fontPath;
    }

    @Override
    public void onClick(final View view) {
        // apply writes to disk in the background, but the in-memory value changes at once, so the
        // launcher reads the new font when it recreates itself.
        preferences.edit().putString("SELECTED_TYPEFACE", fontPath).apply();
        // The launcher reads the typeface only in onCreate, so it recreates itself when it
        // resumes.
        PrefKeys.recreateRequested = true;
        // Finishing returns to the launcher, whose resume acts on recreateRequested.
        activity.finish();
    }
}
