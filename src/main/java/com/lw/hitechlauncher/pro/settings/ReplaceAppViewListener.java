package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;

/**
 * Click handler that swaps the icon-size panel into the first child of the shared panel container
 * and then shows the container.
 */
class ReplaceAppViewListener implements View.OnClickListener {

    final Context context;
    final SharedPreferences preferences;
    final Activity activity;
    final int height;
    final int width;
    final String label;
    final Typeface typeface;

    ReplaceAppViewListener(Context context, SharedPreferences preferences, Activity activity, int width, int height, String label, Typeface typeface) {
        this.context = context;
        this.preferences = preferences;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.label = label;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v) {
        // The container's first child must be a RelativeLayout. Its old contents are removed
        // first, so repeated clicks never stack panels.
        RelativeLayout l1 = (RelativeLayout) PrefKeys.panelContainer.getChildAt(0);
        l1.removeAllViews();
        l1.addView(IconSizePanel.createIconSizePanel(context, preferences, activity, width, height, label, typeface));
        PrefKeys.panelContainer.setVisibility(View.VISIBLE);
    }
}
