/*
 * Draws a fixed decorative panel in one colour: dashed slanted lines, two ringed circles with
 * partial arcs near the top corners, mirrored bracket outlines with tinted fills, and a row of
 * capped stems along the bottom with a glowing dot in the middle. Every shape is painted once into
 * an offscreen bitmap the size of the view, and later onDraw calls only copy that bitmap.
 * onSizeChanged drops the bitmap so the next onDraw rebuilds it at the new size. One paint, one
 * path and one bounds rectangle are reused and re-set between shapes during the build.
 */
package com.lw.hitechlauncher.pro.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class DialView extends RelativeLayout{
	
	/**
	 * Hex RGB digits without the leading '#'. onDraw prepends "#" or "#" plus an alpha pair such
	 * as "99", so Color.parseColor accepts it only as six digits; any other length or a non-hex
	 * character makes parseColor throw IllegalArgumentException while drawing.
	 */
	String colorHex;

	RectF bounds;
		
	Paint paint;
	
	Path path;
	
	Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Holds the rendered picture; null means it must be built on the next onDraw, and bufferCanvas
	 * draws into it.
	 */
	Bitmap buffer = null;
	Canvas bufferCanvas = null;
	
	public DialView(Context context, String colorHex) {
		super(context);
		this.colorHex= colorHex;
		bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
	}	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int w = getWidth();
		int h = getHeight();
		
		// Every size scales from unit, a sixtieth of the width in whole pixels. For w=1080 this
		// gives unit=18, cX=540 and cY=h/3+18, and the halves and quarters below are also
		// integer-divided (unit/2=9, unit/4=4). Widths under 60 give unit 0, which collapses most
		// offsets.
		int unit = w/60;
		int cX = w/2;
		int cY = h/3+unit;
		
		// Before layout the view can measure 0 by 0, and Bitmap.createBitmap throws on a zero
		// dimension, so nothing is built or drawn then.
		if (w == 0 || h == 0)
			return;
		
		// The build runs only when no bitmap is cached, that is on the first draw or the first
		// draw after a size change.
		if (buffer == null) {
			setLayerType(LAYER_TYPE_SOFTWARE, null); //this is important line so that Mask below works 
			buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			bufferCanvas = new Canvas(buffer);

			// Starts the buffer fully transparent so only the drawn shapes cover whatever lies
			// beneath the view.
			bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// A rebuild after a resize starts without the last build's glow blur and path.
			paint.setMaskFilter(null);
			path.reset();
			
			paint.setColor(Color.parseColor("#"+colorHex));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(unit/2);
			
			// Dashes are unit/2 long with gaps of unit, so at unit=18 that is 9 px on and 18 px
			// off. The two lines mirror each other about the vertical centre.
			DashPathEffect dashPath = new DashPathEffect(new float[]{unit/2, unit}, 0);
			paint.setPathEffect(dashPath);
			bufferCanvas.drawLine(w/5, h/7-h/115, w/4+unit*3, h/5, paint);
			bufferCanvas.drawLine(w-w/5, h/7-h/115, w-w/4-unit*3, h/5, paint);
			
			paint.setColor(Color.parseColor("#"+colorHex));
			paint.setStrokeWidth(unit/4);
			paint.setStyle(Paint.Style.STROKE);
			paint.setPathEffect(null);
			// Left ring: a thin circle of radius w/13 centred at (w/7, w/7), then a thicker
			// translucent arc. Its negative sweep runs 220 degrees counterclockwise from 160,
			// leaving a 140-degree gap; the right ring sweeps clockwise from 20, which mirrors it.
			int rad = w/13;
			bufferCanvas.drawCircle(w/7, w/7, rad, paint);			
			rad += unit/2;
			// rad grows by unit/2 so the arc sits just outside the circle. The same rad is reused
			// for the right ring's arc, while that ring's circle uses w/13 directly.
			bounds.set(w/7-rad, w/7-rad, w/7+rad, w/7+rad);
			paint.setStrokeWidth(unit);
			paint.setColor(Color.parseColor("#99"+colorHex));
			bufferCanvas.drawArc(bounds, 160, -220, false, paint);
			
			paint.setStrokeWidth(unit/4);
			paint.setColor(Color.parseColor("#"+colorHex));
			bufferCanvas.drawCircle(w-w/7, w/7, w/13, paint);		
			bounds.set(w-w/7-rad, w/7-rad, w-w/7+rad, w/7+rad);
			paint.setStrokeWidth(unit);
			paint.setColor(Color.parseColor("#99"+colorHex));
			bufferCanvas.drawArc(bounds, 20, 220, false, paint);
			
			paint.setStrokeWidth(unit/4);
			paint.setColor(Color.parseColor("#"+colorHex));
			
			paint.setStrokeWidth(unit*4);
			paint.setColor(Color.parseColor("#33"+colorHex));
			rad = w/3-unit*4;
			bounds.set(cX-rad, cY-rad, cX+rad, cY+rad);
			paint.setStrokeWidth(unit/4);
			paint.setColor(Color.parseColor("#"+colorHex));
			
			// cos(PI) is -1 and sin(PI) is almost 0, so the start lies w/4+3*unit left of centre
			// at height cY; with w=1080 that is x=216. From there the outline steps left and down
			// toward the edge and traces a bracket shape around y=3h/5.
			path.moveTo((float) (cX + (w/4+unit*3) * Math.cos(Math.PI)),(float) (cY + (w/4+unit*3) * Math.sin(Math.PI)));
			path.lineTo((float) (cX + (w/4+unit*3) * Math.cos(Math.PI)) - unit*2, (float) (cY + (w/4+unit*3) * Math.sin(Math.PI)));
			path.lineTo((float) (cX + (w/4+unit*3) * Math.cos(Math.PI)) - unit*2, (float) (cY + (w/4+unit*3) * Math.sin(Math.PI)) + unit*3);
			path.lineTo((float) (cX + (w/4+unit*3) * Math.cos(Math.PI)) - unit*3, (float) (cY + (w/4+unit*3) * Math.sin(Math.PI)) + unit*4);
			path.lineTo(unit*4, (float) (cY + (w/4+unit*3) * Math.sin(Math.PI)) + unit*4);
			path.lineTo(unit*3, (float) (cY + (w/4+unit*3) * Math.sin(Math.PI)) + unit*5);
			path.lineTo(unit*3, h * 3/5);
			path.lineTo(unit*2, h * 3/5);
			path.lineTo(unit*2, h * 3/5 + unit*6);
			path.lineTo(w/3, h * 3/5 + unit*6);
			path.lineTo(w/3 + unit/2, h * 3/5 + unit*6 - unit/2);
			path.lineTo(w/3 + unit/2, h * 3/5 + unit*2 + unit/2);
			path.lineTo(w/3, h * 3/5 + unit*2);
			path.lineTo(unit*8, h * 3/5 + unit*2);
			path.lineTo(unit*7, h * 3/5 + unit);
			path.lineTo(unit*5, h * 3/5 + unit);
			path.lineTo(unit*5, h * 3/5);
			path.lineTo(unit*3, h * 3/5);
			
			bufferCanvas.drawPath(path, paint);
			// The next contour repeats the lower part of the outline and is filled at alpha 0x66.
			// An open contour is closed implicitly when it is filled.
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.parseColor("#66"+colorHex));
			path.reset();
	
			path.moveTo(unit*2, h * 3/5);
			path.lineTo(unit*2, h * 3/5 + unit*6);
			path.lineTo(w/3, h * 3/5 + unit*6);
			path.lineTo(w/3 + unit/2, h * 3/5 + unit*6 - unit/2);
			path.lineTo(w/3 + unit/2, h * 3/5 + unit*2 + unit/2);
			path.lineTo(w/3, h * 3/5 + unit*2);
			path.lineTo(unit*8, h * 3/5 + unit*2);
			path.lineTo(unit*7, h * 3/5 + unit);
			path.lineTo(unit*5, h * 3/5 + unit);
			path.lineTo(unit*5, h * 3/5);
			path.lineTo(unit*3, h * 3/5);
			
			bufferCanvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#"+colorHex));
			
			// With cos(0)=1 and sin(0)=0 this starts w/4+3*unit right of centre, mirroring the
			// left outline by replacing x with w-x. The path still holds the left fill contour, so
			// the stroke at 160 outlines that contour as well.
			path.moveTo((float) (cX + (w/4+unit*3) * Math.cos(0)),(float) (cY + (w/4+unit*3) * Math.sin(0)));
			path.lineTo((float) (cX + (w/4+unit*3) * Math.cos(0)) + unit*2, (float) (cY + (w/4+unit*3) * Math.sin(0)));
			path.lineTo((float) (cX + (w/4+unit*3) * Math.cos(0)) + unit*2, (float) (cY + (w/4+unit*3) * Math.sin(0)) + unit*3);
			path.lineTo((float) (cX + (w/4+unit*3) * Math.cos(0)) + unit*3, (float) (cY + (w/4+unit*3) * Math.sin(0)) + unit*4);
			path.lineTo(w-unit*4, (float) (cY + (w/4+unit*3) * Math.sin(0)) + unit*4);
			path.lineTo(w-unit*3, (float) (cY + (w/4+unit*3) * Math.sin(0)) + unit*5);
			path.lineTo(w-unit*3, h * 3/5);
			path.lineTo(w-unit*2, h * 3/5);
			path.lineTo(w-unit*2, h * 3/5 + unit*6);
			path.lineTo(w-w/3, h * 3/5 + unit*6);
			path.lineTo(w-w/3 - unit/2, h * 3/5 + unit*6 - unit/2);
			path.lineTo(w-w/3 - unit/2, h * 3/5 + unit*2 + unit/2);
			path.lineTo(w-w/3, h * 3/5 + unit*2);
			path.lineTo(w-unit*8, h * 3/5 + unit*2);
			path.lineTo(w-unit*7, h * 3/5 + unit);
			path.lineTo(w-unit*5, h * 3/5 + unit);
			path.lineTo(w-unit*5, h * 3/5);
			path.lineTo(w-unit*3, h * 3/5);
			
			bufferCanvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.parseColor("#66"+colorHex));
			path.reset();
	
			path.lineTo(w-unit*2, h * 3/5);
			path.lineTo(w-unit*2, h * 3/5 + unit*6);
			path.lineTo(w-w/3, h * 3/5 + unit*6);
			path.lineTo(w-w/3 - unit/2, h * 3/5 + unit*6 - unit/2);
			path.lineTo(w-w/3 - unit/2, h * 3/5 + unit*2 + unit/2);
			path.lineTo(w-w/3, h * 3/5 + unit*2);
			path.lineTo(w-unit*8, h * 3/5 + unit*2);
			path.lineTo(w-unit*7, h * 3/5 + unit);
			path.lineTo(w-unit*5, h * 3/5 + unit);
			path.lineTo(w-unit*5, h * 3/5);
			path.lineTo(w-unit*3, h * 3/5);
			path.lineTo(w-unit*2, h * 3/5);
			path.close();
			
			bufferCanvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#"+colorHex));

			path.reset();
			path.moveTo(unit*2, h);
			path.lineTo(unit*2, h - unit*10);
			bufferCanvas.drawPath(path, paint);
			rad = unit;
			bounds.set(unit*2-rad, h - unit*12, unit*2+rad, h - unit*10);
			bufferCanvas.drawArc(bounds, 90, 180, false, paint);
			bufferCanvas.drawCircle(unit*2, h - unit*11, 1, paint);
			bufferCanvas.drawCircle(unit*3, h - unit*11, 1, paint);
			bufferCanvas.drawCircle(unit*4, h - unit*11, 1, paint);
	
			// The path is not reset between stems, so each drawPath strokes the earlier stems
			// again over the same pixels.
			path.moveTo(w/5+unit*4, h);
			path.lineTo(w/5+unit*4, h - unit*10);
			bufferCanvas.drawPath(path, paint);
			rad = unit;
			bounds.set(w/5+unit*4-rad, h - unit*12, w/5+unit*4+rad, h - unit*10);
			bufferCanvas.drawArc(bounds, 90, 180, false, paint);
			bufferCanvas.drawCircle(w/5+unit*4, h - unit*11, 1, paint);
			bufferCanvas.drawCircle(w/5+unit*5, h - unit*11, 1, paint);
			bufferCanvas.drawCircle(w/5+unit*6, h - unit*11, 1, paint);
	
			path.moveTo(w-w/5-unit*4, h);
			path.lineTo(w-w/5-unit*4, h - unit*10);
			bufferCanvas.drawPath(path, paint);
			rad = unit;
			bounds.set(w-w/5-unit*4-rad, h - unit*12, w-w/5-unit*4+rad, h - unit*10);
			bufferCanvas.drawArc(bounds, -90, 180, false, paint);
			bufferCanvas.drawCircle(w-w/5-unit*4, h - unit*11, 1, paint);
			bufferCanvas.drawCircle(w-w/5-unit*5, h - unit*11, 1, paint);
			bufferCanvas.drawCircle(w-w/5-unit*6, h - unit*11, 1, paint);
	
			path.moveTo(w-unit*2, h);
			path.lineTo(w-unit*2, h - unit*10);
			bufferCanvas.drawPath(path, paint);
			rad = unit;
			bounds.set(w-unit*2-rad, h - unit*12, w-unit*2+rad, h - unit*10);
			bufferCanvas.drawArc(bounds, -90, 180, false, paint);
			bufferCanvas.drawCircle(w-unit*2, h - unit*11, 1, paint);
			bufferCanvas.drawCircle(w-unit*3, h - unit*11, 1, paint);
			bufferCanvas.drawCircle(w-unit*4, h - unit*11, 1, paint);
	
			// The centre stem gets a full filled circle, drawn once sharp and then again with a
			// blur of radius unit to give it a glow.
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			path.reset();
	
			path.moveTo(w/2, h);
			path.lineTo(w/2, h - unit*10);
			bufferCanvas.drawPath(path, paint);
			rad = unit;
			bounds.set(w/2-rad, h - unit*12, w/2+rad, h - unit*10);
			bufferCanvas.drawArc(bounds, 0, 360, false, paint);
			paint.setMaskFilter(new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL));
			bufferCanvas.drawArc(bounds, 0, 360, false, paint);
			// The frame that builds the buffer also draws it, so it looks the same as later cached
			// frames.
			canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
		}
		else {
			canvas.drawBitmap(buffer, 0, 0, bitmapPaint);			
		}
	}	


	/**
	 * Recycling frees the old bitmap's pixel memory at once, and setting buffer to null makes the
	 * next onDraw build a new bitmap at the new width and height.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if (buffer != null) {
			buffer.recycle();
			buffer = null;
		}
	}
	
}
