/*
 * Finishes the activity of the SimpleWallpaperApplyListener that posts it, which happens 1500 ms
 * after an accepted apply click.
 */
package com.lw.hitechlauncher.pro.wallpaper;

class SimpleWallpaperFinishRunnable implements Runnable {
    final SimpleWallpaperApplyListener listener;

    SimpleWallpaperFinishRunnable(final SimpleWallpaperApplyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.finish();
    }
}
