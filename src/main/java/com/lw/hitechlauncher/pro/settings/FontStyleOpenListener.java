/*
 * Click handler that opens the FontStyleSetting activity from the context given at construction,
 * and keeps no other state.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechlauncher.pro.otheractivity.FontStyleSetting;

class FontStyleOpenListener implements View.OnClickListener {

    final Context context;

    FontStyleOpenListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, FontStyleSetting.class));
    }
}
