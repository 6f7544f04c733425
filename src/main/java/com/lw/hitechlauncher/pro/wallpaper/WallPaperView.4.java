package com.lw.hitechlauncher.pro.wallpaper;
import android.animation.TimeAnimator;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * Draws the animated line-art wallpaper. Static line art is rendered once into cacheBitmap, and
 * only the moving glow stroke is redrawn on every frame.
 */
public class WallPaperView extends RelativeLayout 
{
	
	private static TimeAnimator animator;
	RectF arcBounds;
	float pathLength, dashUnit2, dashUnit3;
	int width, height;//View长宽度
	float baseUnit, gridStepY;
	private Paint glowPaint, linePaint, fillPaint, accentPaint, haloPaint, haloPaint2, glowPaint2;
	
	private Path path, arcPathA;
	Bitmap frameBitmap = null;
	Canvas cacheCanvas = null;
	Bitmap cacheBitmap;
	String colorHex;
	
	/**
	 * Fills canvas with dashed vertical guide lines, then the same lines again as a blurred glow,
	 * then waves. All positions are fractions of w and h, so the layout scales with the view.
	 * Example: w=700 gives unit=20, halfUnit=10, w/10=70.
	 */
	private void drawGrid3(int w, int h, String colorString, Canvas canvas)
	{
		// Integer division makes unit 0 when w is under 35. Then halfUnit and the first stroke
		// width are also 0, which Android draws as a hairline.
		int unit = w/35, unit2 = 2 * unit, unit3 = 3 * unit, halfUnit = unit/2;
		int w2_1 = w /2, w3_1 = w/3, w4_1 = w/4, w5_1 = w/5, w7_1 = w/7, w10_1 = w/10;
		int h2_1 = h /2, h3_1 = h/3, h4_1 = h/4, h5_1 = h/5, h7_1 = h/7, h10_1 = h/10;
		// size derived from the shorter side of the view
		int size = (h < w ? h2_1 - unit : w2_1 - unit) - halfUnit;
		int size4 = size/4, size5 = size/5, size7 = size/7, size8 = size/8, size10 = size/10;
		
		Paint mPaintMask = new Paint(Paint.ANTI_ALIAS_FLAG);
		// colorString must be six hex digits without '#'. The "#33" prefix adds a low alpha, and
		// Color.parseColor throws IllegalArgumentException for any other form.
		mPaintMask.setColor(Color.parseColor("#33"+colorString));
		mPaintMask.setStyle(Paint.Style.STROKE);
		mPaintMask.setPathEffect(new DashPathEffect(new float[] {3, 5}, 10));
		mPaintMask.setStrokeWidth(halfUnit);
		
		canvas.drawLine(w10_1, 0, w10_1, h2_1, mPaintMask);
		canvas.drawLine(w5_1, 0, w5_1, h - h7_1, mPaintMask);
		canvas.drawLine(w3_1 - unit, 0, w3_1 - unit, h7_1, mPaintMask);
		canvas.drawLine(w3_1 + unit3, 0, w3_1 + unit3, h4_1, mPaintMask);
		canvas.drawLine(w2_1 + unit, 0, w2_1 + unit, h3_1, mPaintMask);
		canvas.drawLine(w - w3_1 - unit, 0, w - w3_1 - unit, h2_1 + unit3, mPaintMask);
		canvas.drawLine(w - w4_1, 0, w - w4_1, h - h4_1, mPaintMask);
		canvas.drawLine(w - w7_1, 0, w - w7_1, h2_1 - unit3, mPaintMask);
		canvas.drawLine(w - unit3/2, 0, w - unit - halfUnit, h5_1, mPaintMask);
		
		
		// The Paint is reused for a second pass. The dash effect is cleared and a 30px outer blur
		// is added, so the same lines are drawn again as a soft halo around the dashed ones.
		mPaintMask.set(mPaintMask);
		mPaintMask.setPathEffect(null);
		mPaintMask.setColor(Color.parseColor("#33"+colorString));
		mPaintMask.setStrokeWidth(30);
		mPaintMask.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.OUTER));
		

		canvas.drawLine(w10_1, 0, w10_1, h2_1, mPaintMask);
		canvas.drawLine(w5_1, 0, w5_1, h - h7_1, mPaintMask);
		canvas.drawLine(w3_1 - unit, 0, w3_1 - unit, h7_1, mPaintMask);
		canvas.drawLine(w3_1 + unit3, 0, w3_1 + unit3, h4_1, mPaintMask);
		canvas.drawLine(w2_1 + unit, 0, w2_1 + unit, h3_1, mPaintMask);
		canvas.drawLine(w - w3_1 - unit, 0, w - w3_1 - unit, h2_1 + unit3, mPaintMask);
		canvas.drawLine(w - w4_1, 0, w - w4_1, h - h4_1, mPaintMask);
		canvas.drawLine(w - w7_1, 0, w - w7_1, h2_1 - unit3, mPaintMask);
		canvas.drawLine(w - unit - halfUnit, 0, w - unit - halfUnit, h5_1, mPaintMask);
		

		// Each wave is placed relative to the view size. Its size is a fraction of size, which
		// comes from half the shorter side, so waves fit both in portrait and in landscape.
		drawWave(w - unit3,	h2_1,	size8,	unit);
		drawWave(w - w7_1 - unit,	h - h3_1,	size8,	unit);
		drawWave(w - w4_1 - unit,	h4_1,	size8,	unit);
		drawWave(unit3,	h2_1	+ unit2,	size8,	unit);
		drawWave(w5_1,	h2_1	- unit,	size8,	unit);
		drawWave(w5_1,	h2_1	+ h10_1 - halfUnit,	size8,	unit);
		drawWave(w3_1,	h2_1	+ h5_1,	size4,	unit);
		drawWave(w2_1	+ unit2,	h2_1	+ h7_1,	size7,	unit);
		drawWave(w2_1,	h2_1,	size4,unit);
		drawWave(w2_1,	h10_1,	size10,unit);
		drawWave(w4_1,	h5_1,	size5,unit);
		drawWave(w - w5_1,	h10_1,	size5,unit);
		drawWave(w2_1	- unit2,	h3_1,	size8,unit);

	}


	
	/**
	 * All setPhase methods share one pattern. A dash effect built from pathLength is advanced by
	 * phase, then composed with a CornerPathEffect, so the dash is shifted first and the corners
	 * are rounded afterwards. Calling one with a changing phase makes the lit segment travel along
	 * the path.
	 */
	private void setPhase1(float phase)
	{
		// The dash length is pathLength / 2 inside a period of pathLength, so half the path is lit
		// at any moment.
		PathEffect pathEffect1 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase2(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(0);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_19_1(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_19_2(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		linePaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_19_3(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		fillPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_19_4(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		accentPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_19_5(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		haloPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_19_6(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		haloPaint2.setPathEffect(paintPathEffect);
	}

	private void setPhase_20_1(float phase)
	{
		// A dash as long as the whole period means the entire path is lit, and only the phase
		// offset changes.
		PathEffect pathEffect1 = createDashEffect(1, pathLength, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(0);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		linePaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_20_2(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		fillPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_20_3(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, dashUnit2, dashUnit2, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		accentPaint.setPathEffect(paintPathEffect);
	}

	private void setPhase_20_4(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, dashUnit3, dashUnit3, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		haloPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_20_5(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, dashUnit2, dashUnit2, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		haloPaint2.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_20_6(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength , pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint2.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_21 (float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint.setPathEffect(paintPathEffect);
		fillPaint.setPathEffect(paintPathEffect);
		accentPaint.setPathEffect(paintPathEffect);
	}
	
	private void setPhase_22 (float phase)
	{
		// The first argument here is 400 instead of 1, unlike the other sections. The line, halo
		// and halo2 paints therefore get a different pattern from the fill, accent and glow2
		// paints.
		PathEffect pathEffect1 = createDashEffect(400, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect1 = new ComposePathEffect(pathEffect1, pathEffect2);
		linePaint.setPathEffect(paintPathEffect1);
		haloPaint.setPathEffect(paintPathEffect1);
		haloPaint2.setPathEffect(paintPathEffect1);
		
		PathEffect pathEffect3 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect paintPathEffect2 = new ComposePathEffect(pathEffect3, pathEffect2);
		fillPaint.setPathEffect(paintPathEffect2);
		accentPaint.setPathEffect(paintPathEffect2);
		
		PathEffect pathEffect4 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect paintPathEffect3 = new ComposePathEffect(pathEffect4, pathEffect2);
		glowPaint2.setPathEffect(paintPathEffect3);

	}
	
	private void setPhase_23 (float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		linePaint.setPathEffect(paintPathEffect);
		fillPaint.setPathEffect(paintPathEffect);
		accentPaint.setPathEffect(paintPathEffect);
	
	}

	
	/**
	 * Builds a glow from small arc-shaped stamps. A closed arc shape is repeated every 20px along
	 * the path by PathDashPathEffect, rotated to follow the path direction. The result is then
	 * composed with a travelling dash so only part of the stamps show.
	 */
	private void setPhase_24 (float phase)
	{
		PathEffect pathEffect1 = createDashEffect(baseUnit / 4, pathLength, pathLength, phase, 0);

		float freq = baseUnit / 2;
		float height1 = gridStepY / 2;
		Path path1 = new Path();
		Path arcPath = new Path();
		// arcBounds is reused rather than reallocated, so it must already be non-null before this
		// runs.
		arcBounds.set(7 * freq / 2, 0, freq * 2 + 7 * freq / 2, height1/2);
		arcPath.moveTo(0, height1 / 4);
		// The arc starts at -150 degrees and sweeps 300 degrees, leaving a 60 degree gap that
		// close() joins to give the stamp its shape.
		arcPath.arcTo(this.arcBounds, -150f, +300f);
		arcPath.close();

		PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(
				arcPath, 20, height1/2, PathDashPathEffect.Style.ROTATE);

		PathEffect pathEffect2 = new ComposePathEffect(pathDashPathEffect, pathEffect1);
		glowPaint.setPathEffect(pathEffect2);

	}

	/**
	 * The first call renders the static path into cacheBitmap. Later calls only blit the bitmap
	 * and then draw the animated glow. cacheBitmap has to be reset to null whenever the size or
	 * colours change, otherwise stale art is shown.
	 */
	private void setWallPaper16 (Canvas canvas)
	{
		if (cacheBitmap == null)
		{
			// width and height must be positive by this point, because createBitmap throws for
			// zero sizes. RGB_565 has no alpha channel, so the CLEAR below leaves the bitmap black
			// rather than transparent.
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			cacheCanvas = new Canvas(cacheBitmap);
			cacheCanvas.drawColor(0xFF000000, PorterDuff.Mode.CLEAR);
			
			cacheCanvas.drawPath(path, linePaint);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
		}
		else
		{
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
		}
		

		canvas.drawPath(path, glowPaint);

		// Requests the next frame straight away, which keeps the glow animating continuously while
		// the view is shown.
		invalidate();


	}
	
	private void setWallPaper17 (Canvas canvas)
	{
		if (cacheBitmap == null)
		{
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			cacheCanvas = new Canvas(cacheBitmap);
			cacheCanvas.drawColor(0xFF000000, PorterDuff.Mode.CLEAR);
			cacheCanvas.drawPath(path, linePaint);
			cacheCanvas.drawPath(arcPathA, fillPaint);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
		}
		else
		{
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
		}
		

		canvas.drawPath(path, glowPaint);

		invalidate();

	}
	
	private void setWallPaper18 (Canvas canvas)
	{

		if (cacheBitmap==null)
		{
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			cacheCanvas = new Canvas(cacheBitmap);
			cacheCanvas.drawColor(0xFF000000, PorterDuff.Mode.CLEAR);


			// unit is width/35, and every offset below is a multiple of it or a fraction of the
			// view size. For example, width=700 gives unit=20 and w7=140.
			int unit = width / 35;

			int w2 = 2 * unit, w3 = 3 * unit, w4 = 4 * unit, w5 = 5 * unit, w6 = 6 * unit, w7 = 7 * unit, w10 = 10 * unit;
			int w2_1 = width / 2, w3_1 = width / 3, w5_1 = width / 5, w6_1 = width / 6, w8_1 = width / 8;
			int w4_2 = width * 4 / 5, w5_2 = width * 5 / 6, w7_2 = width * 7 / 8;

			int h2_1 = height / 2, h3_2 = height * 2 / 3, h3_1 = height / 3, h4_1 = height / 4, h5_1 = height / 5, h6_1 = height / 6, h8_1 = height / 8;
			// These use /11 and /13 even though the names read h10_1 and h12_1.
			int h10_1 = height / 11, h12_1 = height / 13;
			int h4_2 = height * 3 / 4, h5_2 = height * 4 / 5, h8_2 = height * 7 / 8, h11_2 = height * 10 /11;
			
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setDither(true);
			// colorHex must be six hex digits. "#1A" gives these traces a low alpha.
			p.setColor(Color.parseColor("#1A"+colorHex));
			p.setStyle(Paint.Style.FILL);
			p.setStrokeWidth(4);

			
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeJoin(Paint.Join.ROUND);
			p.setStrokeCap(Paint.Cap.ROUND);

			// This local path shadows the field. The traced circuit lines are drawn only into the
			// cache, while the glow below still uses the field path.
			Path path = new Path();
			path.moveTo(w6_1, 0);
			path.lineTo(w6_1, h12_1);
			path.lineTo(w6_1 + w3, h12_1);
			path.lineTo(w6_1 + w3, h6_1);
			path.lineTo(w6_1 + w5, h6_1);
			path.lineTo(w6_1 + w5, h4_1 + w2);
			path.lineTo(w6_1 + w2, h4_1 + w2);
			path.lineTo(w6_1 + w2, h4_1 + w7);
			path.lineTo(w6_1 - unit, h4_1 + w7);
			path.lineTo(w6_1 - unit, h2_1 - w4);
			path.lineTo(w6_1 + unit, h2_1 - w4);
			path.lineTo(w6_1 + unit, h3_2 - w4);

			path.moveTo(w2_1, 0);
			path.lineTo(w2_1, h10_1);
			path.lineTo(w2_1 + w5, h10_1);
			path.lineTo(w2_1 + w5, h4_1);
			path.lineTo(w2_1 + w2, h4_1);
			path.lineTo(w2_1 + w2, h4_1 + w7);
			path.lineTo(w2_1, h4_1 + w7);
			path.lineTo(w2_1, h2_1 - w4);
			path.lineTo(w2_1, h2_1 + unit);

			path.moveTo(width - w3, 0);
			path.lineTo(width - w3, h10_1);
			path.lineTo(width - unit, h10_1);
			path.lineTo(width - unit, h4_1 - w4);
			path.lineTo(width - w4, h4_1 - w4);
			path.lineTo(width - w4, h4_1);
			path.lineTo(width - w7, h4_1);
			path.lineTo(width - w7, h4_1 + w6);
			path.lineTo(width - w5, h4_1 + w6);
			path.lineTo(width - w5, h4_1 + w10);
			path.lineTo(width - w3, h4_1 + w10);
			path.lineTo(width - w3, h3_2);

			path.moveTo(w5_2, height);
			path.lineTo(w5_2, height  - w3);
			path.lineTo(w5_2 - w4, height - w3);
			path.lineTo(w5_2 - w4, h5_2);
			path.lineTo(w5_2 - w2, h5_2);
			path.lineTo(w5_2 - w2, height * 4 / 6);
			path.lineTo(w5_2, h3_2);
			path.lineTo(w5_2, h2_1);

			path.moveTo(w2_1 - w3, height);
			path.lineTo(w2_1 - w3, h11_2);
			path.lineTo(w2_1 - unit, h11_2);
			path.lineTo(w2_1 - unit, h4_2 + w4);
			path.lineTo(w2_1 - w4, h4_2 + w4);
			path.lineTo(w2_1 - w4, h4_2);
			path.lineTo(w2_1 - w7, h4_2);
			path.lineTo(w2_1 - w7, h4_2 - w6);
			path.lineTo(w2_1 - w5, h4_2 - w6);
			path.lineTo(w2_1 - w5, h4_2 - w10);
			path.lineTo(w2_1 - w3, h4_2 - w10);
			path.lineTo(w2_1 - w3, h3_1);

			path.moveTo(0, h5_1);
			path.lineTo(w5_1, h5_1);

			path.moveTo(width, h8_2);
			path.lineTo(w4_2, h8_2);

			path.moveTo(w8_1, height);

			path.lineTo(w8_1, h2_1 + unit);
			path.moveTo(width, h3_1 - w2);
			path.lineTo(w7_2, h3_1 - w2);

			path.moveTo(0, h8_2);
			path.lineTo(w3_1, h8_2);
			path.moveTo(w4_2, 0);
			path.lineTo(w4_2, h8_1);

			cacheCanvas.drawPath(path, p);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
			
		}
		else
		{
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
		}
		
		// path here resolves to the field again, because the local path is scoped to the if block.
		canvas.drawPath(path, glowPaint);

		invalidate();


	}

}
