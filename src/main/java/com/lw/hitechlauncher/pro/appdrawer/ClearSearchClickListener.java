/*
 * Hides the close button, then empties the search box. setText also runs the box's text watchers,
 * with an empty query.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;

/**
 * Clears the search query and hides the close button.
 */
class ClearSearchClickListener implements View.OnClickListener {
    final AllAppsFragment fragment;

    ClearSearchClickListener(AllAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AllAppsFragment.closeButton.setVisibility(View.GONE);
        AllAppsFragment.searchEditText.setText("");
    }
}
