package com.lw.hitechlauncher.pro.wallpaper;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class WallPaperView extends RelativeLayout {


	SharedPreferences prefs;

	int density = 1;

	// Draws the glowing frame panels along the screen edges.
	private void drawOrnament(int screenWidth, int screenHeight, String wallPaperColor, Canvas canvas) {
		// All frame geometry scales from this unit, with integer division throughout. For example,
		// a 1080-wide screen gives unit 30, u2 60, halfPixel 10 and u3p2 45, and a 1920-high
		// screen gives sh8 240 and sh4 480. Any width under 35 collapses every unit-based offset
		// to 0.
		int unit = screenWidth / 35;
		int u2 = unit * 2;
		int u3 = unit * 3;
		int u4 = unit * 4;
		int u5 = unit * 5;
		int u7 = unit * 7;
		int u9 = unit * 9;
		int halfPixel = unit / 3;
		int u3p2 = u3 / 2;
		int sw2 = screenWidth / 2;
		int sw3 = screenWidth / 3;
		int sw4 = screenWidth / 4;
		int u6 = unit * 6;
		int sw5 = screenWidth / 5;
		int sw10 = screenWidth / 10;
		int sw3m2 = (screenWidth * 2) / 3;
		int sw4m3 = (screenWidth * 3) / 4;
		int sh8 = screenHeight / 8;
		int sh4 = screenHeight / 4;
		int sh5 = screenHeight / 5;
		int sh10 = screenHeight / 10;
		int sh3m2 = (screenHeight * 2) / 3;
		int sh5m4 = (screenHeight * 4) / 5;


		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);
		// wallPaperColor must be six hex digits (RRGGBB) with no leading '#'. The other paints
		// here prepend a two-digit alpha, and Color.parseColor throws IllegalArgumentException
		// unless the result has exactly 6 or 8 digits, so an 8-digit input fails on those lines.
		paint.setColor(Color.parseColor("#"+wallPaperColor));
		paint.setStrokeWidth(4.0f);
		paint.setStyle(Paint.Style.STROKE);

		Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// This copies the anti-alias, dither and STROKE style from paint, so only the colour,
		// width and blur below differ.
		secondaryPaint.set(paint);
		// The alpha byte 0x80 (128 of 255) makes this about 50% opaque. Combined with the blur, it
		// draws a soft glow outline rather than a hard edge.
		secondaryPaint.setColor(Color.parseColor("#80"+wallPaperColor));
		secondaryPaint.setStrokeWidth(3.0f);
		secondaryPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));


		Path topPath = new Path();
		topPath.moveTo(0, 0);
		topPath.lineTo(0, sh8);
		topPath.lineTo(sw10, sh8);
		topPath.lineTo(sw10, sh8 - unit);
		topPath.lineTo(sw5, sh8 - sh8 / 2);
		topPath.lineTo(sw5, sh8 * 3 / 2 - unit);
		topPath.lineTo(sw5 + unit, u2);
		topPath.lineTo(screenWidth - sw2, u2);
		topPath.lineTo(screenWidth - sw2 + unit, unit);
		topPath.lineTo(screenWidth - sw4, unit);
		topPath.lineTo(screenWidth - sw4 + u2, u3);
		topPath.lineTo(screenWidth - sw4 + u2, sh8 - unit);
		topPath.lineTo(screenWidth - unit, sh8 - unit);
		topPath.lineTo(screenWidth - unit, sh4);
		topPath.lineTo(screenWidth, sh4);
		topPath.lineTo(screenWidth, u2);
		topPath.lineTo(screenWidth - unit, 0);
		topPath.lineTo(0, 0);
		// The blurred outline is drawn before the fill, so the translucent fill sits on top of the
		// inner half of the glow.
		canvas.drawPath(topPath, secondaryPaint);
		Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The alpha byte 0x1A (26 of 255) makes this roughly a 10% tint, so the panels barely
		// shade the area behind them.
		fillPaint.setColor(Color.parseColor("#1A"+wallPaperColor));
		fillPaint.setStyle(Paint.Style.FILL);
		canvas.drawPath(topPath, fillPaint);


		Path rightPath = new Path();
		rightPath.moveTo(screenWidth, sh4 - unit);
		rightPath.lineTo(screenWidth - sw4, sh8 - sh8);
		rightPath.lineTo(screenWidth - sw4, sh8);
		rightPath.lineTo(screenWidth - u3, sh8 + sh8);
		rightPath.lineTo(screenWidth - u3, screenHeight - sh10);
		rightPath.lineTo(screenWidth, screenHeight - unit);
		rightPath.lineTo(screenWidth, sh8 + sh8 - u3);
		rightPath.lineTo(screenWidth - sw4 + u3, sh8 - u3);
		rightPath.lineTo(screenWidth - unit, sh8 - sh8);
		rightPath.lineTo(screenWidth, sh8 - sh8);
		rightPath.lineTo(screenWidth, sh4 - unit);


		canvas.drawPath(rightPath, secondaryPaint);
		canvas.drawPath(rightPath, fillPaint);


		Path bottomPath = new Path();
		bottomPath.moveTo(0, screenHeight);
		bottomPath.lineTo(0, screenHeight - u3);
		bottomPath.lineTo(sw4, screenHeight - u3);
		bottomPath.lineTo(sw4 + unit, screenHeight - u5);
		bottomPath.lineTo(sw2 + unit, screenHeight - u5);
		bottomPath.lineTo(sw2 + u4, screenHeight - u9);
		bottomPath.lineTo(screenWidth - u3, screenHeight - u9);
		bottomPath.lineTo(screenWidth, screenHeight - u7);
		bottomPath.lineTo(screenWidth, screenHeight);
		bottomPath.lineTo(0, screenHeight);
		canvas.drawPath(bottomPath, secondaryPaint);
		canvas.drawPath(bottomPath, fillPaint);


		Path topLeftPath = new Path();
		topLeftPath.moveTo(0, sh5);
		topLeftPath.lineTo(u2, sh5 + u2);
		topLeftPath.lineTo(u2, sh4 + u3);
		topLeftPath.lineTo(u4, sh4 + u5);
		topLeftPath.lineTo(u4, sh8 - unit);
		topLeftPath.lineTo(u2, sh8 + unit);
		topLeftPath.lineTo(u2, sh3m2);
		topLeftPath.lineTo(halfPixel, sh3m2 + unit);
		topLeftPath.lineTo(halfPixel, sh5m4);
		topLeftPath.lineTo(u3p2, sh5m4 + unit);
		topLeftPath.lineTo(u3p2, screenHeight - u5);
		topLeftPath.lineTo(halfPixel, screenHeight - u4);
		topLeftPath.lineTo(halfPixel, screenHeight);
		topLeftPath.lineTo(0, screenHeight);
		topLeftPath.lineTo(0, sh8);
		topLeftPath.lineTo(u2, sh8 - u2);
		topLeftPath.lineTo(u2, sh4 + u6);
		topLeftPath.lineTo(0, sh4 + u4);
		topLeftPath.lineTo(0, sh5);
		canvas.drawPath(topLeftPath, secondaryPaint);
		canvas.drawPath(topLeftPath, fillPaint);
		// sidePath holds open polylines. The fill paint is switched to STROKE first because FILL
		// would close each polyline into a shaded polygon.
		fillPaint.setStyle(Paint.Style.STROKE);

		Path sidePath = new Path();
		sidePath.moveTo(0, sh4);
		sidePath.lineTo(sw4, sh4);
		sidePath.lineTo(sw4 + u2, sh4 - u2);
		sidePath.lineTo(sw4m3, sh4 - u2);
		// Each moveTo starts a separate, unconnected subpath, which lets all four leader lines go
		// out in one drawPath call.
		sidePath.moveTo(screenWidth, sh8 + u3);
		sidePath.lineTo(sw4m3, sh8 + u3);
		sidePath.lineTo(sw4m3 - u2, sh8 + u5);
		sidePath.lineTo(sw4, sh8 + u5);
		sidePath.moveTo(0, sh8 - u6);
		sidePath.lineTo(sw3 - u2, sh8 - u6);
		sidePath.moveTo(screenWidth, sh8 - u6);
		sidePath.lineTo(sw3m2 + u2, sh8 - u6);

		canvas.drawPath(sidePath, secondaryPaint);
		canvas.drawPath(sidePath, fillPaint);
		// The circles are drawn as solid dots. Each centre matches the free end of one sidePath
		// polyline above, so moving a line end means moving its dot too.
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		// The radius is a fixed 20 pixels and does not scale with unit, so the dots look
		// relatively larger on small screens.
		canvas.drawCircle(sw4m3, sh4 - u2, 20, fillPaint);
		canvas.drawCircle(sw4, sh8 + u5, 20, fillPaint);
		canvas.drawCircle(sw3 - u2, sh8 - u6, 20, fillPaint);
		canvas.drawCircle(sw3m2 + u2, sh8 - u6, 20, fillPaint);
	}

	// Draws the circuit-board style grid lines with glowing nodes.
	private void drawGridPattern(int screenWidth, int screenHeight, String wallPaperColor, Canvas canvas) {
		// The grid uses its own scale, separate from the ornament. For a 1080x1920 screen, u1 is
		// 43, h1 is 120, h2 is 53 and s3 is 24. The lowest left row, h1 + 31 * h2 = 1763, then
		// stays inside the 1920 height.
		int u1 = screenWidth / 25;
		int h1 = screenHeight / 16;
		int h2 = screenHeight / 36;
		int s3 = screenWidth / 45;
		int strokeWidth = screenWidth / 40;
		if(strokeWidth < 0) {
			strokeWidth = 2;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Path path = new Path();

		// The alpha byte 0x33 (51 of 255) draws the traces at about 20% opacity, keeping them
		// fainter than the nodes.
		paint.setColor(Color.parseColor("#33"+wallPaperColor));
		paint.setStyle(Paint.Style.STROKE);
		// The division by 3 is integer division done before conversion to float. A width of 27
		// gives 9, and any strokeWidth under 3 gives 0, which Paint draws as a hairline.
		paint.setStrokeWidth(strokeWidth/3);

		// Every trace starts with moveTo, so the whole grid is one multi-subpath Path drawn in a
		// single call. Each trace runs from an edge inward, with a jog of s3/15 or s3/2 at the
		// corners.
		path.moveTo(u1, 0);
		path.lineTo(u1, h1);
		path.lineTo(0, h1);
		path.moveTo(2 * u1, 0);
		path.lineTo(2 * u1, h1 + h2 );
		path.lineTo(0, h1 + h2);
		path.moveTo(3 * u1, 0);
		path.lineTo(3 * u1, h1 + 2 * h2 );
		path.lineTo(0, h1 + 2 * h2);
		path.moveTo(4 * u1, 0);
		path.lineTo(4 * u1, h1 + 2 * h2 + s3/2);
		path.lineTo(3 * u1 + s3/15, h1 + 3 * h2);
		path.lineTo(0, h1 + 3 * h2);
		path.moveTo(5 * u1, 0);
		path.lineTo(5 * u1, h1 + 2 * h2 + s3/2);
		path.lineTo(3 * u1 + s3/15, h1 + 4 * h2);
		path.lineTo(0, h1 + 4 * h2);
		path.moveTo(6 * u1, 0);
		path.lineTo(6 * u1, h1 + 2 * h2 + s3/2);
		path.lineTo(3 * u1 + s3/15, h1 + 5 * h2);
		path.lineTo(0, h1 + 5 * h2);
		path.moveTo(7 * u1, 0);
		path.lineTo(7 * u1, h1 + 6 * h2);
		path.lineTo(0, h1 + 6 * h2);
		path.moveTo(8 * u1, 0);
		path.lineTo(8 * u1, h1 + h2 * 6 + s3/2);
		path.lineTo(7 * u1 + s3/15, h1 + 7 * h2);
		path.lineTo(0, h1 + 7 * h2);
		path.moveTo(9 * u1, 0);
		path.lineTo(9 * u1, h1 + h2 * 6 + s3/2);
		path.lineTo(7 * u1 + s3/15, h1 + 8 * h2);
		path.lineTo(0, h1 + 8 * h2);
		path.moveTo(10 * u1, 0);
		path.lineTo(10 * u1, h1 + h2 * 6 + s3/2);
		path.lineTo(7 * u1 + s3/15, h1 + 9 * h2);
		path.lineTo(0, h1 + 9 * h2);
		path.moveTo(11 * u1, 0);
		path.lineTo(11 * u1, h1 + h2 * 6 + s3/2);
		path.lineTo(7 * u1 + s3/15, h1 + 10 * h2);
		path.lineTo(0, h1 + 10 * h2);
		path.moveTo(12 * u1, 0);
		path.lineTo(12 * u1, h1 + 4 * h2);
		path.moveTo(0, h1 + 11 * h2);
		path.lineTo(3 * u1, h1 + 11 * h2);
		path.lineTo(3 * u1, h1 + 23 * h2);
		path.lineTo(0, h1 + 23 * h2);
		path.moveTo(0, h1 + 12 * h2);
		path.lineTo(2 * u1, h1 + 12 * h2);
		path.lineTo(2 * u1, h1 + 22 * h2);
		path.lineTo(0, h1 + 22 * h2);
		path.moveTo(0, h1 + 13 * h2);
		path.lineTo(u1, h1 + 13 * h2);
		path.lineTo(u1, h1 + 21 * h2);
		path.lineTo(0, h1 + 21 * h2);

		// These traces cross diagonally from the left edge down to the bottom edge. Their x
		// positions are measured from screenWidth, so they follow the right side on wider screens.
		path.moveTo(0, h1 + 24 * h2);
		path.lineTo(5 * u1 + s3, h1 + 24 * h2);
		path.lineTo(screenWidth - 5 * u1, screenHeight - 2 * h2 - s3/2);
		path.lineTo(screenWidth - 5 * u1, screenHeight);
		path.moveTo(0, h1 + 27 * h2);
		path.lineTo(9 * u1, h1 + 27 * h2);
		path.lineTo(screenWidth - 8 * u1 + 2 * s3, screenHeight - 2 * h2);
		path.lineTo(screenWidth - 8 * u1 + 2 * s3, screenHeight);
		path.moveTo(0, h1 + 28 * h2);
		path.lineTo(9 * u1, h1 + 28 * h2);
		path.lineTo(screenWidth - 9 * u1 + s3, screenHeight - 2 * h2);
		path.lineTo(screenWidth - 9 * u1 + s3, screenHeight);
		path.moveTo(0, h1 + 29 * h2);
		path.lineTo(9 * u1, h1 + 29 * h2);
		path.lineTo(screenWidth - 10 * u1, screenHeight - 2 * h2);
		path.lineTo(screenWidth - 10 * u1, screenHeight);
		path.moveTo(0, h1 + 30 * h2);
		path.lineTo(9 * u1, h1 + 30 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, screenHeight - 2 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, screenHeight);
		path.moveTo(0, h1 + 31 * h2);
		path.lineTo(9 * u1, h1 + 31 * h2);
		path.lineTo(screenWidth - 12 * u1 - 2 * s3, screenHeight - 2 * h2 + s3/2);
		path.lineTo(screenWidth - 12 * u1 - 2 * s3, screenHeight);
		path.moveTo(0, screenHeight - h2);
		path.lineTo(5 * u1, screenHeight - h2);
		path.lineTo(5 * u1, screenHeight);
		path.moveTo(0, screenHeight - 2 * h2 - s3/2);
		path.lineTo(9 * u1, screenHeight - 2 * h2 - s3/2);
		// The right-edge traces step down by h2 and inward by u1, giving nested L-shapes that end
		// on the top edge.
		path.moveTo(screenWidth, h2);
		path.lineTo(screenWidth - 4 * u1, h2);
		path.lineTo(screenWidth - 4 * u1, 0);
		path.moveTo(screenWidth, 2 * h2);
		path.lineTo(screenWidth - 5 * u1, 2 * h2);
		path.lineTo(screenWidth - 5 * u1, 0);
		path.moveTo(screenWidth, 3 * h2);
		path.lineTo(screenWidth - 6 * u1, 3 * h2);
		path.lineTo(screenWidth - 6 * u1, 0);
		path.moveTo(screenWidth, 4 * h2);
		path.lineTo(screenWidth - 7 * u1, 4 * h2);
		path.lineTo(screenWidth - 7 * u1, 0);
		path.moveTo(screenWidth, 5 * h2);
		path.lineTo(screenWidth - 8 * u1, 5 * h2);
		path.lineTo(screenWidth - 8 * u1, 0);
		path.moveTo(screenWidth, 6 * h2);
		path.lineTo(screenWidth - 8 * u1 - s3/2, 6 * h2);
		path.lineTo(screenWidth - 9 * u1 - s3/20, 5 * h2 + s3/2);
		path.lineTo(screenWidth - 9 * u1, 0);
		path.moveTo(screenWidth, 7 * h2);
		path.lineTo(screenWidth - 8 * u1 - s3/2, 7 * h2);
		path.lineTo(screenWidth - 10 * u1 - s3/20, 5 * h2 + s3/2);
		path.lineTo(screenWidth - 10 * u1, 0);
		path.moveTo(screenWidth, 8 * h2);
		path.lineTo(screenWidth - 11 * u1, 8 * h2);
		path.lineTo(screenWidth - 11 * u1, 0);
		path.moveTo(screenWidth - 12 * u1, 0);
		path.lineTo(screenWidth - 12 * u1, 6 * h2 + s3/2);
		// The longer traces start at the right edge, wrap through the middle and return to the
		// right edge near the bottom. Their turning points line up with the node circles at 4 *
		// u1, so changing one breaks the visual connection.
		path.moveTo(screenWidth, 9 * h2);
		path.lineTo(screenWidth - 11 * u1 + s3, 9 * h2);
		path.lineTo(screenWidth - 11 * u1 + s3, h1 + 12 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, h1 + 13 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, h1 + 13 * h2);
		path.lineTo(4 * u1, h1 + 13 * h2);
		path.lineTo(4 * u1, h1 + 22 * h2);
		path.lineTo(screenWidth - 4 * u1, screenHeight - 3 * h2);
		path.lineTo(screenWidth, screenHeight - 3 * h2);
		path.moveTo(screenWidth, 10 * h2);
		path.lineTo(screenWidth - 10 * u1 + s3, 10 * h2);
		path.lineTo(screenWidth - 10 * u1 + s3, h1 + 12 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, h1 + 14 * h2);
		path.lineTo(5 * u1, h1 + 14 * h2);
		path.lineTo(5 * u1, h1 + 22 * h2 - s3);
		path.lineTo(screenWidth - 4 * u1, screenHeight - 4 * h2);
		path.lineTo(screenWidth, screenHeight - 4 * h2);
		path.moveTo(screenWidth, 11 * h2);
		path.lineTo(screenWidth - 9 * u1 + s3, 11 * h2);
		path.lineTo(screenWidth - 9 * u1 + s3, h1 + 12 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, h1 + 15 * h2);
		path.lineTo(6 * u1, h1 + 15 * h2);
		path.lineTo(6 * u1, h1 + 21 * h2);
		path.lineTo(screenWidth - 4 * u1, screenHeight - 5 * h2);
		path.lineTo(screenWidth, screenHeight - 5 * h2);
		path.moveTo(screenWidth, 12 * h2);
		path.lineTo(screenWidth - 8 * u1 + s3, 12 * h2);
		path.lineTo(screenWidth - 8 * u1 + s3, h1 + 12 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, h1 + 16 * h2);
		path.lineTo(7 * u1, h1 + 16 * h2);
		path.lineTo(7 * u1, h1 + 21 * h2 - s3);
		path.lineTo(screenWidth - 15 * u1, screenHeight - 12 * h2);
		path.lineTo(screenWidth - 3 * u1 - 2 * s3, screenHeight - 12 * h2);
		path.lineTo(screenWidth - 3 * u1, screenHeight - 11 * h2);
		path.lineTo(screenWidth - 3 * u1, screenHeight - 6 * h2);
		path.lineTo(screenWidth, screenHeight - 6 * h2);
		path.moveTo(screenWidth, 13 * h2);
		path.lineTo(screenWidth - 7 * u1 + s3, 13 * h2);
		path.lineTo(screenWidth - 7 * u1 + s3, h1 + 12 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, h1 + 17 * h2);
		path.lineTo(8 * u1, h1 + 17 * h2);
		path.lineTo(8 * u1, h1 + 20 * h2);
		path.lineTo(screenWidth - 15 * u1, screenHeight - 13 * h2);
		path.lineTo(screenWidth - 2 * u1 - 2 * s3, screenHeight - 13 * h2);
		path.lineTo(screenWidth - 2 * u1, screenHeight - 12 * h2);
		path.lineTo(screenWidth - 2 * u1, screenHeight - 7 * h2);
		path.lineTo(screenWidth, screenHeight - 7 * h2);
		path.moveTo(screenWidth, 14 * h2);
		path.lineTo(screenWidth - 6 * u1 + s3, 14 * h2);
		path.lineTo(screenWidth - 6 * u1 + s3, h1 + 12 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, h1 + 18 * h2);
		path.lineTo(9 * u1, h1 + 18 * h2);
		path.lineTo(9 * u1, h1 + 19 * h2 + s3);
		path.lineTo(screenWidth - 15 * u1, screenHeight - 14 * h2);
		path.lineTo(screenWidth - 2 * u1 - 2 * s3, screenHeight - 14 * h2);
		path.lineTo(screenWidth - u1, screenHeight - 12 * h2);
		path.lineTo(screenWidth - u1, screenHeight - 8 * h2);
		path.lineTo(screenWidth, screenHeight - 8 * h2);
		path.moveTo(screenWidth, 15 * h2);
		path.lineTo(screenWidth - 5 * u1, 15 * h2);
		path.lineTo(screenWidth - 11 * u1 - s3, h1 + 19 * h2 + s3);
		path.lineTo(screenWidth - 3 * u1, h1 + 19 * h2 + s3);
		path.lineTo(screenWidth - u1, h1 + 21 * h2 + s3);
		path.lineTo(screenWidth, h1 + 21 * h2 + s3);
		path.moveTo(screenWidth, 16 * h2);
		path.lineTo(screenWidth - 4 * u1 - s3, 16 * h2);
		path.lineTo(screenWidth - 10 * u1 + s3, h1 + 19 * h2 - s3/2);
		path.lineTo(screenWidth - 3 * u1, h1 + 19 * h2 - s3/2);
		path.lineTo(screenWidth - u1, h1 + 20 * h2 + s3);
		path.lineTo(screenWidth, h1 + 20 * h2 + s3);
		path.moveTo(screenWidth, 17 * h2);
		path.lineTo(screenWidth - 3 * u1 - 2 * s3, 17 * h2);
		path.lineTo(screenWidth - 5 * u1, h1 + 16 * h2 - s3/2);
		path.lineTo(screenWidth - 5 * u1, h1 + 17 * h2);
		path.lineTo(screenWidth - 4 * u1, h1 + 18 * h2);
		path.lineTo(screenWidth, h1 + 18 * h2);
		path.moveTo(screenWidth, 18 * h2);
		path.lineTo(screenWidth - 3 * u1, 18 * h2);
		path.moveTo(screenWidth, 19 * h2);
		path.lineTo(screenWidth - 3 * u1, 19 * h2);
		canvas.drawPath(path, paint);

		// The alpha byte 0x4D (77 of 255) is about 30% opacity. With a radius-5 blur, these discs
		// form the soft halo of each node.
		paint.setColor(Color.parseColor("#4D"+wallPaperColor));
		paint.setStyle(Paint.Style.FILL);
		paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
		// The node centres in this list must match the trace endpoints and corners above. They are
		// repeated in the white-core list below, so both lists need to change together.
		canvas.drawCircle(4 * u1, h1 + h2 + s3/2, s3, paint);
		canvas.drawCircle(5 * u1, h1, s3, paint);
		canvas.drawCircle(u1 + s3/15, h1 + 5 * h2, s3, paint);
		canvas.drawCircle(3 * u1, h1 + 5 * h2, s3, paint);
		canvas.drawCircle(5 * u1 + s3, h1 + 24 * h2, s3, paint);
		canvas.drawCircle(3 * u1, h1 + 31 * h2, s3, paint);
		canvas.drawCircle(5 * u1, h1 + 31 * h2, s3, paint);
		canvas.drawCircle(12 * u1, h1 + 4 * h2, s3, paint);
		canvas.drawCircle(9 * u1, screenHeight - 2 * h2 - s3/2, s3, paint);
		canvas.drawCircle(4 * u1, h1 + 13 * h2, s3, paint);
		canvas.drawCircle(4 * u1, h1 + 16 * h2, s3, paint);
		canvas.drawCircle(4 * u1, h1 + 19 * h2, s3, paint);
		canvas.drawCircle(4 * u1, h1 + 22 * h2, s3, paint);
		canvas.drawCircle(screenWidth - 12 * u1, 6 * h2 + s3/2, s3, paint);
		canvas.drawCircle(screenWidth - 3 * u1, 19 * h2, s3, paint);
		canvas.drawCircle(screenWidth - 3 * u1, 18 * h2, s3, paint);
		canvas.drawCircle(screenWidth - 3 * u1, 3 * h2, s3, paint);
		canvas.drawCircle(screenWidth - 11 * u1, 8 * h2, s3, paint);
		canvas.drawCircle(screenWidth - 8 * u1, 8 * h2, s3, paint);
		canvas.drawCircle(screenWidth - 5 * u1, 8 * h2, s3, paint);
		canvas.drawCircle(screenWidth - 7 * u1, 5 * h2, s3, paint);
		canvas.drawCircle(screenWidth - 4 * u1, screenHeight - 3 * h2, s3, paint);
		// The blur is cleared before the cores are drawn, so the inner dots keep a sharp edge
		// inside the blurred halo.
		paint.setMaskFilter(null);

		// The cores are translucent white rather than tinted, so they read as highlights whatever
		// the wallpaper colour is.
		paint.setColor(Color.parseColor("#4DFFFFFF"));

		// Each core is half the halo radius, so with s3 24 a 12-pixel core sits inside a 24-pixel
		// glow. An s3 of 1 makes the core radius 0, and nothing is drawn.
		canvas.drawCircle(4 * u1, h1 + h2 + s3/2, s3/2, paint);
		canvas.drawCircle(5 * u1, h1, s3/2, paint);
		canvas.drawCircle(u1 + s3/15, h1 + 5 * h2, s3/2, paint);
		canvas.drawCircle(3 * u1 + s3/15, h1 + 5 * h2, s3/2, paint);
		canvas.drawCircle(5 * u1 + s3, h1 + 24 * h2, s3/2, paint);
		canvas.drawCircle(3 * u1, h1 + 31 * h2, s3/2, paint);
		canvas.drawCircle(5 * u1, h1 + 31 * h2, s3/2, paint);
		canvas.drawCircle(12 * u1, h1 + 4 * h2, s3/2, paint);
		canvas.drawCircle(9 * u1, screenHeight - 2 * h2 - s3/2, s3/2, paint);
		canvas.drawCircle(4 * u1, h1 + 13 * h2, s3/2, paint);
		canvas.drawCircle(4 * u1, h1 + 16 * h2, s3/2, paint);
		canvas.drawCircle(4 * u1, h1 + 19 * h2, s3/2, paint);
		canvas.drawCircle(4 * u1, h1 + 22 * h2, s3/2, paint);
		canvas.drawCircle(screenWidth - 12 * u1, 6 * h2 + s3/2, s3/2, paint);
		canvas.drawCircle(screenWidth - 3 * u1, 19 * h2, s3/2, paint);
		canvas.drawCircle(screenWidth - 3 * u1, 18 * h2, s3/2, paint);
		canvas.drawCircle(screenWidth - 3 * u1, 3 * h2, s3/2, paint);
		canvas.drawCircle(screenWidth - 11 * u1, 8 * h2, s3/2, paint);
		canvas.drawCircle(screenWidth - 8 * u1, 8 * h2, s3/2, paint);
		canvas.drawCircle(screenWidth - 5 * u1, 8 * h2, s3/2, paint);
		canvas.drawCircle(screenWidth - 7 * u1, 5 * h2, s3/2, paint);
		canvas.drawCircle(screenWidth - 4 * u1, screenHeight - 3 * h2, s3/2, paint);
	}
}
