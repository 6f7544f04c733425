/*
 * Handles one seek bar in two stages. While the thumb moves, each progress value goes into
 * IconSizePanel's shared static, appears in the label as a percentage, and is used to rebuild the
 * preview icon in the holder. Only when the touch ends is the value saved under PrefKeys.TEXT_SIZE
 * and the launcher page's icon grid rebuilt.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.appdrawer.LauncherFragment;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final int unit;
    final int width;
    final int height;
    final SharedPreferences preferences;
    final String themeColor;
    final Context ctx;
    final LinearLayout holder;

    TextSizeSeekBarListener(LinearLayout holder, Context ctx, int width, int unit, String themeColor,
                            SharedPreferences preferences, int height) {
        this.holder = holder;
        this.ctx = ctx;
        this.width = width;
        this.unit = unit;
        this.themeColor = themeColor;
        this.preferences = preferences;
        this.height = height;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress value is taken as a percentage and kept in a static on IconSizePanel, so
        // every listener shares one current value.
        IconSizePanel.iconSizeValue = progress;
        IconSizePanel.iconSizeLabel.setText(ctx.getResources().getString(R.string.icon_size) + " " + IconSizePanel.iconSizeValue + "%");
        // The preview is expected at child index 1; with no holder or no such child the label
        // still updates but no icon is built. Removing and re-adding at index 1 keeps the new icon
        // in the same slot among its siblings.
        if (holder != null && holder.getChildAt(1) != null) {
            holder.removeViewAt(1);
            holder.addView(IconSizePanel.createPhoneIcon(ctx, width, unit, themeColor,
                    IconSizePanel.iconSizeValue), 1);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saving only on release writes one value per drag, not one per step; apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        preferences.edit().putInt(PrefKeys.TEXT_SIZE, seekBar.getProgress()).apply();
        // LauncherFragment.pageView is a shared static and may be null when no launcher page
        // exists yet, in which case only the preference is saved.
        if (LauncherFragment.pageView != null && LauncherFragment.pageView.getChildAt(1) != null) {
            RelativeLayout pageView = LauncherFragment.pageView;
            pageView.removeViewAt(1);
            // The four sizes come from width, height and unit; with width 1080, height 1920 and
            // unit 27 they are 486, 534, 297 and 1145.
            pageView.addView(LauncherFragment.createIconGrid(ctx, (width / 2) - unit * 2,
                    height / 4 + unit * 2, (width / 4) + unit,
                    height * 2 / 3 - unit * 5), 1);
        }
    }

    /**
     * Nothing is needed when a drag starts, since changes are handled as progress moves and again
     * on release.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
}
