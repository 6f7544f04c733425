/*
 * Applies the colour picked in the AmbilWarna dialog as the theme, using the owner's preferences
 * and activity; cancel does nothing.
 */
package com.lw.hitechlauncher.pro.settings;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorPickerClickListener owner;

    ColorPickedListener(ColorPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Alpha is masked off: 0xFF00FF00 becomes "#00FF00", then "00FF00".
        String hex = String.format("#%06X",(0xFFFFFF & color));
        ThemePicker.applyThemeColor(owner.preferences, owner.activity, hex.substring(1));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        //do nothing
    }
}
