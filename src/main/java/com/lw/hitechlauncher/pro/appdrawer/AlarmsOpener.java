/*
 * Sends every click to LauncherUtils.openAlarms with the context given at construction. The
 * clicked view plays no part, so any view can share one instance.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.view.View;

import com.lw.hitechlauncher.pro.LauncherUtils;

/**
 * Opens the alarms screen through LauncherUtils when clicked.
 */
class AlarmsOpener implements View.OnClickListener {
    final LauncherFragment owner;
    final Context context;

    AlarmsOpener(LauncherFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.openAlarms(context);
    }
}
