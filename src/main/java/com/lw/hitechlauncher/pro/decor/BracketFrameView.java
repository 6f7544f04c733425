/*
 * Draws a thin rectangular outline with thick L-shaped brackets at the four corners and a short
 * thick bar centred on the top and bottom edges, in a color given as hex digits. onDraw renders
 * the whole frame once into an offscreen bitmap the size of the view, then copies that bitmap to
 * the screen on every frame. onSizeChanged discards the bitmap, so the next onDraw rebuilds it at
 * the new size. The bitmap, its canvas, the paint and the path are state shared by these two
 * callbacks.
 */
package com.lw.hitechlauncher.pro.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.Launcher;

public class BracketFrameView extends RelativeLayout {

	Path path;
	/**
	 * Thickness of the brackets and bars in pixels; the outline uses a quarter of it, and every
	 * offset below is a multiple or half of it.
	 */
	int strokeWidth;
	Paint strokePaint;
	Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Bitmap buffer = null;
	Canvas bufferCanvas = null;

	/**
	 * The constructor always replaces this default; the value is read as hex digits without a
	 * leading '#'.
	 */
	String colorHex = Launcher.themeColor;

	public BracketFrameView(Context context, String color, int strokeWidth) {
		super(context);
		colorHex = color;
		this.strokeWidth = strokeWidth;
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int w = getWidth();
		int h = getHeight();
		if (w == 0 || h == 0) {
			return;
		}

		if (buffer == null) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			// ARGB_4444 keeps an alpha channel, so pixels outside the strokes stay transparent
			// after the CLEAR fill.
			buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			bufferCanvas = new Canvas(buffer);

			bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			// Color.parseColor throws IllegalArgumentException unless "#" plus colorHex forms a
			// #RRGGBB or #AARRGGBB value.
			strokePaint.setColor(Color.parseColor("#" + colorHex));

			// Integer division: a strokeWidth of 8 gives a 2 px outline, and any value below 4
			// gives 0, which Android draws as a one-pixel hairline.
			strokePaint.setStrokeWidth(strokeWidth / 4);
			strokePaint.setStyle(Style.STROKE);
			// A rebuild after a resize drops the last build's segments.
			path.reset();
			// Lines run strokeWidth / 2 in from each edge, so a full-width stroke reaches exactly
			// to the edge; with strokeWidth 8 the line sits at x = 4 and covers 0 to 8.
			path.moveTo(strokeWidth / 2, strokeWidth / 2);
			path.lineTo(w - strokeWidth / 2, strokeWidth / 2);
			path.lineTo(w - strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(strokeWidth / 2, strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			strokePaint.setStrokeWidth(strokeWidth);

			// 1. top-left corner...
			path.reset();
			// Each bracket arm runs strokeWidth * 6 from the edge, e.g. 48 px for a strokeWidth of
			// 8.
			path.moveTo(strokeWidth / 2, strokeWidth * 6);
			path.lineTo(strokeWidth / 2, strokeWidth / 2);
			path.lineTo(strokeWidth * 6, strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			// 2. top-right corner...
			path.moveTo(w - strokeWidth / 2, strokeWidth * 6);
			path.lineTo(w - strokeWidth / 2, strokeWidth / 2);
			path.lineTo(w - strokeWidth * 6, strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			// 3. bottom-right corner...
			path.moveTo(w - strokeWidth / 2, h - strokeWidth * 6);
			path.lineTo(w - strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(w - strokeWidth * 6, h - strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			// 4. bottom-left corner...
			path.moveTo(strokeWidth / 2, h - strokeWidth * 6);
			path.lineTo(strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(strokeWidth * 6, h - strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			// Top and bottom short lines
			path.moveTo(w / 2 - strokeWidth * 4, strokeWidth / 2);
			path.lineTo(w / 2 + strokeWidth * 4, strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			path.moveTo(w / 2 - strokeWidth * 4, h - strokeWidth / 2);
			path.lineTo(w / 2 + strokeWidth * 4, h - strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			// Left and right short lines (added to the path but not drawn)
			path.moveTo(strokeWidth / 2, h / 2 - strokeWidth * 4);
			path.lineTo(strokeWidth / 2, h / 2 + strokeWidth * 4);

			path.moveTo(w - strokeWidth / 2, h / 2 - strokeWidth * 4);
			path.lineTo(w - strokeWidth / 2, h / 2 + strokeWidth * 4);

			canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
		} else {
			canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
		}
	}

	/**
	 * Drops the cached bitmap so that the next onDraw rebuilds it at the new size.
	 */
	@Override
	protected void onSizeChanged(int width, int height, int old_width,
			int old_height) {
		super.onSizeChanged(width, height, old_width, old_height);
		if (buffer != null) {
			buffer.recycle();
			buffer = null;
		}
	}
}
