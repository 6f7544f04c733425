/*
 * Returns the search field to its input state after a failed lookup by emptying the query and
 * swapping back to the check button.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.view.View;

class CityErrorDismissListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // clear and reset the UI elements
        SearchPanel.searchEdit.setText("");
        SearchPanel.clearButton.setVisibility(View.GONE);
        SearchPanel.checkCityButton.setVisibility(View.VISIBLE);
    }
}
