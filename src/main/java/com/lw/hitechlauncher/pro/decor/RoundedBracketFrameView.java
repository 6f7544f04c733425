/*
 * Draws a thin rectangular outline with thick rounded brackets at the four corners and short bars
 * centred on the top and bottom edges, in one color. The brackets reach a quarter of the view's
 * height. Rounded joins, caps and a corner effect soften every vertex. The frame is rendered once
 * into an offscreen bitmap that onDraw then copies on each frame. onSizeChanged discards the
 * bitmap so the next draw rebuilds it at the new size.
 */
package com.lw.hitechlauncher.pro.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class RoundedBracketFrameView extends RelativeLayout {

	Paint strokePaint;
	RectF bounds;
	Path path;
	/**
	 * Bracket thickness in pixels; the outline uses a quarter of it, and the horizontal arms and
	 * bars are multiples of it.
	 */
	int strokeWidth;

	Bitmap buffer = null;
	Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Canvas bufferCanvas = null;

	String colorHex;

	public RoundedBracketFrameView(Context context, String color, int strokeWidth) {
		super(context);
		colorHex = color;
		this.strokeWidth = strokeWidth;
		bounds = new RectF();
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
			buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			bufferCanvas = new Canvas(buffer);

			bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// Color.parseColor throws IllegalArgumentException unless "#" plus colorHex forms a
			// #RRGGBB or #AARRGGBB value.
			strokePaint.setColor(Color.parseColor("#" + colorHex));
			// Integer division: a strokeWidth of 8 gives a 2 px outline, while any value below 4
			// gives 0, which Android draws as a hairline.
			strokePaint.setStrokeWidth(strokeWidth / 4);
			strokePaint.setStyle(Style.STROKE);

			// The round joins, round caps and the 2 px CornerPathEffect stay on the paint, so they
			// also shape the thick brackets and bars drawn later.
			strokePaint.setStrokeJoin(Join.ROUND);
			strokePaint.setStrokeCap(Cap.ROUND);
			strokePaint.setPathEffect(new CornerPathEffect(2));

			// A rebuild after a resize drops the last build's segments.
			path.reset();
			// The strokeWidth / 2 inset lets a full-width stroke reach exactly to the view's edge.
			path.moveTo(strokeWidth / 2, strokeWidth / 2);
			path.lineTo(w - strokeWidth / 2, strokeWidth / 2);
			path.lineTo(w - strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(strokeWidth / 2, strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			strokePaint.setStrokeWidth(strokeWidth);

			// 1. top-left corner...
			path.reset();
			// The vertical arm reaches a quarter of the height (y = 100 when h = 400), while the
			// horizontal arm stays strokeWidth * 6 long.
			path.moveTo(strokeWidth / 2, h / 4);
			path.lineTo(strokeWidth / 2, strokeWidth / 2);
			path.lineTo(strokeWidth * 6, strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			// 2. top-right corner...
			path.moveTo(w - strokeWidth / 2, h / 4);
			path.lineTo(w - strokeWidth / 2, strokeWidth / 2);
			path.lineTo(w - strokeWidth * 6, strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			// 3. bottom-right corner...
			path.moveTo(w - strokeWidth / 2, h - h / 4);
			path.lineTo(w - strokeWidth / 2, h - strokeWidth / 2);
			path.lineTo(w - strokeWidth * 6, h - strokeWidth / 2);
			bufferCanvas.drawPath(path, strokePaint);

			// 4. bottom-left corner...
			path.moveTo(strokeWidth / 2, h - h / 4);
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

	@Override
	protected void onSizeChanged(int width, int height, int old_width,
			int old_height) {
		// The bitmap is recycled and set to null so the next onDraw builds a fresh one sized to
		// the new width and height.
		super.onSizeChanged(width, height, old_width, old_height);
		if (buffer != null) {
			buffer.recycle();
			buffer = null;
		}
	}
}
