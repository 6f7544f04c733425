/*
 * Draws a line pattern around the edges of the view in one color: small closed shapes at the top
 * and bottom of each side, joined by solid lines to a second shape a third of the way in, plus
 * horizontal connectors from the corners to w / 3 and 2w / 3. Dashed lines join these inner pieces
 * across the middle of each edge. Every size derives from a unit of w / 60. The pattern is
 * rendered once into an offscreen bitmap, which onDraw then copies on each frame. onSizeChanged
 * discards the bitmap, so the next draw rebuilds it.
 */
package com.lw.hitechlauncher.pro.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class HexPatternView extends RelativeLayout {

	Paint strokePaint;
	RectF bounds;
	Path path;

	Bitmap buffer = null;
	Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Canvas bufferCanvas = null;

	/**
	 * Hex digits without a leading '#'; Color.parseColor throws IllegalArgumentException if "#"
	 * plus this value is not a valid hex color.
	 */
	String colorHex;

	public HexPatternView(Context context, String color) {
		super(context);
		colorHex = color;
		bounds = new RectF();
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		int w = getWidth();
		int h = getHeight();
		// All offsets scale with the width: w = 600 gives a unit of 10, and any width below 60
		// gives 0, which shrinks every strokeWidth-based offset to nothing.
		int strokeWidth = w / 60;
		if (w == 0 || h == 0) {
			return;
		}

		if (buffer == null) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			// RGB_565 stores no alpha channel, so every pixel of this buffer is opaque when it is
			// copied to the screen.
			buffer = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
			bufferCanvas = new Canvas(buffer);

			bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// A rebuild after a resize starts without the last build's dashes and side lines.
			strokePaint.setPathEffect(null);
			path.reset();
			strokePaint.setColor(Color.parseColor("#" + colorHex));
			// With strokeWidth 10 the lines are 2 px wide; below 4 the width is 0, which Android
			// draws as a hairline.
			strokePaint.setStrokeWidth(strokeWidth / 4);
			strokePaint.setStyle(Style.STROKE);

			// draw hexagon patterns at the four corners
			// on the top left corner
			path.moveTo(strokeWidth * 2, strokeWidth * 7 / 2);
			path.lineTo(strokeWidth * 3, strokeWidth * 3);
			path.lineTo(strokeWidth * 3, 0);
			path.lineTo(strokeWidth, 0);
			path.lineTo(strokeWidth, strokeWidth * 3);
			path.lineTo(strokeWidth * 2, strokeWidth * 7 / 2);
			path.lineTo(strokeWidth * 2, h / 3);
			path.lineTo(strokeWidth * 3, h / 3 - strokeWidth / 2);
			path.lineTo(strokeWidth * 3, h / 3 + strokeWidth / 2);
			path.lineTo(strokeWidth, h / 3 + strokeWidth * 3 / 2);
			path.lineTo(strokeWidth, h / 3 + strokeWidth / 2);
			path.lineTo(strokeWidth * 2, h / 3);
			bufferCanvas.drawPath(path, strokePaint);

			// on the bottom left corner
			path.moveTo(strokeWidth * 2, h - strokeWidth * 7 / 2);
			path.lineTo(strokeWidth * 3, h - strokeWidth * 3);
			path.lineTo(strokeWidth * 3, h);
			path.lineTo(strokeWidth, h);
			path.lineTo(strokeWidth, h - strokeWidth * 3);
			path.lineTo(strokeWidth * 2, h - strokeWidth * 7 / 2);
			path.lineTo(strokeWidth * 2, h - h / 3);
			path.lineTo(strokeWidth * 3, h - h / 3 + strokeWidth / 2);
			path.lineTo(strokeWidth * 3, h - h / 3 - strokeWidth / 2);
			path.lineTo(strokeWidth, h - h / 3 - strokeWidth * 3 / 2);
			path.lineTo(strokeWidth, h - h / 3 - strokeWidth / 2);
			path.lineTo(strokeWidth * 2, h - h / 3);
			bufferCanvas.drawPath(path, strokePaint);

			// on the top right corner
			path.moveTo(w - strokeWidth * 2, strokeWidth * 7 / 2);
			path.lineTo(w - strokeWidth * 3, strokeWidth * 3);
			path.lineTo(w - strokeWidth * 3, 0);
			path.lineTo(w - strokeWidth, 0);
			path.lineTo(w - strokeWidth, strokeWidth * 3);
			path.lineTo(w - strokeWidth * 2, strokeWidth * 7 / 2);
			path.lineTo(w - strokeWidth * 2, h / 3);
			path.lineTo(w - strokeWidth * 3, h / 3 - strokeWidth / 2);
			path.lineTo(w - strokeWidth * 3, h / 3 + strokeWidth / 2);
			path.lineTo(w - strokeWidth, h / 3 + strokeWidth * 3 / 2);
			path.lineTo(w - strokeWidth, h / 3 + strokeWidth / 2);
			path.lineTo(w - strokeWidth * 2, h / 3);
			bufferCanvas.drawPath(path, strokePaint);

			// on the bottom right corner
			path.moveTo(w - strokeWidth * 2, h - strokeWidth * 7 / 2);
			path.lineTo(w - strokeWidth * 3, h - strokeWidth * 3);
			path.lineTo(w - strokeWidth * 3, h);
			path.lineTo(w - strokeWidth, h);
			path.lineTo(w - strokeWidth, h - strokeWidth * 3);
			path.lineTo(w - strokeWidth * 2, h - strokeWidth * 7 / 2);
			path.lineTo(w - strokeWidth * 2, h - h / 3);
			path.lineTo(w - strokeWidth * 3, h - h / 3 + strokeWidth / 2);
			path.lineTo(w - strokeWidth * 3, h - h / 3 - strokeWidth / 2);
			path.lineTo(w - strokeWidth, h - h / 3 - strokeWidth * 3 / 2);
			path.lineTo(w - strokeWidth, h - h / 3 - strokeWidth / 2);
			path.lineTo(w - strokeWidth * 2, h - h / 3);
			// The path has not been reset since the first figure, so this call and each later
			// solid one stroke every earlier figure again with the same paint.
			bufferCanvas.drawPath(path, strokePaint);

			// top and bottom connectors
			path.moveTo(strokeWidth * 3, strokeWidth);
			path.lineTo(w / 3, strokeWidth);
			path.lineTo(w / 3 + strokeWidth / 2, strokeWidth / 2);
			path.lineTo(w / 3 + strokeWidth * 3 / 2, strokeWidth / 2);
			path.lineTo(w / 3 + strokeWidth / 2, strokeWidth * 3 / 2);
			path.lineTo(w / 3 - strokeWidth / 2, strokeWidth * 3 / 2);
			path.lineTo(w / 3, strokeWidth);
			bufferCanvas.drawPath(path, strokePaint);

			// Same connector, mirrored from the right edge to 2w / 3 (400 when w = 600).
			path.moveTo(w - strokeWidth * 3, strokeWidth);
			path.lineTo(w - w / 3, strokeWidth);
			path.lineTo(w - w / 3 - strokeWidth / 2, strokeWidth / 2);
			path.lineTo(w - w / 3 - strokeWidth * 3 / 2, strokeWidth / 2);
			path.lineTo(w - w / 3 - strokeWidth / 2, strokeWidth * 3 / 2);
			path.lineTo(w - w / 3 + strokeWidth / 2, strokeWidth * 3 / 2);
			path.lineTo(w - w / 3, strokeWidth);
			bufferCanvas.drawPath(path, strokePaint);

			// The bottom connectors repeat the top pair with each y taken from h.
			path.moveTo(strokeWidth * 3, h - strokeWidth);
			path.lineTo(w / 3, h - strokeWidth);
			path.lineTo(w / 3 + strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(w / 3 + strokeWidth * 3 / 2, h - strokeWidth / 2);
			path.lineTo(w / 3 + strokeWidth / 2, h - strokeWidth * 3 / 2);
			path.lineTo(w / 3 - strokeWidth / 2, h - strokeWidth * 3 / 2);
			path.lineTo(w / 3, h - strokeWidth);
			bufferCanvas.drawPath(path, strokePaint);

			path.moveTo(w - strokeWidth * 3, h - strokeWidth);
			path.lineTo(w - w / 3, h - strokeWidth);
			path.lineTo(w - w / 3 - strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(w - w / 3 - strokeWidth * 3 / 2, h - strokeWidth / 2);
			path.lineTo(w - w / 3 - strokeWidth / 2, h - strokeWidth * 3 / 2);
			path.lineTo(w - w / 3 + strokeWidth / 2, h - strokeWidth * 3 / 2);
			path.lineTo(w - w / 3, h - strokeWidth);
			bufferCanvas.drawPath(path, strokePaint);

			// side connectors
			DashPathEffect dashPath = new DashPathEffect(new float[] { 10, 10 },
					1);
			strokePaint.setPathEffect(dashPath);
			strokePaint.setStrokeWidth(strokeWidth / 4);

			// The reset keeps the dash effect off the solid figures already in the path, so only
			// the four lines below are drawn dashed.
			path.reset();
			// Bridges the gap between the two left shapes: with h = 900 and strokeWidth 10, it
			// runs from y = 320 to 580.
			path.moveTo(strokeWidth * 2, h / 3 + strokeWidth * 2);
			path.lineTo(strokeWidth * 2, h - h / 3 - strokeWidth * 2);
			bufferCanvas.drawPath(path, strokePaint);

			path.moveTo(w - strokeWidth * 2, h / 3 + strokeWidth * 2);
			path.lineTo(w - strokeWidth * 2, h - h / 3 - strokeWidth * 2);
			bufferCanvas.drawPath(path, strokePaint);

			// Joins the two top tabs: with w = 600 and strokeWidth 10, it runs from x = 215 to
			// 385.
			path.moveTo(w / 3 + strokeWidth * 3 / 2, strokeWidth);
			path.lineTo(w - w / 3 - strokeWidth * 3 / 2, strokeWidth);
			bufferCanvas.drawPath(path, strokePaint);

			path.moveTo(w / 3 + strokeWidth * 3 / 2, h - strokeWidth);
			path.lineTo(w - w / 3 - strokeWidth * 3 / 2, h - strokeWidth);
			bufferCanvas.drawPath(path, strokePaint);

			canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
		} else {
			canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
		}
	}

	@Override
	protected void onSizeChanged(int width, int height, int old_width,
			int old_height) {
		// Recycling frees the old pixels. The null check covers a size change that arrives before
		// the first draw.
		super.onSizeChanged(width, height, old_width, old_height);
		if (buffer != null) {
			buffer.recycle();
			buffer = null;
		}
	}
}
