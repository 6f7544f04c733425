/*
 * Handles a tap on the weather page's music icon by moving the launcher's static pager to page
 * index 1.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;

import com.lw.hitechlauncher.pro.Launcher;

class MusicTabClickListener implements View.OnClickListener{
    final WeatherFragment fragment;

    MusicTabClickListener(WeatherFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Launcher.pager.setCurrentItem(1);
    }
}
