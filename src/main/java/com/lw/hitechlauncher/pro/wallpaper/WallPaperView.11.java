package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.TimeAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.ThemePrefs;

/**
 * Full-screen decorative layer whose geometry is built once per size by initPaths. The animator
 * field is static, so it is shared by all instances of this view.
 */
public class WallPaperView extends RelativeLayout {
    Context context;
    int width;
    int height;
    SharedPreferences prefs;
    String colorHex;

    private static TimeAnimator animator;

    private Paint linePaint;
    private Paint glowPaint;
    private Paint fillPaint;
    private Path path;
    private Path arcPathA;
    private Path arcPathB;

    float pathLength;

    /**
     * Builds every paint and path from the view size w x h and stores the total length of path.
     * Each bar uses the same offsets: a line from the top edge down to some height above its
     * anchor (XA, YA), small dots of radius 1 along that gap, and two ten-point star outlines
     * centred on the anchor. The outline in arcPathA spans ±20 px, and the one in arcPathB spans
     * ±25 px. These offsets are absolute pixels, while the positions scale with barSpacing and the
     * half sizes.
     */
    private void initPaths(int w, int h) {
        // Preferences are read on every call. Re-running this method picks up a changed theme
        // colour and replaces all paints and paths rather than appending to them.
        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        // colorHex is prefixed with "#40" below, so it must be exactly six hex digits. Any other
        // length makes Color.parseColor reject the combined string.
        colorHex = ThemePrefs.getThemeColor(prefs);

        width = w;
        height = h;
        // All three paints are recreated on each call, so any state set on them elsewhere is lost
        // whenever the paths are rebuilt.
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path      = new Path();
        arcPathA  = new Path();
        arcPathB  = new Path();

        // All layout is in whole pixels derived from the view size. For w = 1080, barSpacing = 30,
        // halfWidth = 540 and quarterWidth = 135. If w is below 35, barSpacing is 0, and every
        // bar's dots and line ends collapse onto its anchor point.
        int barSpacing = w / 35;
        int halfWidth = w / 2;
        int halfHeight = h / 2;

        // The "#40" prefix sets alpha to 0x40, about 25 % opacity, and keeps the theme hue.
        stylePaint(linePaint, Paint.Style.STROKE, "#40" + colorHex);
        stylePaint(fillPaint, Paint.Style.FILL, "#40" + colorHex);

        // Integer division happens before the float conversion, so barSpacing 30 gives a width of
        // 7, not 7.5. This width has no effect on drawing while the style is FILL.
        glowPaint.setStrokeWidth(barSpacing /4);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.WHITE);
        glowPaint.setPathEffect(new CornerPathEffect(0));
        // The blur radius is a fixed 12 px and does not scale with barSpacing. On small screens
        // the glow is large relative to the bars. Blur mask filters may need a software layer on
        // some hardware-accelerated canvases.
        glowPaint.setMaskFilter(new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL));

        // Each bar: a vertical line with dots on path, and two star-like outlines
        // around its end point on arcPathA and arcPathB.
        int quarterWidth = halfWidth / 4;
        // First bar: with w = 1080 and h = 1920, XA = 135 and the anchor is at y = 960 + 30 = 990.
        // The line stops at 960 - 90 = 870, and the dots are at y = 930, 915, 900 and 885.
        int XA = quarterWidth;
        path.moveTo(XA, 0);
        path.lineTo(XA,halfHeight - (barSpacing * 3));
        // Each star starts and ends on the same vertex without calling close(), so the stroked
        // outline stays open at that corner.
        arcPathA.moveTo(XA + 12, halfHeight + ( barSpacing * 1) + 20);
        arcPathA.lineTo(XA, halfHeight + ( barSpacing * 1) + 14);
        arcPathA.lineTo(XA - 12,halfHeight + ( barSpacing * 1) + 20);
        arcPathA.lineTo(XA - 10, halfHeight + ( barSpacing * 1) + 6);
        arcPathA.lineTo(XA - 20,halfHeight + ( barSpacing * 1) - 4);
        arcPathA.lineTo(XA - 6,halfHeight + ( barSpacing * 1) - 7);
        arcPathA.lineTo(XA, halfHeight + ( barSpacing * 1) - 20);
        arcPathA.lineTo(XA + 6,halfHeight + ( barSpacing * 1) - 7);
        arcPathA.lineTo(XA + 20,halfHeight + ( barSpacing * 1) - 4);
        arcPathA.lineTo(XA + 10, halfHeight + ( barSpacing * 1) + 6);
        arcPathA.lineTo(XA +12, halfHeight +( barSpacing * 1) + 20);
        arcPathB.moveTo(XA + 15, halfHeight + ( barSpacing * 1) + 25);
        arcPathB.lineTo(XA, halfHeight + ( barSpacing * 1) + 17);
        arcPathB.lineTo(XA - 15,halfHeight + ( barSpacing * 1) + 25);
        arcPathB.lineTo(XA - 13, halfHeight + ( barSpacing * 1) + 7);
        arcPathB.lineTo(XA - 25,halfHeight + ( barSpacing * 1) - 5);
        arcPathB.lineTo(XA - 8,halfHeight + ( barSpacing * 1) - 9);
        arcPathB.lineTo(XA, halfHeight + ( barSpacing * 1) - 25);
        arcPathB.lineTo(XA + 8,halfHeight + ( barSpacing * 1) - 9);
        arcPathB.lineTo(XA + 25,halfHeight + ( barSpacing * 1) - 5);
        arcPathB.lineTo(XA + 13, halfHeight + ( barSpacing * 1) + 7);
        arcPathB.lineTo(XA +15, halfHeight +( barSpacing * 1) + 25);
        path.addCircle(XA, halfHeight - (barSpacing * 1), 1, Path.Direction.CW);
        path.addCircle(XA, halfHeight - ((barSpacing * 3) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, halfHeight - (barSpacing * 2), 1, Path.Direction.CW);
        path.addCircle(XA, halfHeight - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        // This XA is relative to the previous bar, so moving the first bar also moves this one.
        // With w = 1080, XA = 135 - 60 = 75 and YA = 360, which is independent of h.
        XA = XA - (barSpacing * 2 );
        int YA = (barSpacing * 12);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 9) / 2), 1, Path.Direction.CW);

        // This is also relative, to the bar before it: 75 + 120 = 195. The next bar adds 60 more,
        // giving 255.
        XA = XA + (barSpacing * 4);
        YA = halfHeight + (barSpacing * 7);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 4));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 12, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = XA + (barSpacing * 2);
        // YA can exceed h on short, wide views. For example, w = 1080 and h = 1000 give 500 + 450
        // = 950 + 25 for the outer star, which puts the stars close to or below the bottom edge.
        YA = halfHeight + (barSpacing * 15);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 4));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        // With w = 1080, XA = 270 + 90 = 360. From here on, each bar's x is computed from the half
        // and quarter widths and no longer chains off the previous bar.
        XA = halfWidth  / 2 + (barSpacing * 3);
        YA = halfHeight - (barSpacing * 2);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        // The precedence (barSpacing * 9) / 2 matches the parenthesised form used elsewhere. For
        // barSpacing 30 that is 135.
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = halfWidth - (barSpacing * 2);
        // With h = 1920 and w = 1080, YA = 960 - 210 = 750, and the line ends at 750 - 150 = 600.
        YA = halfHeight - (barSpacing * 7);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = halfWidth;
        YA = halfHeight + (barSpacing * 10);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = halfWidth + quarterWidth;
        YA = halfHeight + (barSpacing * 7);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = (halfWidth + quarterWidth) + (barSpacing * 2);
        YA = halfHeight + (barSpacing * 14);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - ((barSpacing * 9) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 2), 1, Path.Direction.CW);

        XA = (halfWidth + quarterWidth) + (barSpacing * 5);
        YA = halfHeight;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = w - quarterWidth;
        // YA = halfHeight + 20 * barSpacing. This is 960 + 600 = 1560 for w = 1080 and h = 1920,
        // one of the lowest anchors.
        YA = (barSpacing * 20);
        YA = halfHeight + YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        // XA = 1080 - 67 = 1013. The outer star reaches XA + 25 = 1038, so it stays inside w for
        // this size. Narrower quarter widths push it closer to the edge.
        XA = w - (quarterWidth / 2);
        YA = (barSpacing * 10);
        YA = halfHeight + YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = halfWidth + (barSpacing * 2);
        // This is the lowest anchor: 960 + 660 = 1620. The outer star's bottom is at 1645, which
        // needs h of at least that for the example width.
        YA = (barSpacing * 22);
        YA = halfHeight + YA ;

        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = (w - quarterWidth) - (barSpacing * 2);
        YA = (barSpacing * 15);
        // With h = 1920, YA = 960 - 450 = 510, and the line ends at 360. A small h makes YA
        // negative, so the line would run upward from y = 0 off screen.
        YA = halfHeight - YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = halfWidth - (barSpacing * 4);
        // YA = 9 * barSpacing = 270, which depends only on w. The dot at YA - (9*30)/2 = 135 lies
        // above the line's end at 120.
        YA = (barSpacing * 9);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = halfWidth - (barSpacing * 8);
        YA = (barSpacing * 18);
        YA = halfHeight + YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = halfWidth + (barSpacing * 8);
        // YA = 210, so the line ends at 210 - 150 = 60. The top dot at YA - 135 = 75 sits just
        // below that end.
        YA = (barSpacing * 7);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        // XA = barSpacing = 30, so the outer star's left points at XA - 25 = 5 stay barely on
        // screen. If barSpacing is below 25, those points start off the left edge.
        XA = barSpacing;
        YA = (barSpacing * 19);
        YA = halfHeight + YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);


        // PathMeasure.getLength reports only the first contour, which is the first bar's vertical
        // line from (XA, 0). The circles and later bars start new contours with moveTo or
        // addCircle, so they are not counted. Code that animates along the path using pathLength
        // covers only that first segment unless it calls nextContour.
        PathMeasure pm = new PathMeasure(path, false);
        pathLength = pm.getLength();

    }
}
