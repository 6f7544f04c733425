/*
 * Draws a ring in the colour from colorHex, with thick arcs on its left and right and thin arcs
 * over its top and bottom. The ring is rendered into a bitmap on the first onDraw and that bitmap
 * is blitted on each later frame. onSizeChanged recycles the bitmap so the next onDraw rebuilds it
 * at the new size. strokePaint and bounds are reused across rebuilds.
 */
package com.lw.hitechlauncher.pro.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class ArcView extends RelativeLayout {
    Bitmap buffer;
    Canvas bufferCanvas;
    Paint paint;
    Paint strokePaint;

    Path path;

    RectF bounds;

    /**
     * Must be exactly six hex RGB digits with no leading '#'. The code prefixes "#" and also "#33"
     * or "#99" alpha bytes, so any other length makes Color.parseColor throw.
     */
    String colorHex;

    public ArcView(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buffer = null;
        bufferCanvas = null;
        bounds = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // unit is width/60 rounded down and scales every stroke, so a view under 60 px wide gets
        // unit 0. radius is the shorter half-side less one unit. For example, 600×400 gives unit
        // 10 and radius 190.
        int unit = width / 60;
        int centerX = width / 2;
        int centerY = height / 2;
        int radius = ((height < width) ? centerY - unit : centerX - unit);

        if (width != 0 && height != 0) {
            if (buffer == null) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                bufferCanvas = new Canvas(buffer);
                bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                strokePaint.setColor(Color.parseColor("#"+colorHex));
                strokePaint.setStrokeWidth(Math.round(unit / 4));
                strokePaint.setStyle(Paint.Style.STROKE);
                // The arcs lie on a circle of radius - radius/7. A radius of 190 gives 163, a
                // square 326 px wide about the centre.
                bounds.set(centerX - (radius - radius / 7),
                        centerY - (radius - radius / 7),
                        centerX + (radius - radius / 7),
                        centerY + (radius - radius / 7));
                strokePaint.setStrokeWidth( 4 * unit);
                strokePaint.setColor(Color.parseColor("#33"+colorHex));
                strokePaint.setColor(Color.parseColor("#99"+colorHex));
                // Angles are in degrees, clockwise from 3 o'clock. These 4-unit-wide arcs span
                // -30..30 and 150..210, centred on the right and left sides, in the colour with
                // 0x99 alpha (about 60% opaque).
                bufferCanvas.drawArc(bounds, -30, 60, false, strokePaint);
                bufferCanvas.drawArc(bounds, 150, 60, false, strokePaint);
                // A negative sweep runs counter-clockwise. The thin arcs go from -30 to -150
                // across the top and from 150 to 30 across the bottom, joining the thick arcs into
                // one ring.
                strokePaint.setStrokeWidth( unit / 4);
                bufferCanvas.drawArc(bounds, -30, -120, false, strokePaint);
                bufferCanvas.drawArc(bounds, 150, -120, false, strokePaint);
                canvas.drawBitmap(buffer, 0, 0, paint);
            } else {
                canvas.drawBitmap(buffer, 0, 0, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (buffer != null) {
            buffer.recycle();
            buffer = null;
        }
    }

}
