package com.lw.hitechlauncher.pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Marks that an app was installed or removed, as ObserverCallback does; the app drawer and the bind
 * screen reload their lists on their next resume.
 */
class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the mark is written; nothing reloads here, and the intent's action and data are not
        // read.
        LauncherUtils.getPreferences(context).edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", true).apply();
    }
}
