/*
 * Moves the shared Launcher.pager to page index 1 when the attached view is clicked; the fragment
 * passed in is only stored.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;

import com.lw.hitechlauncher.pro.Launcher;

class Page1ClickListener implements View.OnClickListener {
    final LauncherFragment panel;

    Page1ClickListener(LauncherFragment panel) {
        this.panel = panel;
    }
    @Override
    public void onClick(View v) {
        Launcher.pager.setCurrentItem(1);
    }
}
