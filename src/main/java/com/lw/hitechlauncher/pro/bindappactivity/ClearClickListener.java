/*
 * Hides the clear button and empties the search field; the emptied text fires SearchTextWatcher,
 * which returns the list to its first row.
 */
package com.lw.hitechlauncher.pro.bindappactivity;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final BindAppActivity activity;

	ClearClickListener(BindAppActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		BindAppActivity.clearButton.setVisibility(View.GONE);
		BindAppActivity.searchField.setText("");
	}
}
