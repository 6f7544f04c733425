package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.TimeAnimator;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import com.lw.hitechlauncher.pro.ui.shape.PolygonPathBuilder;

public class WallPaperView extends RelativeLayout {

    Canvas canvas = null;
    String colorHex;
    private static TimeAnimator animator;

    // Strokes a hexagon outline onto the shared canvas, first in the paint's default colour, then tinted.
    private void drawWave(float screenHeight, float screenWidth, int lw, int t) {
        PolygonPathBuilder polygonPathBuilder = new PolygonPathBuilder();
        polygonPathBuilder.buildPolygon(screenHeight, screenWidth, lw, 6);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A corner radius of 0 keeps the hexagon corners sharp.
        float r = 0;
        Path p = new Path();
        paint.setStyle(Paint.Style.STROKE);
        // Integer division: t = 25 gives a 2px stroke, and any t below 10 gives 0, which Android
        // draws as a hairline.
        paint.setStrokeWidth(t / 10);
        paint.setPathEffect(new CornerPathEffect(r));
        // canvas starts null, so it must be assigned before this runs.
        canvas.drawPath(polygonPathBuilder.getPath(), paint);
        // colorHex must be exactly six hex digits: "#40" adds the alpha byte (about 25% opacity),
        // and any other length or a null value makes parseColor throw.
        paint.setColor(Color.parseColor("#40" + colorHex));
        paint.setStrokeWidth(t / 10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new CornerPathEffect(r));
        canvas.drawPath(polygonPathBuilder.getPath(), paint);
        canvas.drawPath(p, paint);
    }

    // Draws three columns of six blurred square groups each, the last column against the right edge.
    private void drawGrid(int size, String color, Canvas canvas) {
        // With size = 700: offset = 17, sq = 100, stroke = 5.
        int offset = size / 40;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF r = new RectF();
        p.setColor(Color.parseColor("#33" + color));
        p.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(offset / 3);
        int sq = size / 7;
        for (int j = 0; j < 2; j++) {
            int l = 1;
            for (int i = 0; i < 6; i++) {
                // j is only 0 and 1, giving x = 0 and 233 at size = 700.
                int x = size / 3 * j;
                // For size = 700: row 0 is at y = 108, and each later row is 208 lower (sq +
                // offset / 2 + sq), so six rows reach well past size.
                int y = sq * i + (offset / 2 + sq) * l;
                r.set(x, y, x + sq, y + sq);
                canvas.drawRect(r, p);
                r.set(x + offset * 3, y + offset * 3, x + sq + offset * 3, y + sq + offset * 3);
                canvas.drawRect(r, p);
                r.set(x + offset * 4, y - offset * 4, x + offset * 4 + size / 4 - offset / 3,
                        y - offset * 4 + sq);
                canvas.drawRect(r, p);
                l++;
            }
        }

        int l = 1;
        for (int i = 0; i < 6; i++) {
            // The third column starts at 467 for size = 700.
            int x = size - size / 3;
            int y = sq * i + (offset / 2 + sq) * l;
            r.set(x, y, x + sq, y + sq);
            canvas.drawRect(r, p);
            r.set(x + offset * 3, y + offset * 3, x + sq + offset * 3, y + sq + offset * 3);
            canvas.drawRect(r, p);
            r.set(x + offset * 4, y - offset * 4, x + offset * 4 + size / 4 - offset,
                    y - offset * 4 + sq);
            canvas.drawRect(r, p);
            l++;
        }
    }

    public static class Particle {
        private float startX;

        private float endX;

        private float length;

        private float startY;

        private float alpha;
    }
}
