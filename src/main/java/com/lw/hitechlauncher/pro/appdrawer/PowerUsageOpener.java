/*
 * Forwards a click on its view to LauncherUtils.openPowerUsage, using the context supplied at
 * construction.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.view.View;

import com.lw.hitechlauncher.pro.LauncherUtils;

class PowerUsageOpener implements View.OnClickListener{
    final Context context;

    PowerUsageOpener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LauncherUtils.openPowerUsage(context);
    }
}
