/*
 * Wraps one AppInfo as an Element so it can sit in a list beside section elements.
 */
package com.lw.hitechlauncher.pro.applist;

public final class AppElement extends Element {

    public final AppInfo appInfo;

    public AppElement(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
