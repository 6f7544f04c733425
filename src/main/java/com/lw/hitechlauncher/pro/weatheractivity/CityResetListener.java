/*
 * Clears the query, the status and the result, hides the confirm row and shows the check button so
 * a fresh lookup can start.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.view.View;

/* this resets things to a starting point */
class CityResetListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        SearchPanel.searchEdit.setText("");
        SearchPanel.confirmRow.setVisibility(View.GONE);
        SearchPanel.checkCityButton.setVisibility(View.VISIBLE);
        SearchPanel.statusText.setText("");
        SearchPanel.resultText.setText("");
    }
}
