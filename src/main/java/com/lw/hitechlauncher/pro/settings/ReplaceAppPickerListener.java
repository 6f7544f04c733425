package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.PrefKeys;

/**
 * Click handler that swaps the time-format view into the first child of the shared panel container
 * and then shows the container.
 */
class ReplaceAppPickerListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences preferences;
    final int width;
    final String label;
    final Typeface typeface;

    ReplaceAppPickerListener(Context context, SharedPreferences preferences, int width, String label, Typeface typeface) {
        this.context = context;
        this.preferences = preferences;
        this.width = width;
        this.label = label;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v) {
        // The container's first child must be a RelativeLayout. It is cleared before the new view
        // is added, so views never accumulate.
        RelativeLayout l1 = (RelativeLayout) PrefKeys.panelContainer.getChildAt(0);
        l1.removeAllViews();
        l1.addView(TimeFormatSettings.buildTimeFormatView(context, preferences, width, label, typeface));
        PrefKeys.panelContainer.setVisibility(View.VISIBLE);
    }
}
