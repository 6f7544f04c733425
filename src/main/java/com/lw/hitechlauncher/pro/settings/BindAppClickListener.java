/*
 * Starts BindAppActivity on click, then hides the shared PrefKeys.popupLayout if one is set, so
 * the popup closes once the bind screen is started.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.bindappactivity.BindAppActivity;

class BindAppClickListener implements View.OnClickListener {
    final Context context;

    BindAppClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, BindAppActivity.class));
        if (PrefKeys.popupLayout != null) {
            PrefKeys.popupLayout.setVisibility(View.GONE);
        }
    }
}
