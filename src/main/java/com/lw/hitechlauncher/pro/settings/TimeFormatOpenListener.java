/*
 * Click handler that replaces the content of the shared settings panel with a newly built
 * time-format view and makes the container visible. The stored context, preferences, width, colour
 * and typeface are only passed on to TimeFormatSettings.buildTimeFormatView.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;

class TimeFormatOpenListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences preferences;
    final int width;
    final String themeColor;
    final Typeface typeface;

    TimeFormatOpenListener(Context context, SharedPreferences preferences, int width, String themeColor, Typeface typeface) {
        this.context = context;
        this.preferences = preferences;
        this.width = width;
        this.themeColor = themeColor;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v) {
        // panelContainer must be set and must hold a RelativeLayout as its first child. Otherwise
        // this line or the next throws.
        RelativeLayout panel = (RelativeLayout) PrefKeys.panelContainer.getChildAt(0);
        panel.removeAllViews();
        panel.addView(TimeFormatSettings.buildTimeFormatView(context, preferences, width, themeColor, typeface));
        PrefKeys.panelContainer.setVisibility(View.VISIBLE);
    }
}
