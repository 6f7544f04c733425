/*
 * When run, finishes the activity held in the activity field of the given WallpaperApplyListener.
 */
package com.lw.hitechlauncher.pro.wallpaper;

class DelayedFinishRunnable implements Runnable {
    final WallpaperApplyListener holder;

    DelayedFinishRunnable(WallpaperApplyListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.finish();
    }
}
