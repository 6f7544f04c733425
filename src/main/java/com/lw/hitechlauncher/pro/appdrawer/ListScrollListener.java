package com.lw.hitechlauncher.pro.appdrawer;

import android.graphics.Color;
import android.view.View;

/**
 * Keeps the list background transparent while scrolling and hides the side-index bubble
 * when the scroll state changes.
 */
class ListScrollListener implements android.widget.AbsListView.OnScrollListener {
    final AllAppsFragment fragment;

    ListScrollListener(AllAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(android.widget.AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fully transparent; this is reapplied on every scroll callback.
        fragment.getListView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void onScrollStateChanged(android.widget.AbsListView absListView, int scrollState) {
        // Any change of scroll state, including the start of a fling, hides the bubble.
        if (AllAppsFragment.sideIndexBar != null) {
            AllAppsFragment.sideIndexBar.setVisibility(View.INVISIBLE);
        }
    }
}
