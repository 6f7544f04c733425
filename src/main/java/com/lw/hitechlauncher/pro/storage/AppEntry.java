package com.lw.hitechlauncher.pro.storage;

/**
 * One home tile as TAB_TILE_INFO stores it: its number, the app's name and its launch target.
 */
public class AppEntry {

    /**
     * Home tiles are numbered from 1.
     */
    private int tileNo;
    private String appName;
    /**
     * Either "activity##package", a bare package, or several of these joined by '|' and tried in
     * order.
     */
    private String packageName;

    public int getTileNo() {
        return tileNo;
    }

    public void setTileNo(int tileNo) {
        this.tileNo = tileNo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
