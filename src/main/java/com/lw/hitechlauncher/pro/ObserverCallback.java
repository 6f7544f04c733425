package com.lw.hitechlauncher.pro;

import com.lw.hitechlauncher.pro.appdrawer.AllAppsFragment;
import com.lw.hitechlauncher.pro.observer.PackageObserver;

/**
 * Receives the package changes PackageObserver reports while the launcher is started: the app
 * drawer reloads at once, and the mark makes BindAppActivity reload on its next resume.
 */
class ObserverCallback implements PackageObserver.PackageChangeListener {
    final Launcher launcher;

    ObserverCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onPackageChanged(String packageName) {
        // The package name is not used: any change sets the mark and reloads the whole drawer
        // list.
        Launcher.prefs.edit().putBoolean("IS_PACKAGE_ADDED_REMOVED", true).apply();
        AllAppsFragment.loadApps();
    }
}
