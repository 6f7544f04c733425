package com.lw.hitechlauncher.pro.wallpaper;

import android.content.Context;

/**
 * Small preview of one static wallpaper (1 to 15). It is a WallPaperView, so the wallpaper is
 * drawn at the view's own size on the first draw after setThumbnail, and other views can be added
 * on top of it.
 */
public class WallpaperThumbnailView extends WallPaperView {

    public WallpaperThumbnailView(Context context) {
        super(context);
    }

    // Below 16, applyWallPaper only stores the number and colour; the size arguments are unused.
    public void setThumbnail(int id, String colorHex) {
        applyWallPaper(id, colorHex, 0, 0, false);
        // applyWallPaper only stores the values here, so without this the new wallpaper waits for
        // an unrelated redraw.
        invalidate();
    }
}
