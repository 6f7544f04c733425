/*
 * Shows the playlist panel in place of the equaliser view when pressed, but only once storage read
 * permission is held; both views are static fields shared through PlayerFragment.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

class PermissionShowClickListener implements View.OnClickListener {
	final PlayerFragment owner;

	PermissionShowClickListener(PlayerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int permissionCheck = ContextCompat.checkSelfPermission(PlayerFragment.context, Manifest.permission.READ_EXTERNAL_STORAGE);
			// When the permission is granted, the playlist is shown and the equaliser is hidden
			// in the same step.
			if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
				PlayerFragment.playlistPanel.setVisibility(View.VISIBLE);
				PlayerFragment.equalizerView.setVisibility(View.GONE);
			}
			else {
				// Without permission nothing changes on screen; only the request is made.
				ActivityCompat.requestPermissions(PlayerFragment.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
			}
		} else {
			// Below API level M the permission is granted at install, so the panels switch
			// directly.
			PlayerFragment.playlistPanel.setVisibility(View.VISIBLE);
			PlayerFragment.equalizerView.setVisibility(View.GONE);
		}
	}
}
