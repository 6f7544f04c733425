/*
 * Advances the built-in player to the next song after a storage read permission check, wrapping to
 * the first song after the last, or opens the external player named in preferences instead. All
 * state it touches lives in static fields of Launcher and PlayerFragment.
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
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.R;

class NextSongClickListener implements View.OnClickListener {
	final PlayerFragment owner;

	NextSongClickListener(PlayerFragment owner) {
		this.owner = owner;
	}

	private void playNext() {
		String selectedPlayer = PlayerFragment.preferences.getString("MUSIC_PLAYER_SELECTED", "default");
		if(selectedPlayer.equals("default")) {
			// With 3 songs, index 1 moves to 2 here, while index 2 goes to the wrap-around branch
			// and restarts at 0.
			if (Launcher.currentIndex + 1 < Launcher.songs.size()) {
				Launcher.currentIndex++;
				Launcher.playbackPosition = 0;
				if (Launcher.songs.size() > 0 && Launcher.currentIndex >= 0) {
					Launcher.startPlayback(Launcher.currentIndex,
							Launcher.songs);
				} else {
					// Reached only for an empty list or an index still negative after the
					// increment; the pause icon below is set either way.
					Toast.makeText(PlayerFragment.context,
							owner.getResources().getString(R.string.no_song_to_play_next),
							Toast.LENGTH_SHORT).show();
				}
				PlayerFragment.playButton.setImageResource(R.drawable.pause_black);
			} else {
				// Past the last song: wrap around to the first one
				if (Launcher.songs.size() > 0 && Launcher.currentIndex >= 0) {
					Launcher.currentIndex = 0;
					// The wrap saves the new index under PrefKeys.CURRENT_INDEX; an empty list
					// (size 0, index 0) skips it and shows the toast.
					PlayerFragment.preferences.edit().putInt(PrefKeys.CURRENT_INDEX, Launcher.currentIndex).apply();
					Launcher.playbackPosition = 0;
					Launcher.startPlayback(Launcher.currentIndex,
							Launcher.songs);
				} else {
					Toast.makeText(PlayerFragment.context,
							owner.getResources().getString(R.string.no_song_to_play_next),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			LauncherUtils.openTarget(PlayerFragment.context, selectedPlayer);
		}
	}

	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int permissionCheck = ContextCompat.checkSelfPermission(PlayerFragment.context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
			if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
				playNext();
			} else {
				// When denied, only the permission request is made; the click does nothing more.
				ActivityCompat.requestPermissions(PlayerFragment.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
			}
		} else {
			playNext();
		}
	}
}
