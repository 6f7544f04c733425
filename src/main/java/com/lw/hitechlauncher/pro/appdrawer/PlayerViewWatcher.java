package com.lw.hitechlauncher.pro.appdrawer;

import android.view.View;

import com.lw.hitechlauncher.pro.Launcher;

class PlayerViewWatcher implements Runnable {
	@Override
	public void run() {
		// Re-creates the equaliser while music plays and the playlist is hidden, then polls again
		if(PlayerFragment.rootLayout != null && PlayerFragment.equalizerView != null) {
			// The equaliser is removed and then added again so it is never attached to the root
			// layout twice.
			if(Launcher.player.isPlaying() && PlayerFragment.playlistPanel.getVisibility() != View.VISIBLE) {
				PlayerFragment.rootLayout.removeView(PlayerFragment.equalizerView);
				PlayerFragment.addEqualizer(PlayerFragment.rootLayout);
			}
		}
		// Reposts itself on every run, including when the views are null, so the poll every 100 ms
		// goes on until the handler's callbacks are removed elsewhere.
		PlayerFragment.handler.postDelayed(this, 100);
	}
}
