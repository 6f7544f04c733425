/*
 * On click, opens the target named only by the package com.google.android.googlequicksearchbox
 * through LauncherUtils.openTarget, without the activity##package form that CalendarOpener uses.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.content.Context;
import android.view.View;

import com.lw.hitechlauncher.pro.LauncherUtils;

class SearchOpener implements View.OnClickListener{
    final LauncherFragment panel;
    final Context context;

    SearchOpener(LauncherFragment panel, Context context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // google icon
        LauncherUtils.openTarget(context,"com.google.android.googlequicksearchbox");
    }
}
