package com.lw.hitechlauncher.pro.ui.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Draws a chip-like glyph of bent, middle and bottom leads once into an off-screen bitmap, then
 * blits that bitmap on every later draw until the size changes.
 */
public class GlyphView extends RelativeLayout {

    RectF bounds;
    Paint strokePaint;
    Path glyphPath;

    String colorHex;

    // bitmap cache
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap cache = null;
    Canvas cacheCanvas = null;


    public GlyphView(Context context, String colorHex) {
        super(context);

        this.colorHex = colorHex;

        bounds = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        glyphPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // All geometry scales with unit = w/60, so a 600 px wide view gives unit = 10, gap = 20 and a
        // stroke width of 2; below 60 px unit is 0 and every lead collapses onto its row.
        int unit = w/60;
        final int centerX = w/2;


        // A zero size would make Bitmap.createBitmap throw, so nothing is drawn until layout gives
        // real dimensions.
        if (w == 0 || h == 0) {
            return;
        }

        if (cache == null) {
            // Software layer keeps the cached bitmap and the CornerPathEffect rendered the same
            // way on every draw.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The cache is sized to the view at first draw; onSizeChanged drops it so the next
            // draw rebuilds at the new size.
            cache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            cacheCanvas = new Canvas(cache);

            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // A rebuild after a resize drops the last build's leads.
            glyphPath.reset();

            // colorHex must be six or eight hex digits without the leading hash, or parseColor
            // throws.
            strokePaint.setColor(Color.parseColor("#" + colorHex));
            // Integer division: unit = 10 gives a stroke of 2, and any unit below 4 gives a zero-width
            // hairline.
            strokePaint.setStrokeWidth(unit/4);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setPathEffect(new CornerPathEffect(2));

            // Worked for w = 600, unit = 10: third 200, gap 20, leftStart 220, centerTop 160, rowMid
            // 80, rowTop 60, rowBottom 100, leftMid 100, bendBottom 180, innerTwoThirds 380,
            // rightMid 500, centerBottom 280, pinTop 330.
            int third = w / 3;
            int gap = unit * 2;
            int leftStart = third + gap;
            int centerTop = third - unit * 4;
            int rowMid = centerTop / 2;
            int rowTop = rowMid - gap;
            int rowBottom = rowMid + gap;
            int leftMid = third / 2;
            int bendBottom = third - gap;
            int twoThirds = w * 2 / 3;
            int innerTwoThirds = twoThirds - gap;
            int rightMid = w - leftMid;
            int centerBottom = third + rowMid;
            int pinTop = twoThirds - unit * 7;

            // three bent leads on the left side
            glyphPath.moveTo(leftStart, rowTop);
            glyphPath.lineTo(leftMid - gap, rowTop);
            glyphPath.lineTo(leftMid - gap, bendBottom);
            // glyphPath is not reset between leads, so each drawPath redraws every earlier lead
            // too; the result looks the same, only the work grows.
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(leftStart, rowMid);
            glyphPath.lineTo(leftMid, rowMid);
            glyphPath.lineTo(leftMid, bendBottom);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(leftStart, rowBottom);
            glyphPath.lineTo(leftMid + gap, rowBottom);
            glyphPath.lineTo(leftMid + gap, bendBottom);
            cacheCanvas.drawPath(glyphPath, strokePaint);


            // three bent leads on the right side
            glyphPath.moveTo(innerTwoThirds, rowTop);
            glyphPath.lineTo(rightMid + gap, rowTop);
            glyphPath.lineTo(rightMid + gap, bendBottom);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(innerTwoThirds, rowMid);
            glyphPath.lineTo(rightMid, rowMid);
            glyphPath.lineTo(rightMid, bendBottom);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(innerTwoThirds, rowBottom);
            glyphPath.lineTo(rightMid - gap, rowBottom);
            glyphPath.lineTo(rightMid - gap, bendBottom);
            cacheCanvas.drawPath(glyphPath, strokePaint);


            // three vertical leads in the middle
            glyphPath.moveTo(centerX - gap, centerTop);
            glyphPath.lineTo(centerX - gap, centerBottom);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(centerX, centerTop);
            glyphPath.lineTo(centerX, centerBottom);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(centerX + gap, centerTop);
            glyphPath.lineTo(centerX + gap, centerBottom);
            cacheCanvas.drawPath(glyphPath, strokePaint);


            // six vertical leads at the bottom
            glyphPath.moveTo(leftMid - gap, pinTop);
            glyphPath.lineTo(leftMid - gap, innerTwoThirds);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(leftMid, pinTop);
            glyphPath.lineTo(leftMid, innerTwoThirds);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(leftMid + gap, pinTop);
            glyphPath.lineTo(leftMid + gap, innerTwoThirds);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(rightMid - gap, pinTop);
            glyphPath.lineTo(rightMid - gap, innerTwoThirds);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(rightMid, pinTop);
            glyphPath.lineTo(rightMid, innerTwoThirds);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            glyphPath.moveTo(rightMid + gap, pinTop);
            glyphPath.lineTo(rightMid + gap, innerTwoThirds);
            cacheCanvas.drawPath(glyphPath, strokePaint);

            canvas.drawBitmap(cache, 0, 0, bitmapPaint);
        } else {
            canvas.drawBitmap(cache, 0, 0, bitmapPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
        if (cache != null) {
            cache.recycle();
            cache = null;
        }
    }

}
