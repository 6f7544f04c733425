/*
 * Draws a row of 22 vertical bars with random heights, standing on a thick base line along the
 * bottom of the view, in one color. onDraw picks the heights and renders the bars once into an
 * offscreen bitmap, then copies that bitmap on each frame. The bars therefore stay fixed until
 * onSizeChanged discards the bitmap and the next draw picks new heights. Bar positions, bar
 * lengths and stroke widths all come from units of w / 90 and h / 25.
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

import java.util.Random;

public class RandomLinesView extends RelativeLayout {

	Paint linePaint;
	Path path;

	Bitmap buffer = null;
	Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Canvas bufferCanvas = null;

	/**
	 * The constructor always replaces this default with its argument, read as hex digits without a
	 * leading '#'.
	 */
	String colorHex = "00FF00";

	public RandomLinesView(Context context, String color) {
		super(context);
		colorHex = color;
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}

	/**
	 * x is a horizontal unit of w / 90, and y is a vertical unit of h / 25; w is not used here.
	 */
	private void drawRandomLines(Canvas canvas, int w, int h, int x, int y) {

		// A new unseeded Random is created on each call, so each rebuild gives different heights.
		// The five picks range over 0–14, 0–9, 0–6, 0–4 and 0–19 units of y, and several bars
		// share each pick.
		Random random = new Random();
		int r00 = random.nextInt(15);
		int r01 = random.nextInt(10);
		int r02 = random.nextInt(7);
		int r03 = random.nextInt(5);
		int r04 = random.nextInt(20);

		int lastX = 0;

		linePaint.setColor(Color.parseColor("#" + colorHex));
		// With x = 10 the bars are 5 px wide; x below 2 gives 0, which Android draws as a
		// hairline.
		linePaint.setStrokeWidth(x / 2);
		linePaint.setStyle(Style.STROKE);
		lastX = x * 3;
		// The bars sit 4x apart from 3x to 87x, which with w = 900 means x = 10, from 30 to 870
		// pixels, so all 22 fit inside the 90 units of the width.
		canvas.drawLine(lastX, h - x, x * 3, h / 3 + r03 * y, linePaint);
		canvas.drawLine(x * 7, h - x, x * 7, h / 2 + r02 * y, linePaint);
		canvas.drawLine(x * 11, h - x, x * 11, h / 5 + r00 * y, linePaint);
		canvas.drawLine(x * 15, h - x, x * 15, h / 10 + r00 * y, linePaint);
		canvas.drawLine(x * 19, h - x, x * 19, h - h / 10 - r00 * y, linePaint);
		canvas.drawLine(x * 23, h - x, x * 23, h - h / 5 - r00 * y, linePaint);
		canvas.drawLine(x * 27, h - x, x * 27, h - h / 2 - r01 * y, linePaint);
		canvas.drawLine(x * 31, h - x, x * 31, h / 3 + r01 * y, linePaint);
		canvas.drawLine(x * 35, h - x, x * 35, h / 4 + r04 * y, linePaint);
		canvas.drawLine(x * 39, h - x, x * 39, h / 2 + r04 * y, linePaint);
		canvas.drawLine(x * 43, h - x, x * 43, h / 10 + r04 * y, linePaint);
		canvas.drawLine(x * 47, h - x, x * 47, h / 5 + r04 * y, linePaint);
		canvas.drawLine(x * 51, h - x, x * 51, h / 2 + r03 * y, linePaint);
		canvas.drawLine(x * 55, h - x, x * 55, h / 3 - r01 * y, linePaint);
		canvas.drawLine(x * 59, h - x, x * 59, h - h / 10 - r03 * y, linePaint);
		canvas.drawLine(x * 63, h - x, x * 63, h - h / 5 - r04 * y, linePaint);
		canvas.drawLine(x * 67, h - x, x * 67, h - h / 4 + r02 * y, linePaint);
		canvas.drawLine(x * 71, h - x, x * 71, h - h / 3 + r02 * y, linePaint);
		canvas.drawLine(x * 75, h - x, x * 75, h / 3 + r03 * y, linePaint);
		canvas.drawLine(x * 79, h - x, x * 79, h / 4 - r03 * y, linePaint);
		canvas.drawLine(x * 83, h - x, x * 83, h / 2 + r03 * y, linePaint);
		canvas.drawLine(x * 87, h - x, x * 87, h - h / 5 - r04 * y, linePaint);

		// thick base line along the bottom
		linePaint.setColor(Color.parseColor("#" + colorHex));
		linePaint.setStrokeWidth(x * 2);
		linePaint.setStyle(Style.STROKE);
		path.reset();
		path.moveTo(lastX / 2, h - lastX / 4);
		path.lineTo(x * 88 + x / 2, h - lastX / 4);
		canvas.drawPath(path, linePaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		int w = getWidth();
		int h = getHeight();
		// Computed before the zero check; with w below 90, x is 0 and every bar collapses onto the
		// left edge.
		int x = w / 90;
		int y = h / 25;
		if (w == 0 || h == 0) {
			return;
		}

		if (buffer == null) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			// ARGB_4444 keeps alpha, so the CLEAR fill leaves the area around the bars
			// transparent.
			buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			bufferCanvas = new Canvas(buffer);

			bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			// This is the only call site, so new random heights are chosen only when a fresh
			// buffer is built.
			drawRandomLines(bufferCanvas, w, h, x, y);

			canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
		} else {
			canvas.drawBitmap(buffer, 0, 0, bitmapPaint);
		}
	}

	@Override
	protected void onSizeChanged(int width, int height, int old_width,
			int old_height) {
		// After the bitmap is recycled and set to null, the next onDraw builds a new one at the
		// new size and draws new random bars.
		super.onSizeChanged(width, height, old_width, old_height);
		if (buffer != null) {
			buffer.recycle();
			buffer = null;
		}
	}
}
