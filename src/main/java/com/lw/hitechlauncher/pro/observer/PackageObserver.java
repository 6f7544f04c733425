package com.lw.hitechlauncher.pro.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports app installs, removals and changes between startWatching and stopWatching, through a
 * receiver for the package broadcasts.
 */
public class PackageObserver {

    public interface PackageChangeListener {
        void onPackageChanged(String packageName);
    }

    final Context context;
    PackageChangeListener listener;
    BroadcastReceiver receiver;

    public PackageObserver(Context context) {
        this.context = context;
    }

    public void setListener(PackageChangeListener listener) {
        this.listener = listener;
    }

    public void startWatching() {
        // A second start is ignored, so the receiver is never registered twice.
        if (receiver != null)
            return;
        // The listener gets null when a broadcast carries no data. An app update arrives as a
        // removal followed by an addition, so the listener hears about it twice.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The data is "package:<name>"; the listener gets the name.
                if (listener != null)
                    listener.onPackageChanged(intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a "package:" URI, and a filter without the scheme never matches
        // them.
        filter.addDataScheme("package");
        // The receiver is tied to this context. For an activity context, stopWatching must run
        // before the activity is destroyed, or the registration leaks.
        context.registerReceiver(receiver, filter);
    }

    public void stopWatching() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field lets startWatching register again later.
            receiver = null;
        }
    }
}
