/*
 * Draws a dial face from colorHex: two thin concentric rims, a wide tinted band on a circle
 * between them, and a dotted circle. The face is rendered into a cached bitmap on the first onDraw
 * after each size change and blitted afterwards. onSizeChanged recycles the bitmap to force that
 * rebuild. strokePaint keeps its settings between builds, so each build sets its path effect,
 * colour, width and style again before drawing.
 */
package com.lw.hitechlauncher.pro.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class DialView2 extends RelativeLayout {
    Bitmap buffer;
    Canvas bufferCanvas;
    Paint paint;
    Paint strokePaint;

    Path path;

    RectF bounds;

    /**
     * Must be six hex RGB digits without '#', because both "#" and "#33" are prefixed before
     * Color.parseColor.
     */
    String colorHex;

    public DialView2(Context context, String colorHex) {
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
        int unit = width / 60;
        int centerX = width / 2;
        int centerY = height / 2;

        // The shorter half-side minus one unit. For example, 600×400 gives unit 10 and radius 190.
        int radius = ((height < width) ? centerY - unit : centerX - unit);

        if (width != 0 && height != 0) {
            if (buffer == null) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                bufferCanvas = new Canvas(buffer);
                bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                // A rebuild after a resize starts without the last build's dots.
                strokePaint.setPathEffect(null);
                strokePaint.setColor(Color.parseColor("#"+colorHex));
                strokePaint.setStrokeWidth(Math.round(unit / 2));
                strokePaint.setStyle(Paint.Style.STROKE);
                // The rims sit at radius - radius/25 and radius - radius/4, so 183 and 143 for
                // radius 190.
                bufferCanvas.drawCircle(centerX, centerY, radius - (radius / 25), strokePaint);
                bufferCanvas.drawCircle(centerX, centerY, radius - (radius / 4), strokePaint);
                strokePaint.setStrokeWidth( 6 * unit);
                // The band is painted opaque black first, so the 0x33 tint (about 20% alpha) drawn
                // over it reads as a dark shade. Without the black, the tint would blend with
                // whatever lies behind the view.
                strokePaint.setColor(Color.parseColor("#000000"));
                // The band is centred on radius - radius/7 (163 for 190) and is 6 units wide. With
                // unit 10 it covers 133 to 193 and is drawn after the rims.
                bounds.set(centerX - (radius - radius / 7),
                        centerY - (radius - radius / 7),
                        centerX + (radius - radius / 7),
                        centerY + (radius - radius / 7));
                bufferCanvas.drawArc(bounds, 0, 360, false, strokePaint);
                strokePaint.setColor(Color.parseColor("#33"+colorHex));
                bufferCanvas.drawArc(bounds, 0, 360, false, strokePaint);
                strokePaint.setColor(Color.parseColor("#"+colorHex));
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(Math.round(unit / 2));
                // Dashes are unit/2 long with one-unit gaps, for example 5 on and 10 off at unit
                // 10. The dotted circle's radius is width/3, independent of radius, so a 600 px
                // wide view gives 200.
                DashPathEffect dotPattern = new DashPathEffect(new float[] { unit / 2, unit }, 0);
                strokePaint.setPathEffect(dotPattern);
                bufferCanvas.drawCircle(centerX, centerY, width / 3, strokePaint);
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
