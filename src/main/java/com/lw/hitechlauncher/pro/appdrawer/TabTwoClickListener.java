/*
 * Switches the shared Launcher pager straight to page index 2 when the view is tapped.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;

import com.lw.hitechlauncher.pro.Launcher;

class TabTwoClickListener implements View.OnClickListener {
	final PlayerFragment owner;

	TabTwoClickListener(PlayerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Launcher.pager.setCurrentItem(2);
	}
}
