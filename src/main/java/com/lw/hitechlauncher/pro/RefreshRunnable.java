package com.lw.hitechlauncher.pro;

/**
 * Rebuilds the four pager pages. The adapter reports every page as POSITION_NONE, so a data set
 * change makes the pager drop its fragments and create new ones, which read the current language
 * and settings again.
 */
class RefreshRunnable implements Runnable {
    final Launcher launcher;

    RefreshRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // pagerAdapter is read when this runs, not when it is posted, so it must be set by then.
        launcher.pagerAdapter.notifyDataSetChanged();
    }
}
