/*
 * On every text change jumps the list to the section of the typed text's first letter. It shows
 * the clear button while the field holds text and hides it once the field is empty.
 * beforeTextChanged and afterTextChanged do nothing.
 */
package com.lw.hitechlauncher.pro.bindappactivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final BindAppActivity activity;

	SearchTextWatcher(BindAppActivity bindAppActivity) {
		this.activity = bindAppActivity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (BindAppActivity.sectionIndex != null && s != null) {
			BindAppActivity.jumpToSection(s.toString());
		}

		if (s != null && s.toString().isEmpty()) {
			BindAppActivity.clearButton.setVisibility(View.GONE);
		} else {
			BindAppActivity.clearButton.setVisibility(View.VISIBLE);
		}
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
}
