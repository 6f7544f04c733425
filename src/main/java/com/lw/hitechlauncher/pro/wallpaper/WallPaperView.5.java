package com.lw.hitechlauncher.pro.wallpaper;
import android.animation.TimeAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;

import java.util.Random;

public class WallPaperView extends RelativeLayout {

	private static final int CANVAS_15 = 15;
	private static final int CANVAS_16 = 16;
	private static final int CANVAS_17 = 17;
	private static final int CANVAS_18 = 18;
	private static final int CANVAS_19 = 19;
	private static final int CANVAS_20 = 20;
	private static final int CANVAS_21 = 21;
	private static final int CANVAS_22 = 22;
	private static final int CANVAS_23 = 23;
	private static final int CANVAS_24 = 24;
	private static final int CANVAS_25 = 25;
	private static final int CANVAS_26 = 26;
	private static final int CANVAS_27 = 27;
	private static final int CANVAS_28 = 28;
	private static final int CANVAS_29 = 29;
	private static final int CANVAS_30 = 30;
	int density = 1;
	int width, height;
	Context context;
	String colorHex;
	Random random;
	SharedPreferences prefs;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Bitmap buffer = null;
	Canvas canvas = null;

	// draw after applyWallpaper
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Software layering is required because BlurMaskFilter, used for the vignette in type 24,
		// has no effect on a hardware-accelerated canvas.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// Types below 15 are rendered once into buffer by drawByType and then only blitted, so a
		// change to colorHex or density will not show until buffer is set back to null.
		if (density < CANVAS_15) {
			int width = getWidth();
			int height = getHeight();
			// Bitmap.createBitmap throws on a zero dimension, so drawing waits until the view has
			// been laid out.
			if (width == 0 || height == 0)
				return;

			if (buffer == null) {
				buffer = Bitmap.createBitmap(width, height,
						Bitmap.Config.RGB_565);
				this.canvas = new Canvas(buffer);
				// Clearing to transparent on an RGB_565 bitmap, which has no alpha channel, leaves
				// it black.
				this.canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);

				drawByType(density, width, height, colorHex, this.canvas);
				canvas.drawBitmap(buffer, 0, 0, paint);
			} else
				canvas.drawBitmap(buffer, 0, 0, paint);

		}

		else if (CANVAS_16 == density) {
			setWallPaper16(canvas);
		}

		else if (CANVAS_17 == density) {
			setWallPaper17(canvas);
		}

		else if (CANVAS_18 == density) {
			setWallPaper18(canvas);
		}

		else if (CANVAS_19 == density) {
			setWallPaper19(canvas);
		}

		else if (CANVAS_20 == density) {
			setWallPaper20(canvas);
		}

		else if (CANVAS_21 == density) {
			setWallPaper21(canvas);
		}

		else if (CANVAS_22 == density) {
			setWallPaper22(canvas);
		}

		else if (CANVAS_23 == density) {
			setWallPaper23(canvas);
		}

		else if (CANVAS_24 == density) {
			setWallPaper24(canvas);
		}

		else if (CANVAS_25 == density) {
			setWallPaper25(canvas);
		}

		else if (CANVAS_26 == density) {
			setWallPaper26(canvas);
		}

		else if (CANVAS_27 == density) {
			setWallPaper27(canvas);
		}

		else if (CANVAS_28 == density) {
			setWallPaper28(canvas);
		}

		else if (CANVAS_29 == density) {
			setWallPaper29(canvas);
		}

		else if (CANVAS_30 == density) {
			setWallPaper30(canvas);
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Every one of the NUM_PARTICLES slots is replaced on each size change, so particle
		// positions always follow the current w and h.
		for (int i = 0; i < particles.length; i++) {
			Particle particle = new Particle();
			resetParticle(particle, w, h);
			particles[i] = particle;
		}
	}

	private void setWallPaper30(Canvas canvas) {
		pattern.draw(canvas, glowPaint);
	}

	private void setWallPaper29(Canvas canvas) {
		// frameCount runs up to 16 and back down to 1, giving a pulsing alpha
		if (!initialized) {
			frameCount++;
			if (frameCount >= 16) {
				initialized = true;
			}
		} else {
			frameCount--;
			if (frameCount <= 1) {
				initialized = false;
			}
		}

		// Frames 11 to 16 fall to the default and give the strongest alpha, so the top of the
		// pulse lasts longest.
		switch (frameCount) {
		case 1:
		case 2:
		case 3:
		case 4:
			accentPaint.setColor(Color.parseColor("#0D" + colorHex));
			glowPaint.setColor(Color.parseColor("#0D" + colorHex));
			break;
		case 5:
		case 6:
			accentPaint.setColor(Color.parseColor("#1A" + colorHex));
			glowPaint.setColor(Color.parseColor("#1A" + colorHex));
			break;
		case 7:
		case 8:
			accentPaint.setColor(Color.parseColor("#26" + colorHex));
			glowPaint.setColor(Color.parseColor("#26" + colorHex));
			break;
		case 9:
		case 10:
			accentPaint.setColor(Color.parseColor("#33" + colorHex));
			glowPaint.setColor(Color.parseColor("#33" + colorHex));
			break;
		default:
			accentPaint.setColor(Color.parseColor("#40" + colorHex));
			glowPaint.setColor(Color.parseColor("#40" + colorHex));
			break;
		}

		canvas.drawPath(arcPathA, fillPaint);
		canvas.drawPath(arcPathA, glowPaint);
		canvas.drawPath(arcPathB, accentPaint);
		canvas.drawPath(path, accentPaint);

		// Calling invalidate from inside onDraw schedules the next frame; that call is what keeps
		// this type animating.
		invalidate();
	}

	private void setWallPaper28(Canvas canvas) {
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(arcPathA, linePaint);
		canvas.drawPath(arcPathB, glowPaint);

		invalidate();
	}

	private void setWallPaper27(Canvas canvas) {
		for (Particle particle : particles) {
			float radius = particle.endX * bubbleRadius;
			// Particles lying wholly above or below the view are skipped, which saves a
			// save/restore and a drawable draw.
			if (particle.startY + radius < 0
					|| particle.startY - radius > height) {
				continue;
			}
			int count = canvas.save();
			canvas.translate(particle.startX, particle.startY);
			// The rotation angle comes from the particle's vertical position, so a particle turns
			// a full 360 degrees as it crosses the view's height.
			canvas.rotate((particle.startY + radius) / height * 360f);
			int saveCount = Math.round(radius);

			// After the translate the bounds are centred on the origin, so the drawable is centred
			// on the particle and scaled by endX.
			background.setBounds(-saveCount, -saveCount, saveCount, saveCount);
			background.setAlpha(Math.round(particle.alpha * 255));
			background.draw(canvas);
			canvas.restoreToCount(count);
		}
	}

	public static class Particle {
		private float startX;
		private float startY;
		private float endX;
		private float alpha;
		private float length;
	}

	private void setWallPaper26(Canvas canvas) {
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(arcPathA, linePaint);
		canvas.drawPath(arcPathB, fillPaint);
		canvas.drawPath(arcPathC, accentPaint);
		canvas.drawPath(arcPathD, haloPaint);

		invalidate();
	}

	private void setWallPaper25(Canvas canvas) {
		canvas.drawPath(path, linePaint);
		canvas.drawPath(arcPathA, fillPaint);
		// colorStep fades the glow in over 20 frames, then starts again
		if (colorStep % 20 == 0 || colorStep % 19 == 0) {
			glowPaint.setColor(Color.parseColor("#80" + colorHex));
			colorStep = 1;
		} else if (colorStep % 18 == 0 || colorStep % 17 == 0) {
			glowPaint.setColor(Color.parseColor("#73" + colorHex));
			colorStep++;
		} else if (colorStep % 16 == 0 || colorStep % 15 == 0) {
			glowPaint.setColor(Color.parseColor("#66" + colorHex));
			colorStep++;
		} else if (colorStep % 14 == 0 || colorStep % 13 == 0) {
			glowPaint.setColor(Color.parseColor("#59" + colorHex));
			colorStep++;
		} else if (colorStep % 12 == 0 || colorStep % 11 == 0) {
			glowPaint.setColor(Color.parseColor("#4D" + colorHex));
			colorStep++;
		} else if (colorStep % 10 == 0 || colorStep % 9 == 0) {
			glowPaint.setColor(Color.parseColor("#40" + colorHex));
			colorStep++;
		} else if (colorStep % 8 == 0 || colorStep % 7 == 0) {
			glowPaint.setColor(Color.parseColor("#33" + colorHex));
			colorStep++;
		} else if (colorStep % 6 == 0 || colorStep % 5 == 0) {
			glowPaint.setColor(Color.parseColor("#26" + colorHex));
			colorStep++;
		} else if (colorStep % 4 == 0 || colorStep % 3 == 0) {
			glowPaint.setColor(Color.parseColor("#1A" + colorHex));
			colorStep++;
		} else {
			// Only steps 1 and 2 reach this branch, giving a fully transparent glow.
			glowPaint.setColor(Color.parseColor("#00" + colorHex));
			colorStep++;
		}
		canvas.drawPath(arcPathB, glowPaint);

		invalidate();
	}

	private void setWallPaper24(Canvas canvas) {
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(arcPathA, glowPaint);

		// The grid and vignette never change, so they are drawn once into cacheBitmap; only the
		// two glowing paths are redrawn each frame.
		if (cacheBitmap == null) {
			// cacheBitmap is sized from the width and height fields rather than the view, so those
			// fields must be positive before this runs, or createBitmap throws.
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			this.canvas = new Canvas(cacheBitmap);
			float positionX;
			// baseUnit and gridStepY must be positive, or these loops never end.
			for (positionX = frameLeft; positionX < frameRight; positionX += baseUnit) {
				this.canvas.drawLine(positionX, frameTop, positionX, frameBottom,
						fillPaint);
			}
			float positionY;
			for (positionY = frameTop; positionY < frameBottom; positionY += gridStepY) {
				this.canvas.drawLine(frameLeft, positionY, frameRight, positionY,
						fillPaint);
			}

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(10 * gridStepY);
			paint.setColor(Color.parseColor("#E6000000"));
			paint.setStyle(Paint.Style.STROKE);
			paint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));

			// A sweep of -360 draws a full ellipse inside bounds; with the thick blurred dark
			// stroke this darkens the edges of the frame.
			this.canvas.drawArc(bounds, 0, -360, false, paint);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		} else
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		invalidate();

	}

	private void setWallPaper23(Canvas canvas) {
		// The static layers are cached on the first frame; the paths drawn after this block are
		// repainted every frame on top of the cache.
		if (cacheBitmap == null) {
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			this.canvas = new Canvas(cacheBitmap);
			this.canvas.drawPath(path, glowPaint);
			this.canvas.drawPath(arcPathA, glowPaint);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		} else
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		canvas.drawPath(path, linePaint);
		canvas.drawPath(arcPathA, fillPaint);

		invalidate();
	}

	private void setWallPaper22(Canvas canvas) {
		if (cacheBitmap == null) {
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			this.canvas = new Canvas(cacheBitmap);
			this.canvas.drawPath(arcPathF, glowPaint);
			this.canvas.drawPath(arcPathG, fillPaint2);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		} else
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		canvas.drawPath(path, linePaint);
		canvas.drawPath(arcPathC, haloPaint);
		canvas.drawPath(arcPathD, haloPaint2);
		canvas.drawPath(arcPathA, fillPaint);
		canvas.drawPath(arcPathB, accentPaint);
		canvas.drawPath(arcPathE, glowPaint2);

		invalidate();
	}

	private void setWallPaper21(Canvas canvas) {
		if (cacheBitmap == null) {
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			this.canvas = new Canvas(cacheBitmap);
			this.canvas.drawPath(path, linePaint);
			this.canvas.drawPath(arcPathA, linePaint);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		} else
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		canvas.drawPath(path, glowPaint);
		canvas.drawPath(arcPathA, glowPaint);

		invalidate();
	}

	private void setWallPaper20(Canvas canvas) {
		if (cacheBitmap == null) {
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			this.canvas = new Canvas(cacheBitmap);

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStrokeWidth(3);
			paint.setColor(Color.parseColor("#59" + colorHex));
			paint.setStyle(Paint.Style.FILL);
			paint.setDither(true);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			// Integer division: at a width of 1080 this gives 5, and each circle's radius is 5/2 +
			// 5/8 = 2.
			int bubbleRadius = width / 200;

			// One dot is drawn for each pixel of height, each coloured from colorHexes; all of
			// this happens only once because it is cached.
			for (int i = 0; i < height; i++) {
				paint.setColor(Color.parseColor("#59"
						+ colorHexes[LauncherUtils.randomInt(7)]));
				this.canvas.drawCircle(LauncherUtils.randomInt(width),
						LauncherUtils.randomInt(height), bubbleRadius / 2
								+ bubbleRadius / 8, paint);
			}

			this.canvas.drawPath(path, glowPaint);
			this.canvas.drawPath(arcPathA, glowPaint);
			this.canvas.drawPath(arcPathB, glowPaint);
			this.canvas.drawPath(arcPathC, glowPaint);
			this.canvas.drawPath(arcPathD, glowPaint);
			this.canvas.drawPath(arcPathE, glowPaint);

			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		} else
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		canvas.drawPath(path, linePaint);
		canvas.drawPath(arcPathA, fillPaint);
		canvas.drawPath(arcPathB, accentPaint);
		canvas.drawPath(arcPathC, haloPaint);
		canvas.drawPath(arcPathD, haloPaint2);
		canvas.drawPath(arcPathE, glowPaint2);

		invalidate();
	}

	private void setWallPaper19(Canvas canvas) {

		// At a width of 1080, baseUnit is 27 and bubbleRadius is 13. bubbleRadius also bounds how
		// far each dot's counter climbs.
		int baseUnit = width / 40;
		int bubbleRadius = baseUnit / 2;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		if (cacheBitmap == null) {
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			this.canvas = new Canvas(cacheBitmap);
			paint.setStrokeWidth(3);
			paint.setColor(Color.parseColor("#73" + colorHex));
			int i = 0;
			int bubbleRadius2 = width / 200;

			// This scatters width/3 dots, 360 at a width of 1080, into the cache once.
			while (i < width / 3) {
				this.canvas.drawCircle(random.nextInt(width),
						random.nextInt(height), bubbleRadius2, paint);
				i++;
			}
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		} else
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		paint.setColor(Color.parseColor("#" + colorHex));
		paint.setStrokeWidth(bubbleRadius);
		// each dot grows, shrinks and then jumps to a new random position
		if (!circleFlag1) {
			baseOffset++;
			if (baseOffset >= bubbleRadius)
				circleFlag1 = true;
		} else {
			baseOffset--;
			if (baseOffset <= 0) {
				circleFlag1 = false;
				circleX1 = random.nextInt(width);
				circleY1 = random.nextInt(height);
			}
		}

		if (!circleFlag2) {
			circleTimer2++;
			if (circleTimer2 >= bubbleRadius)
				circleFlag2 = true;
		} else {
			circleTimer2--;
			if (circleTimer2 <= -2) {
				circleFlag2 = false;
				circleX2 = random.nextInt(width);
				circleY2 = random.nextInt(height);
			}
		}

		if (!circleFlag3) {
			circleTimer3++;
			if (circleTimer3 >= bubbleRadius)
				circleFlag3 = true;
		} else {
			circleTimer3--;
			if (circleTimer3 <= -5) {
				circleFlag3 = false;
				circleX3 = random.nextInt(width);
				circleY3 = random.nextInt(height);
			}
		}

		if (!arcsEnabled) {
			circleTimer4++;
			if (circleTimer4 >= bubbleRadius)
				arcsEnabled = true;
		} else {
			circleTimer4--;
			if (circleTimer4 <= -6) {
				arcsEnabled = false;
				baseOffset2 = random.nextInt(width);
				circle4Y = random.nextInt(height);
			}
		}

		if (!circleFlag5) {
			circleTimer5++;
			if (circleTimer5 >= bubbleRadius)
				circleFlag5 = true;
		} else {
			circleTimer5--;
			if (circleTimer5 <= -8) {
				circleFlag5 = false;
				circleX5 = random.nextInt(width);
				circleY5 = random.nextInt(height);
			}
		}
		drawGlowDot(canvas, paint, circleX1, circleY1, baseOffset, baseUnit);
		drawGlowDot(canvas, paint, circleX2, circleY2, circleTimer2, baseUnit);
		drawGlowDot(canvas, paint, circleX3, circleY3, circleTimer3, baseUnit);
		drawGlowDot(canvas, paint, baseOffset2, circle4Y, circleTimer4,
				baseUnit);
		drawGlowDot(canvas, paint, circleX5, circleY5, circleTimer5, baseUnit);

		canvas.drawPath(path, linePaint);
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(arcPathA, haloPaint);
		canvas.drawPath(arcPathB, haloPaint2);
		canvas.drawPath(arcPathC, linePaint);
		canvas.drawPath(arcPathD, fillPaint);
		canvas.drawPath(arcPathE, accentPaint);
		invalidate();
	}

	/** Stores the wallpaper type and colour and prepares that wallpaper's drawing data. */
	public void applyWallPaper(int draw, String color, int width, int height,
			boolean isPortrait) {
		// Values outside 16..30 only store the type and colour; onDraw then renders types below 15
		// through drawByType.
		density = draw;
		colorHex = color;
		if (draw == CANVAS_16)
			initWallPaper16(width, height, isPortrait);

		else if (draw == CANVAS_17)
			initWallPaper17(width, height, isPortrait);

		else if (draw == CANVAS_18)
			initWallPaper18(width, height, isPortrait);

		else if (draw == CANVAS_19)
			initWallPaper19(width, height, isPortrait);

		else if (draw == CANVAS_20)
			initWallPaper20(width, height, isPortrait);

		else if (draw == CANVAS_21)
			initWallPaper21(width, height, isPortrait);

		else if (draw == CANVAS_22)
			initWallPaper22(width, height, isPortrait);

		else if (draw == CANVAS_23)
			initWallPaper23(width, height, isPortrait);

		else if (draw == CANVAS_24)
			initWallPaper24(width, height, isPortrait);

		else if (draw == CANVAS_25)
			initPaths(width, height);

		else if (draw == CANVAS_26)
			initWallPaper26(width, height, isPortrait);

		else if (draw == CANVAS_27)
			init(width, height);

		else if (draw == CANVAS_28)
			setupWallpaper(width, height);

		else if (draw == CANVAS_29)
			initDrawing(width, height);

		else if (draw == CANVAS_30)
			setup(width, height, color);
	}

	/**
	 * Each call builds a new effect from the current phase value; changing the value over time
	 * moves the dashes along the path.
	 */
	public void setPhase_26_1(float value) {
		PathEffect effect = createDashEffect(pathLength, pathLength, pathLength,
				value, 0);
		// A CornerPathEffect of radius 0 leaves corners sharp, so the composed effect is just the
		// dash with its phase.
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		glowPaint.setPathEffect(composeEffect);
	}

	public void setPhase_26_2(float value) {
		PathEffect effect = createDashEffect(dashUnit2, dashUnit2, dashUnit2,
				value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		linePaint.setPathEffect(composeEffect);
	}

	public void setPhase_26_3(float value) {
		PathEffect effect = createDashEffect(dashUnit3 * 3 / 4, dashUnit3 * 3
				/ 4, dashUnit3 * 3 / 4, value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		fillPaint.setPathEffect(composeEffect);
	}

	public void setPhase_26_4(float value) {
		PathEffect effect = createDashEffect(dashUnit4, dashUnit4, dashUnit4,
				value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		accentPaint.setPathEffect(composeEffect);
	}

	public void setPhase_26_5(float value) {
		PathEffect effect = createDashEffect(dashUnit5, dashUnit5, dashUnit5,
				value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		haloPaint.setPathEffect(composeEffect);
	}

	public void setPhase_28_1(float value) {
		// The gap lengths are shorter than the pathLength dash by 20 here and by 20 in the method
		// below, so the line pieces nearly join.
		PathEffect effect = createDashEffect(pathLength, pathLength - 20,
				pathLength, value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		glowPaint.setPathEffect(composeEffect);
	}

	public void setPhase_28_2(float value) {
		PathEffect effect = createDashEffect(pathLength - 50, pathLength - 70,
				pathLength - 50, value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		linePaint.setPathEffect(composeEffect);
	}

	Bitmap cacheBitmap = null;
	Bitmap backBitmap = null;
	boolean initialized;

	private static TimeAnimator animator;

	RectF bounds;
	float pathLength;
	float baseUnit;
	private Path path;
	private Paint glowPaint;
	private Paint linePaint;
	float frameLeft;
	float frameRight;
	float frameTop;
	float frameBottom;
	private Path arcPathA, arcPathB;
	private Paint fillPaint;
	private Paint accentPaint;
	private Paint haloPaint, haloPaint2, glowPaint2;
	private Path arcPathC, arcPathD, arcPathE, arcPathF, arcPathG;
	private Paint fillPaint2;
	float gridStepY;
	float dashUnit2, dashUnit3, dashUnit4, dashUnit5;

	int baseOffset, circleTimer2, circleTimer3, circleTimer4, circleTimer5;
	/**
	 * These flags are boxed Booleans; they are unboxed in setWallPaper19, so the constructor must
	 * set them first.
	 */
	Boolean circleFlag1, circleFlag2, circleFlag3, arcsEnabled, circleFlag5;
	int circleX1, circleY1, circleX2, circleY2, circleX3, circleY3;
	int baseOffset2, circle4Y, circleX5, circleY5;
	private String[] colorHexes;
	int colorStep;

	private float bubbleRadius;
	private Drawable background;

	private static final int NUM_PARTICLES = 32;
	private final Particle particles[];
	private final Random random2;
	ParticleSystem pattern;
	int frameCount;

	{
		particles = new Particle[NUM_PARTICLES];
		// A fixed seed gives random2 the same sequence on every run.
		random2 = new Random(1337);
	}

	public WallPaperView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		baseOffset = 0;
		// Negative starting values delay these dots relative to the first one, so they appear one
		// after another rather than all at once.
		circleTimer2 = -4;
		circleTimer3 = -2;
		circleTimer4 = -6;
		circleTimer5 = -8;
		circleFlag1 = false;
		circleFlag2 = false;
		circleFlag3 = false;
		arcsEnabled = false;
		circleFlag5 = false;
		colorHexes = new String[] { "FF0000", "FF7F00", "FFFF00", "00FF00",
				"0000FF", "2E2B5F", "8B00FF" };
		// colorStep must start at 1 or higher; a value of 0 would match the first modulo test and
		// jump straight to the strongest alpha.
		colorStep = 1;
		frameCount = 0;
		initialized = false;
		this.context = context;
		colorHex = Launcher.themeColor;
	}
}
