/*
 * Handles a tap on a language row: it flags the language as changed, stores the chosen name, hides
 * the shared loading overlay if one is set, and hands the matching code to activity.setLanguage.
 */
package com.lw.hitechlauncher.pro.otheractivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final LanguageActivity activity;
    final SharedPreferences preferences;
    final Context context;

    LanguageItemClickListener(final LanguageActivity languageActivity, final SharedPreferences preferences, final Context context) {
        this.activity = languageActivity;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int pos, final long id) {
        preferences.edit().putBoolean("IS_LANGUAGE_CHANGED", true).apply();
        // The same pos indexes languageNames and languageCodes, so both arrays must follow the row
        // order; a pos past either end throws ArrayIndexOutOfBoundsException.
        preferences.edit().putString("LANGUAGE_NAME", activity.languageNames[pos]).apply();
        if (PrefKeys.loadingOverlay != null)
            PrefKeys.loadingOverlay.setVisibility(RelativeLayout.GONE);

        activity.setLanguage(context, activity.languageCodes[pos], preferences);
    }
}
