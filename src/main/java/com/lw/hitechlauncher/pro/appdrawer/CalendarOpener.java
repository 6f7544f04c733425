/*
 * Opens a calendar app when its view is clicked by passing a list of candidate activity and
 * package names to LauncherUtils.openTarget. On Android 6.0 (API 23) and later it first checks the
 * READ_CALENDAR runtime permission, and asks for it instead of opening when it is missing. Older
 * versions open straight away. If an ActivityNotFoundException escapes, it is caught and the click
 * ends without effect.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.lw.hitechlauncher.pro.LauncherUtils;

class CalendarOpener implements View.OnClickListener {
    final LauncherFragment panel;
    final Context context;

    CalendarOpener(LauncherFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // If openTarget lets an ActivityNotFoundException escape from either branch, the empty
        // catch below absorbs it, so the click does nothing instead of crashing the launcher.
        try {
            // Calendar icon
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Runtime permissions exist only from API 23, which is why the check sits inside
                // the SDK test; below that level the permission is granted at install time.
                int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);

                // When the permission is not granted, the else branch asks for it through the
                // static LauncherFragment.activity with request code 23, which the permission
                // result carries back; in that branch this click opens nothing.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    // Each candidate is written as activity##package and candidates are joined by
                    // '|'; how the list is parsed and tried is left to openTarget. The same string
                    // is repeated in the pre-API-23 branch, so both copies must be changed
                    // together.
                    LauncherUtils.openTarget(
                            context,
                            "com.android.calendar.AllInOneActivity##com.samsung.android.calendar" +
                                    "|com.android.calendar.homepage.AllInOneActivity##com.android.calendar" +
                                    "|com.android.calendar.AllInOneActivity##com.boxer.calendar" +
                                    "|com.android.calendar.AllInOneActivity##com.google.android.calendar" +
                                    "|com.android.calendar.AllInOneActivity##com.android.calendar" +
                                    "|com.bbk.calendar.Launcher##com.bbk.calendar"
                    );
                } else
                    ActivityCompat.requestPermissions(LauncherFragment.activity,
                            new String[]{Manifest.permission.READ_CALENDAR},
                            23);
            }
            else
            {
                // With no runtime permission to check, the same candidate list is opened directly.
                LauncherUtils.openTarget(
                        context,
                        "com.android.calendar.AllInOneActivity##com.samsung.android.calendar" +
                                "|com.android.calendar.homepage.AllInOneActivity##com.android.calendar" +
                                "|com.android.calendar.AllInOneActivity##com.boxer.calendar" +
                                "|com.android.calendar.AllInOneActivity##com.google.android.calendar" +
                                "|com.android.calendar.AllInOneActivity##com.android.calendar" +
                                "|com.bbk.calendar.Launcher##com.bbk.calendar"
                );
            }
        }
        catch (ActivityNotFoundException ex) {

        }
    }
}
