/*
 * Click handler that starts BindAppActivity from the context it stores, then hides the shared
 * PrefKeys.overlayLayout when that field is set.
 */
package com.lw.hitechlauncher.pro.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.bindappactivity.BindAppActivity;

class ChangeAppListener implements View.OnClickListener {
    
    final Context context;
    
    ChangeAppListener(Context context) {
        this.context = context;
    }
    
    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, BindAppActivity.class));
        // overlayLayout is a static field, so it is touched only when it is non-null.
        if (PrefKeys.overlayLayout != null)
            PrefKeys.overlayLayout.setVisibility(View.GONE);
    }
}
