/*
 * Starts LanguageActivity from the stored context when its view is clicked; unlike the overlay
 * listeners it does not change the overlay's visibility.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechlauncher.pro.otheractivity.LanguageActivity;

class LanguageClickListener implements View.OnClickListener {
    final Context context;

    LanguageClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, LanguageActivity.class));
    }
}
