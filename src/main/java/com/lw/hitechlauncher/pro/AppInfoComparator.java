package com.lw.hitechlauncher.pro;

import com.lw.hitechlauncher.pro.applist.AppInfo;

import java.util.Comparator;

/**
 * Orders apps by their sort label, ignoring case, so that the apps of one first letter stand together.
 */
public class AppInfoComparator implements Comparator<AppInfo> {

    @Override
    public int compare(AppInfo first, AppInfo second) {
        // Labels that differ only in case compare as equal, and a null sort label on either app
        // throws.
        return first.getSortLabel().compareToIgnoreCase(second.getSortLabel());
    }
}
