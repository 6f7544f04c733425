/*
 * Opens the temperature unit popup on click. Online, it clears the popup's first child container,
 * adds a freshly built unit panel and makes the popup visible; offline, it shows a warning toast
 * and leaves the popup as it was.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

class UnitPanelClickListener implements View.OnClickListener {

    final WeatherActivity activity;
    final int panelWidth;
    final String accentColor;

    UnitPanelClickListener(WeatherActivity activity, int panelWidth, String accentColor) {
        this.activity = activity;
        this.panelWidth = panelWidth;
        this.accentColor = accentColor;
    }

    @Override
    public void onClick(View v) {
        // A new panel is built each time so its radio buttons reread the stored unit; removing all
        // views first keeps earlier panel content from stacking underneath the new one.
        if (LauncherUtils.isNetworkConnected(WeatherActivity.appContext)) {
            // First child of the popup panel holds the panel content
            RelativeLayout relativeLayout = (RelativeLayout) PrefKeys.popupPanel.getChildAt(0);
            // Clear old view
            relativeLayout.removeAllViews();
            // Set view
            relativeLayout.addView(UnitPanel.createUnitPanel(WeatherActivity.appContext, panelWidth, accentColor, WeatherActivity.typeface));
            // Show popupPanel window
            PrefKeys.popupPanel.setVisibility(View.VISIBLE);
        } else {
            // Show a toast for warning
            Toast.makeText(WeatherActivity.appContext, WeatherActivity.appContext.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
        }
    }
}
