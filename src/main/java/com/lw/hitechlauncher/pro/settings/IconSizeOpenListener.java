/*
 * Click handler that swaps an icon-size panel into the shared settings panel container and makes
 * the container visible. The constructor arguments are stored only to be passed on to
 * IconSizePanel.createIconSizePanel, so a new panel is built on every click.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;

class IconSizeOpenListener implements View.OnClickListener {

    final Context context;
    final SharedPreferences preferences;
    final Activity activity;
    final int height;
    final int width;
    final String themeColor;
    final Typeface typeface;

    IconSizeOpenListener(Context context, SharedPreferences preferences, Activity activity, int width, int height, String themeColor, Typeface typeface) {
        this.context = context;
        this.preferences = preferences;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.themeColor = themeColor;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v) {
        // The container must be set and must hold a RelativeLayout as its first child. Otherwise
        // this line or the next one throws a NullPointerException or a ClassCastException.
        RelativeLayout panel = (RelativeLayout) PrefKeys.panelContainer.getChildAt(0);
        // Clearing first leaves only the new panel in the host, whatever panel was opened before.
        panel.removeAllViews();
        panel.addView(IconSizePanel.createIconSizePanel(context, preferences, activity, width, height, themeColor, typeface));
        PrefKeys.panelContainer.setVisibility(View.VISIBLE);
    }
}
