/*
 * Holds one launchable activity's package data and display fields that are filled in on demand.
 * The constructor only stores its inputs and builds a File from the package's source path. The
 * label and activity name stay null until loadLabel and loadActivityName (or loadIcon) run.
 * getLabel, getAppName and getName all return the same label field.
 */
package com.lw.hitechlauncher.pro.applist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import java.io.File;

public class AppInfo {

    private final Context context;
    private final ApplicationInfo appInfo;
    private final ResolveInfo resolveInfo;
    private final File sourceFile;

    private String label;
    private String activityName;
    private boolean sourceFound;
    private String extra;
    private String alias;
    /**
     * Only stored and returned here; callers set it through setSortLabel.
     */
    private String sortLabel;

    public AppInfo(Context context, ApplicationInfo appInfo, ResolveInfo resolveInfo) {
        this.context = context;
        this.appInfo = appInfo;
        this.resolveInfo = resolveInfo;

        sourceFile = new File(this.appInfo.sourceDir);
    }


    public void setExtra(String extra) {
        this.extra = extra;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public String getPackageName() {
        return getAppInfo().packageName;
    }

    public String getExtra() {
        return extra;
    }


    public String getLabel() {
        return label;
    }

    public void loadActivityName() {
        activityName = resolveInfo.activityInfo.name;
    }

    public void loadLabel() {
        if(((label != null) || (alias != null)) && sourceFound){
            // A label is already known and the source file was found, nothing to reload.
            return;
        }

        // When the source path is missing, the package name stands in as the label and sourceFound
        // stays false, so the next loadLabel call checks the file again instead of returning
        // early.
        if (!sourceFile.exists()) {
            sourceFound = false;
            label = appInfo.packageName;
        } else {
            // Source file found, use the activity's label (package name as fallback)
            sourceFound = true;
            final CharSequence charSequence = resolveInfo.activityInfo.loadLabel(context.getPackageManager());
            // A null label from the package manager also falls back to the package name, so after
            // this method runs the label is never null.
            label = charSequence != null ? charSequence.toString() : appInfo.packageName;
        }
    }

    public String getActivityName(){
        return this.activityName;
    }

    /**
     * Icons are looked up by the "activity##package" key, so this loads the activity name that key needs.
     */
    public void loadIcon() {
        loadActivityName();
    }

    public String getAppName() {
        return label;
    }

    public String getName() {
        return label;
    }

    public String getSortLabel() {
        return sortLabel;
    }

    public void setSortLabel(String sortLabel) {
        this.sortLabel = sortLabel;
    }

}
