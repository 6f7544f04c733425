/*
 * Toggles the built-in player between playing and paused, keeping the play button icon in step,
 * behind the same storage permission gate as the other player buttons; a chosen external player is
 * opened instead.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

class PlayPauseClickListener implements View.OnClickListener {
	final PlayerFragment owner;

	PlayPauseClickListener(PlayerFragment owner) {
		this.owner = owner;
	}

	private void togglePlayback() {
		String selectedPlayer = PlayerFragment.preferences.getString("MUSIC_PLAYER_SELECTED", "default");
		if(selectedPlayer.equals("default")) {
			// Pausing is checked first, so a playing song is paused even if the index is out of
			// range.
			if (Launcher.player.isPlaying()) {
				Launcher.pausePlayback();
				PlayerFragment.playButton.setImageResource(R.drawable.play_black);
				return;
			} else if (Launcher.songs.size() > 0 && Launcher.currentIndex >= 0 && Launcher.currentIndex < Launcher.songs.size()) {
				Launcher.startPlayback(Launcher.currentIndex,
						Launcher.songs);
				PlayerFragment.playButton.setImageResource(R.drawable.pause_black);
				return;
			}
			// Reached for an empty list or an out-of-range index while nothing plays.
			Toast.makeText(PlayerFragment.context,
					owner.getResources().getString(R.string.no_song_to_play),
					Toast.LENGTH_SHORT).show();
		} else {
			LauncherUtils.openTarget(PlayerFragment.context, selectedPlayer);
		}
	}

	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int permissionCheck = ContextCompat.checkSelfPermission(PlayerFragment.context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
			if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
				togglePlayback();
			} else {
				ActivityCompat.requestPermissions(PlayerFragment.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
			}
		} else {
			togglePlayback();
		}
	}
}
