/*
 * On every scroll callback resets the list background to fully transparent, and on any change of
 * scroll state hides the side index box, skipping that step while the static field is still null.
 */
package com.lw.hitechlauncher.pro.bindappactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

class ListScrollListener implements AbsListView.OnScrollListener {
	final BindAppActivity activity;

	ListScrollListener(BindAppActivity bindAppActivity) {
		this.activity = bindAppActivity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.getListView().setBackgroundColor(Color.parseColor("#00000000"));
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LinearLayout sideIndexLayout = BindAppActivity.sideIndexLayout;
		if (sideIndexLayout != null) {
			sideIndexLayout.setVisibility(View.INVISIBLE);
		}
	}
}
