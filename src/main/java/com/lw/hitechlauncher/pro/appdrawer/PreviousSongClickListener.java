/*
 * Steps the built-in player back one song after the storage permission check, or opens the chosen
 * external player. Unlike the next button there is no wrap-around: at the first song it only shows
 * a message.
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
import com.lw.hitechlauncher.pro.PrefKeys;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

class PreviousSongClickListener implements View.OnClickListener {
	final PlayerFragment owner;

	PreviousSongClickListener(PlayerFragment owner) {
		this.owner = owner;
	}

	private void playPrevious() {
		String selectedPlayer = PlayerFragment.preferences.getString("MUSIC_PLAYER_SELECTED", "default");
		if(selectedPlayer.equals("default")) {
			// Index 2 moves to 1 and is saved under PrefKeys.CURRENT_INDEX; index 0 gives -1,
			// which fails and shows the no-previous-song toast.
			if(Launcher.currentIndex - 1 >= 0) {
				// A positive index with an empty list plays nothing and shows the no-song toast.
				if (Launcher.songs.size() > 0) {
					Launcher.currentIndex--;
					// Position is reset before playback so the earlier song starts from its
					// beginning.
					Launcher.playbackPosition = 0;
					PlayerFragment.preferences.edit().putInt(PrefKeys.CURRENT_INDEX, Launcher.currentIndex).apply();
					Launcher.startPlayback(Launcher.currentIndex,
							Launcher.songs);
				} else {
					Toast.makeText(PlayerFragment.context,
							owner.getResources().getString(R.string.no_song_to_play),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(PlayerFragment.context, owner.getResources().getString(R.string.no_previous_song_to_play), Toast.LENGTH_SHORT).show();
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
				playPrevious();
			} else {
				ActivityCompat.requestPermissions(PlayerFragment.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
			}
		} else {
			playPrevious();
		}
	}
}
