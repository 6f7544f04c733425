package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;

import java.util.Random;

public class WallPaperView extends RelativeLayout {

	/**
	 * One moving particle. startX/startY give its position, endX is where its run stops, alpha is
	 * its opacity and length is how long its streak is.
	 */
	public static class Particle {
		private float startX;
		private float startY;
		private float endX;
		private float alpha;
		private float length;
	}

	/**
	 * Rebuilds the paints and the circuit path for a view of the given size, reading the theme
	 * color again from preferences. When running is true it also starts the phase animation;
	 * otherwise the paths are only prepared. Each call replaces path, linePaint and glowPaint with
	 * new objects, so earlier references no longer see changes.
	 */
	private void buildWavePaths(int width, int height, boolean running) {
		prefs = context.getSharedPreferences(
				"com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
		// This overwrites the value the constructor took from Launcher.themeColor. It must be six
		// hex digits with no '#', because the alpha prefix is added in front of it below.
		colorHex = LauncherUtils.getThemeColor(prefs);
		this.width = width;
		this.height = height;
		glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		// This is the basic grid step, and every branch coordinate is a multiple of it. Integer
		// division truncates, so for width 1080 the step is 30, not 30.86. Any width under 35
		// gives 0, and then every branch collapses onto the center point.
		int width20   = width / 35;
		int width20_2 = width20 * 2;
		int width20_3 = width20 * 3;
		int width20_4 = width20 * 4;
		int width20_5 = width20 * 5;
		int width20_6 = width20 * 6;
		int width20_7 = width20 * 7;
		int width20_8 = width20 * 8;
		int width20_9 = width20 * 9;
		int width20_10 = width20 * 10;
		// Built from width20_10, so this equals width20 * 20 exactly. For width 1080 that is 600,
		// and width20_30 is 900.
		int width20_20 = width20_10 * 2;
		int width20_30 = width20_10 * 3;
		// All branches radiate from this center point. For 1080x1920 the center is (540, 960).
		int widthHalf = width / 2;
		int heightHalf = height / 2;

		// circuit lines
		// paint
		linePaint.setStrokeWidth(3);
		// The alpha byte 0x26 is 38 out of 255, so the line is about 15% opaque. If colorHex is
		// not valid hex, or is not six characters long, Color.parseColor throws
		// IllegalArgumentException.
		linePaint.setColor(Color.parseColor("#26" + colorHex));
		linePaint.setStyle(Paint.Style.STROKE);
		// Rounds every corner of the path with a 30 px radius. This softens the right-angle bends
		// between segments, and it does not depend on screen size.
		linePaint.setPathEffect(new CornerPathEffect(30));
		// Uses integer division again: with width20 = 30 the glow stroke is 15 px wide, and with
		// width20 = 1 it is 0. A width of 0 draws as a hairline.
		glowPaint.setStrokeWidth(width20/2);
		// The alpha byte 0x80 is 128 out of 255, so the glow is about 50% opaque. This is stronger
		// than the base line, so the glow stands out over it.
		glowPaint.setColor(Color.parseColor("#80" + colorHex));
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setDither(true);
		glowPaint.setStrokeJoin(Paint.Join.ROUND);
		glowPaint.setStrokeCap(Paint.Cap.ROUND);
		float blurRadius = 5;
		// Blurs the glow stroke by 5 px on both sides of its edge. The radius is fixed and does
		// not scale with the screen.
		glowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
		// up
		path.moveTo(widthHalf, heightHalf);
		// Each coordinate is an offset from the center. For width 1080 this point is (540, 360),
		// 600 px above center.
		path.lineTo(widthHalf, heightHalf - (width20_20));
		path.lineTo(widthHalf + width20_4, heightHalf - (width20_20)
				- width20_4);

		path.lineTo(widthHalf + width20_4, heightHalf - (width20_20)
				- width20_9);
		path.lineTo(widthHalf + width20_7, heightHalf - (width20_30)
				- width20_2);
		path.lineTo(widthHalf + width20_7, heightHalf - (width20_30)
				- width20_8);

		// This mirrors the branch above across the vertical center line by negating the x offsets.
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf - (width20_20));
		path.lineTo(widthHalf - (width20_4), heightHalf - (width20_20)
				- width20_4);

		path.lineTo(widthHalf - (width20_4), heightHalf - (width20_20)
				- width20_9);
		path.lineTo(widthHalf - (width20_7), heightHalf - (width20_30)
				- width20_2);
		path.lineTo(widthHalf - (width20_7), heightHalf - (width20_30)
				- width20_8);

		// right
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_7, heightHalf);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf + width20_4);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf + width20_4);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_7, heightHalf);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf - width20_4);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf - width20_4);

		// left
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf - (width20_8), heightHalf - (width20_8));
		path.lineTo(widthHalf - (width20_10) - width20_2, heightHalf
				- (width20_8));
		path.lineTo(widthHalf - (width20_10) - width20_4, heightHalf
				- (width20_10));
		path.lineTo(widthHalf - (width20_10) - width20_8, heightHalf
				- (width20_10));

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf - (width20_8), heightHalf - (width20_8));
		path.lineTo(widthHalf - (width20_8), heightHalf - (width20_10)
				- width20_4);
		path.lineTo(widthHalf - (width20_10) - width20_2, heightHalf
				- (width20_10) - width20_8);

		path.lineTo(widthHalf - (width20_10) - width20_2, heightHalf
				- (width20_20) - width20_2);
		path.lineTo(widthHalf - (width20_10) - width20_4, heightHalf
				- (width20_20) - width20_4);
		path.lineTo(widthHalf - (width20_10) - width20_6, heightHalf
				- (width20_20) - width20_4);
		path.lineTo(widthHalf - (width20_10) - width20_8, heightHalf
				- (width20_20) - width20_6);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf - (width20_8), heightHalf - (width20_8));
		path.lineTo(widthHalf - (width20_8), heightHalf - (width20_10)
				- width20_4);
		path.lineTo(widthHalf - (width20_10) - width20_2, heightHalf
				- (width20_10) - width20_8);
		path.lineTo(widthHalf - (width20_10) - width20_4, heightHalf
				- (width20_10) - width20_6);
		path.lineTo(widthHalf - (width20_10) - width20_6, heightHalf
				- (width20_10) - width20_6);
		path.lineTo(widthHalf - (width20_10) - width20_8, heightHalf
				- (width20_10) - width20_8);

		// up
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf - width20_8);
		path.lineTo(widthHalf - width20_4, heightHalf - width20_10 - width20_2);
		path.lineTo(widthHalf - width20_4, heightHalf - width20_10 - width20_6);
		path.lineTo(widthHalf - width20_8, heightHalf - width20_20);
		path.lineTo(widthHalf - width20_8, heightHalf - width20_20 - width20_5);
		path.lineTo(widthHalf - width20_10 - width20_3, heightHalf - width20_30);
		path.lineTo(widthHalf - width20_10 - width20_4, heightHalf - width20_30
				- width20_4);

		// length of the branches drawn so far
		PathMeasure measure1 = new PathMeasure(path, false);
		// PathMeasure built this way reports only the first contour, which is the first "up"
		// branch. It does not cover every branch drawn so far. For width 1080 that first branch is
		// about 1933 px long. Branches added after this line do not change pathLength.
		pathLength = measure1.getLength();

		// From here on the branches come in mirrored pairs. Within each pair the branches share a
		// prefix and end at different final points, for example width20_4 against width20_8.
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf - width20_8);
		path.lineTo(widthHalf - width20_4, heightHalf - width20_10 - width20_2);
		path.lineTo(widthHalf - width20_4, heightHalf - width20_10 - width20_6);
		path.lineTo(widthHalf - width20_8, heightHalf - width20_20);
		path.lineTo(widthHalf - width20_8, heightHalf - width20_20 - width20_5);
		path.lineTo(widthHalf - width20_10 - width20_3, heightHalf - width20_30);
		path.lineTo(widthHalf - width20_10 - width20_8, heightHalf - width20_30
				- width20);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf - width20_8);
		path.lineTo(widthHalf + width20_4, heightHalf - width20_10 - width20_2);
		path.lineTo(widthHalf + width20_4, heightHalf - width20_10 - width20_6);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_20);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_20 - width20_5);
		path.lineTo(widthHalf + width20_10 + width20_3, heightHalf - width20_30);
		path.lineTo(widthHalf + width20_10 + width20_4, heightHalf - width20_30
				- width20_4);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf - width20_8);
		path.lineTo(widthHalf + width20_4, heightHalf - width20_10 - width20_2);
		path.lineTo(widthHalf + width20_4, heightHalf - width20_10 - width20_6);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_20);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_20 - width20_5);
		path.lineTo(widthHalf + width20_10 + width20_3, heightHalf - width20_30);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf - width20_30
				- width20);

		// down
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf + width20_8);
		path.lineTo(widthHalf - width20_4, heightHalf + width20_10 + width20_2);
		path.lineTo(widthHalf - width20_4, heightHalf + width20_10 + width20_6);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_20);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_20 + width20_5);
		path.lineTo(widthHalf - width20_10 - width20_3, heightHalf + width20_30);
		path.lineTo(widthHalf - width20_10 - width20_4, heightHalf + width20_30
				+ width20_4);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf + width20_8);
		path.lineTo(widthHalf - width20_4, heightHalf + width20_10 + width20_2);
		path.lineTo(widthHalf - width20_4, heightHalf + width20_10 + width20_6);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_20);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_20 + width20_5);
		path.lineTo(widthHalf - width20_10 - width20_3, heightHalf + width20_30);
		path.lineTo(widthHalf - width20_10 - width20_8, heightHalf + width20_30
				+ width20);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf + width20_8);
		path.lineTo(widthHalf + width20_4, heightHalf + width20_10 + width20_2);
		path.lineTo(widthHalf + width20_4, heightHalf + width20_10 + width20_6);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_20);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_20 + width20_5);
		path.lineTo(widthHalf + width20_10 + width20_3, heightHalf + width20_30);
		path.lineTo(widthHalf + width20_10 + width20_4, heightHalf + width20_30
				+ width20_4);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf + width20_8);
		path.lineTo(widthHalf + width20_4, heightHalf + width20_10 + width20_2);
		path.lineTo(widthHalf + width20_4, heightHalf + width20_10 + width20_6);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_20);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_20 + width20_5);
		path.lineTo(widthHalf + width20_10 + width20_3, heightHalf + width20_30);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf + width20_30
				+ width20);

		// right up
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_8);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf - width20_8);
		path.lineTo(widthHalf + width20_10 + width20_4, heightHalf - width20_10);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf - width20_10);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_8);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_10
				- width20_4);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf - width20_10
				- width20_8);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf - width20_20
				- width20_2);
		path.lineTo(widthHalf + width20_10 + width20_4, heightHalf - width20_20
				- width20_4);
		path.lineTo(widthHalf + width20_10 + width20_6, heightHalf - width20_20
				- width20_4);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf - width20_20
				- width20_6);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_8);
		path.lineTo(widthHalf + width20_8, heightHalf - width20_10
				- width20_4);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf - width20_10
				- width20_8);
		path.lineTo(widthHalf + width20_10 + width20_4, heightHalf - width20_10
				- width20_6);
		path.lineTo(widthHalf + width20_10 + width20_6, heightHalf - width20_10
				- width20_6);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf - width20_10
				- width20_8);

		// left down
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_8);
		path.lineTo(widthHalf - width20_10 - width20_2, heightHalf + width20_8);
		path.lineTo(widthHalf - width20_10 - width20_4, heightHalf + width20_10);
		path.lineTo(widthHalf - width20_10 - width20_8, heightHalf + width20_10);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_8);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_10
				+ width20_4);
		path.lineTo(widthHalf - width20_10 - width20_2, heightHalf + width20_10
				+ width20_8);
		path.lineTo(widthHalf - width20_10 - width20_2, heightHalf + width20_20
				+ width20_2);
		path.lineTo(widthHalf - width20_10 - width20_4, heightHalf + width20_20
				+ width20_4);
		path.lineTo(widthHalf - width20_10 - width20_6, heightHalf + width20_20
				+ width20_4);
		path.lineTo(widthHalf - width20_10 - width20_8, heightHalf + width20_20
				+ width20_6);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_8);
		path.lineTo(widthHalf - width20_8, heightHalf + width20_10
				+ width20_4);
		path.lineTo(widthHalf - width20_10 - width20_2, heightHalf + width20_10
				+ width20_8);
		path.lineTo(widthHalf - width20_10 - width20_4, heightHalf + width20_10
				+ width20_6);
		path.lineTo(widthHalf - width20_10 - width20_6, heightHalf + width20_10
				+ width20_6);
		path.lineTo(widthHalf - width20_10 - width20_8, heightHalf + width20_10
				+ width20_8);

		// right down
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_8);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf + width20_8);
		path.lineTo(widthHalf + width20_10 + width20_4, heightHalf + width20_10);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf + width20_10);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_8);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_10
				+ width20_4);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf + width20_10
				+ width20_8);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf + width20_20
				+ width20_2);
		path.lineTo(widthHalf + width20_10 + width20_4, heightHalf + width20_20
				+ width20_4);
		path.lineTo(widthHalf + width20_10 + width20_6, heightHalf + width20_20
				+ width20_4);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf + width20_20
				+ width20_6);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_8);
		path.lineTo(widthHalf + width20_8, heightHalf + width20_10
				+ width20_4);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf + width20_10
				+ width20_8);
		path.lineTo(widthHalf + width20_10 + width20_4, heightHalf + width20_10
				+ width20_6);
		path.lineTo(widthHalf + width20_10 + width20_6, heightHalf + width20_10
				+ width20_6);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf + width20_10
				+ width20_8);

		// left
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf - width20_7, heightHalf);
		path.lineTo(widthHalf - width20_10 - width20_2, heightHalf + width20_4);
		path.lineTo(widthHalf - width20_10 - width20_8, heightHalf + width20_4);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf - width20_7, heightHalf);
		path.lineTo(widthHalf - width20_10 - width20_2, heightHalf - width20_4);
		path.lineTo(widthHalf - width20_10 - width20_8, heightHalf - width20_4);

		// down
		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf + width20_20);
		path.lineTo(widthHalf + width20_4, heightHalf + width20_20 + width20_4);
		path.lineTo(widthHalf + width20_4, heightHalf + width20_20 + width20_9);
		path.lineTo(widthHalf + width20_7, heightHalf + width20_30 + width20_2);
		path.lineTo(widthHalf + width20_7, heightHalf + width20_30 + width20_8);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf, heightHalf + width20_20);
		path.lineTo(widthHalf - width20_4, heightHalf + width20_20 + width20_4);
		path.lineTo(widthHalf - width20_4, heightHalf + width20_20 + width20_9);
		path.lineTo(widthHalf - width20_7, heightHalf + width20_30 + width20_2);
		path.lineTo(widthHalf - width20_7, heightHalf + width20_30 + width20_8);

		// animator
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase1",
				new float[] { 10f, 0f });
		// A linear run from 10 to 0 that takes 50 seconds, about 0.2 units per second.
		animator.setDuration(50000);
		animator.setInterpolator(new LinearInterpolator());
		// With REVERSE and INFINITE, the value goes 10 to 0, then back from 0 to 10, and repeats
		// for as long as the animator runs.
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		if (running) {
			animator.start();
		}
	}

	SharedPreferences prefs;

	String colorHex;
	float pathLength;
	float phase;
	int baseOffset = 0;
	int width;
	int height;
	/**
	 * These counters start at different negative values, so they come into use at staggered times.
	 */
	int circleTimer2 = -4;
	int circleTimer3 = -2;
	int circleTimer4 = -6;
	int circleTimer5 = -8;
	Boolean circleFlag1 = false;
	Boolean circleFlag2 = false;
	Boolean circleFlag3 = false;
	Boolean arcsEnabled = false;
	Boolean circleFlag5 = false;
	/**
	 * Both bitmaps start as null, and code that reads them has to allow for that until they are
	 * filled.
	 */
	Bitmap cacheBitmap=null;
	Bitmap backBitmap=null;
	/**
	 * The order runs from red to violet. colorStep starts at 1, which is the second entry.
	 */
	private String[] colorHexes = { "FF0000", // RED
			"FF7F00", // ORANGE
			"FFFF00", // YELLOW
			"00FF00", // GREEN
			"0000FF", // BLUE
			"2E2B5F", // INDIGO
			"8B00FF", // VIOLET
	};
	int colorStep = 1;
	private Paint linePaint;
	private Paint glowPaint;
	private Path path;
	/**
	 * This is static, so it is shared by every WallPaperView instance. It is separate from the
	 * local ObjectAnimator created in buildWavePaths.
	 */
	private static TimeAnimator animator;

	/**
	 * The slots start out null. Each one must be given a Particle before any of its fields are
	 * read.
	 */
	private final Particle[] particles = new Particle[32];
	/**
	 * The fixed seed makes the same random sequence on every launch, so particle layouts repeat
	 * from one run to the next.
	 */
	private final Random random2 = new Random(1337);
	int frameCount = 0;
	boolean initialized = false;
	Context context;
	/**
	 * This only stores the context and an initial color. No paths or paints exist until
	 * buildWavePaths runs.
	 */
	public WallPaperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		colorHex = Launcher.themeColor;
	}
}
