/*
 * On click, shows an AmbilWarna colour dialog that starts at opaque 0xFF00FF00 and sends its
 * result to a ColorPickedListener holding this object.
 */
package com.lw.hitechlauncher.pro.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerClickListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences preferences;
    /**
     * ColorPickedListener reads preferences and activity directly from these package-private
     * fields.
     */
    final Activity activity;

    ColorPickerClickListener(Context context, SharedPreferences preferences, Activity activity) {
        this.context = context;
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AmbilWarnaDialog picker = new AmbilWarnaDialog(context, 0xff00ff00, new ColorPickedListener(this));
        picker.show();
    }
}
