/*
 * Watches the city field and discards a finished lookup as soon as the query is edited, so the
 * confirm row never stays up for text that was not looked up.
 */
package com.lw.hitechlauncher.pro.weatheractivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CityInputWatcher implements TextWatcher {

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A hidden check button means a lookup was started; while it is visible, typing changes
        // nothing.
        if(SearchPanel.checkCityButton.getVisibility() != View.VISIBLE) {
            SearchPanel.confirmRow.setVisibility(View.GONE);
            SearchPanel.checkCityButton.setVisibility(View.VISIBLE);
            SearchPanel.clearButton.setVisibility(View.GONE);
            SearchPanel.statusText.setText("");
            SearchPanel.resultText.setText("");
        }
    }
}
