/*
 * Hides the shared popup panel on any click by setting it to GONE, leaving its child views
 * attached inside it.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.view.View;

import com.lw.hitechlauncher.pro.PrefKeys;

class HidePanelClickListener implements View.OnClickListener {

    final WeatherActivity activity;

    HidePanelClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hide popup panel window
        PrefKeys.popupPanel.setVisibility(View.GONE);
    }
}
