/*
 * Handles a tap on the song list: the tapped position becomes the current track, which then starts
 * through Launcher.startPlayback with the shared song list.
 */
package com.lw.hitechlauncher.pro;

import android.view.View;
import android.widget.AdapterView;

/**
 * Plays the tapped song of the playlist from its start.
 */
class SongItemClickListener implements AdapterView.OnItemClickListener {
    final Launcher.LoadSongsTask task;

    SongItemClickListener(Launcher.LoadSongsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Launcher.currentIndex = position;
        // The saved position is reset before playback starts, so the new track begins at 0 instead
        // of at the previous track's position.
        Launcher.playbackPosition = 0;
        Launcher.startPlayback(position, Launcher.songs);
    }
}
