/*
 * Click handler that only ensures storage read permission, requesting READ_EXTERNAL_STORAGE
 * through PlayerFragment's shared activity when it is missing; otherwise nothing happens.
 */
package com.lw.hitechlauncher.pro.appdrawer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

class SingerPermissionPrompt implements View.OnClickListener {
	final PlayerFragment owner;

	SingerPermissionPrompt(PlayerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// On versions before API level M the permission comes with install, so no check runs and
		// it counts as granted.
		int permissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(PlayerFragment.context, Manifest.permission.READ_EXTERNAL_STORAGE) : PackageManager.PERMISSION_GRANTED;
		if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(PlayerFragment.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
		}
	}
}
