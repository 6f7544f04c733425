package com.lw.hitechlauncher.pro;

import com.lw.hitechlauncher.pro.appdrawer.PlayerFragment;

/**
 * Polls the player every 100 ms. While a track plays, it keeps Launcher.playbackPosition current,
 * moves the seek bar (a 0..100 percentage) and writes the player page's elapsed and total times.
 * It keeps polling while paused, because startPlayback does not post it again.
 */
class ProgressUpdater implements Runnable {

    @Override
    public void run() {
        // The player is null until something is played. A paused player skips the update but still
        // reaches the reschedule below.
        if (Launcher.player != null && Launcher.player.isPlaying()) {
            long totalDuration = Launcher.player.getDuration();
            Launcher.playbackPosition = Launcher.player.getCurrentPosition();
            Launcher.progressBar.setProgress(LauncherUtils.getPercentage(Launcher.playbackPosition, totalDuration));
            if (PlayerFragment.currentTimeText != null)
                PlayerFragment.currentTimeText.setText(LauncherUtils.formatDuration(Launcher.playbackPosition));
            if (PlayerFragment.totalTimeText != null)
                PlayerFragment.totalTimeText.setText(LauncherUtils.formatDuration(totalDuration));
        }
        // Pending runs are dropped first, so the several posts of scheduleProgressUpdate leave one
        // polling loop.
        Launcher.progressHandler.removeCallbacks(this);
        // Every run posts exactly one next run, so the loop never ends by itself; only a
        // removeCallbacks with this runnable stops it.
        Launcher.progressHandler.postDelayed(this, 100);
    }
}
