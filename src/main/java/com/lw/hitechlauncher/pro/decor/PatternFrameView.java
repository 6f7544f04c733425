/*
 * A TextView that draws a fixed line pattern over its text: a central rectangle flanked on each
 * side by circles joined by a line, mirrored left and right. The pattern is painted once into a
 * bitmap sized to the view, and later draws reuse that bitmap. onSizeChanged discards the bitmap
 * so the next draw rebuilds it at the new size. Sizes derive from unit, a fourteenth of the
 * height.
 */
package com.lw.hitechlauncher.pro.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatTextView;

public class PatternFrameView extends AppCompatTextView {


    RectF rect;

    Path path;

    Bitmap cache = null;
    Canvas cacheCanvas = null;
    /**
     * Hex colour without the "#", replaced by the constructor argument.
     */
    String color = "00FF00";
    Paint strokePaint;
    Paint bitmapPaint=new Paint(Paint.ANTI_ALIAS_FLAG);


    public PatternFrameView(Context context,String color) {
        super(context);
        this.color = color;
        rect = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the pattern lands on top of it.
        super.onDraw(canvas);

        int w=getWidth();
        int h=getHeight();
        // For a 1080 by 108 header this gives unit 7, centre (540, 54) and radius 51.
        int unit = h/14;
        int cX = w / 2;
        int cY = h / 2;
        int circleContainerRadius;
        // The radius uses the shorter side: half of it less half a unit.
        if (h<w) {
            circleContainerRadius=(h/2)-unit/2;

        }else{
            circleContainerRadius=(w/2)-unit/2;
        }

        // Nothing is cached at zero size, because a bitmap cannot be created with a zero
        // dimension.
        if(w==0 || h==0){
            return;
        }

        // the pattern is drawn once into a bitmap and reused until the size changes
        if(cache==null) {
            // Switches the view to software rendering before building the cache.
            setLayerType(LAYER_TYPE_SOFTWARE,null);
            // ARGB_4444 keeps transparency while using half the memory of ARGB_8888.
            cache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            cacheCanvas = new Canvas(cache);
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            strokePaint.setColor(Color.parseColor("#" + color));
            strokePaint.setStrokeWidth(2);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setPathEffect(new CornerPathEffect(2));

            //DRAW MAIN RECTANGLE
            cacheCanvas.drawRect(cX - (6 * unit), unit, cX + 6 * unit, h - unit, strokePaint);
            //DRAW CIRCLES AND CONNECTING LINES
            strokePaint.setStrokeWidth(2);
            // Left side: circle at x 28, line from 35 to 454, circle at 461. The right side
            // mirrors this with circles at 619 and 1052 and a line from 626 to 1045, so each line
            // ends at the edges of its circles.
            cacheCanvas.drawCircle(4 * unit, cY, unit, strokePaint);
            cacheCanvas.drawLine(5 * unit, cY, cX - circleContainerRadius - 5 * unit, cY, strokePaint);
            cacheCanvas.drawCircle(cX - circleContainerRadius - 4 * unit, cY, unit, strokePaint);
            cacheCanvas.drawCircle(cX + circleContainerRadius + 4 * unit, cY, unit, strokePaint);
            cacheCanvas.drawLine(cX + circleContainerRadius + 5 * unit, cY, w - 5 * unit, cY, strokePaint);
            cacheCanvas.drawCircle(w - 4 * unit, cY, unit, strokePaint);

            canvas.drawBitmap(cache,0, 0, bitmapPaint);
        }else {
            //CACHED BITMAP
            canvas.drawBitmap(cache,0, 0, bitmapPaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A resize drops the cache so the next onDraw rebuilds it at the new size.
        if (cache != null) {
            // Recycling frees the old pixels, and nulling the field makes onDraw take the rebuild
            // branch.
            cache.recycle();
            cache = null;
        }
    }

}
