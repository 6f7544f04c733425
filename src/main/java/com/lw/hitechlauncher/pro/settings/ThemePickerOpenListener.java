/*
 * Fills the first child of the shared overlay host with a newly built theme picker, then shows the
 * host. Every constructor value is captured once and passed straight to
 * ThemePicker.buildThemePicker, so the picker uses the width, colour and font that were current
 * when this listener was made.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

class ThemePickerOpenListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences prefs;
    final Activity activity;
    final int screenWidth;
    final String colorHex;
    final Typeface regularFont;

    ThemePickerOpenListener(Context fragmentContext, SharedPreferences preferences, Activity fragmentActivity, int width, String color, Typeface typeface) {
        this.context = fragmentContext;
        this.prefs = preferences;
        this.activity = fragmentActivity;
        this.screenWidth = width;
        this.colorHex = color;
        this.regularFont = typeface;
    }

    @Override
    public void onClick(View v) {
        // Child 0 of overlayHost must be a RelativeLayout; any other type makes this cast throw
        // ClassCastException.
        RelativeLayout themePickerParent = (RelativeLayout) com.lw.hitechlauncher.pro.PrefKeys.overlayHost.getChildAt(0);
        // Clearing the old content first keeps repeated clicks from stacking several pickers in
        // the same parent.
        themePickerParent.removeAllViews();
        themePickerParent.addView(ThemePicker.buildThemePicker(
                context,
                prefs,
                activity,
                screenWidth,
                colorHex,
                regularFont));
        com.lw.hitechlauncher.pro.PrefKeys.overlayHost.setVisibility(View.VISIBLE);
    }
}
