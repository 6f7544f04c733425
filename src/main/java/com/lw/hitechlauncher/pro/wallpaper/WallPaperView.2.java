package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.LauncherUtils;

// Wallpaper view; builds the paints and paths for animated arc and circle
// patterns and starts their animators.
public class WallPaperView extends RelativeLayout {
	private Paint glowPaint2, glowPaint, fillPaint2, fillPaint, linePaint,
			accentPaint, haloPaint, haloPaint2;
	private Path path, arcPathA, arcPathB, arcPathC, arcPathD, arcPathE,
			arcPathF, arcPathG;
	int density = 1;
	String colorHex;
	RectF bounds;
	float pathLength;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Context context;
	SharedPreferences prefs;
	int width, height;

	private void buildArcWaveA(int w, int h, boolean start) {
		// Preferences and the theme colour are read again on every build, so a theme change takes
		// effect the next time any build method runs. Every build method overwrites the shared
		// paint and path fields, so only the last one built is current.
		prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro",
				Context.MODE_PRIVATE);
		colorHex = LauncherUtils.getThemeColor(prefs);
		width = w;
		height = h;
		final int cx = w / 2, cy = h / 2;

		int stepSize = w / 80;
		int radius = w / 80;
		// pathLength is set to the centre y here, to the full height in buildCircleField and to
		// two thirds of the height in buildArcWaveB.
		pathLength = cy;
		bounds = new RectF();
		linePaint = new Paint();
		glowPaint = new Paint();
		fillPaint = new Paint();
		accentPaint = new Paint();
		path = new Path();
		arcPathA = new Path();
		arcPathB = new Path();
		arcPathC = new Path();

		linePaint.setStrokeWidth(4);
		linePaint.setStyle(Paint.Style.STROKE);
		// The two-digit prefix is the alpha byte, so this requires colorHex to be exactly six hex
		// digits. Any other length or a null makes parseColor throw, and the view never builds.
		linePaint.setColor(Color.parseColor("#4d" + colorHex));
		linePaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

		glowPaint.setStrokeWidth(w / 80);
		glowPaint.setColor(Color.parseColor("#4d" + colorHex));
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setDither(true);
		glowPaint.setStrokeJoin(Paint.Join.ROUND);
		glowPaint.setStrokeCap(Paint.Cap.ROUND);
		glowPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.INNER));

		fillPaint.setStrokeWidth(w / 80);
		fillPaint.setColor(Color.parseColor("#66" + colorHex));
		fillPaint.setStyle(Paint.Style.STROKE);
		fillPaint.setDither(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);
		fillPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

		accentPaint.setStrokeWidth(w / 160);
		accentPaint.setColor(Color.parseColor("#80" + colorHex));
		accentPaint.setStyle(Paint.Style.STROKE);
		accentPaint.setDither(true);
		accentPaint.setStrokeJoin(Paint.Join.ROUND);
		accentPaint.setStrokeCap(Paint.Cap.ROUND);
		accentPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

		// The radius grows by one step after the first upper arc, then by two steps after each
		// following arc. For w = 1080 the step is 13, so the arcs run 13, 26, then 52, 78, 104 and
		// so on. After 22 passes the outermost arc can reach well past the screen edge. If w is
		// below 80 the step is 0 and every arc collapses onto the centre.
		for (int i = 0; i <= 21; i++) {
			final int offset = i == 0 ? cx + stepSize : cx + 2 * stepSize;

			bounds.set(offset - radius, cy - radius, offset + radius, cy
					+ radius);
			// The 180.5 degree sweep runs half a degree past a semicircle, so the ends of
			// neighbouring arcs overlap and leave no gap at the joins.
			path.addArc(bounds, 180, 180.5f);
			radius += i == 0 ? stepSize : 2 * stepSize;

			bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
			arcPathA.addArc(bounds, 0, 180.5f);
			radius += 2 * stepSize;
		}

		// ObjectAnimator finds its setter by reflection from the property name "phase_21", so
		// renaming the property string or its setter separately breaks the animation silently. The
		// animator is not kept in a field, so nothing here can stop it later.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase_21",
				new float[] { 10, 0 });
		animator.setDuration(50000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		if (android.os.Build.VERSION.SDK_INT >= 22) {
			// Setting a fraction of 2.5 on an infinitely repeating animator places it halfway
			// through the third pass. Under REVERSE that pass runs forward again, so the property
			// starts near 5 instead of 10. setCurrentFraction exists only from API 22, hence the
			// version check; older devices start at 10.
			animator.setCurrentFraction(2.5f);
		}
		if (start) {
			animator.start();
		}
		// This second animator drives the same property 500 ms behind the first, so the two write
		// over each other on every frame.
		final ObjectAnimator animatorB = ObjectAnimator.ofFloat(this,
				"phase_21", new float[] { 10, 0 });

		animatorB.setDuration(50000);
		animatorB.setInterpolator(new LinearInterpolator());
		animatorB.setRepeatMode(ValueAnimator.REVERSE);
		animatorB.setRepeatCount(ValueAnimator.INFINITE);
		animatorB.setStartDelay(500);
		if (android.os.Build.VERSION.SDK_INT >= 22) {
			animatorB.setCurrentFraction(2.5f);
		}
		if (start) {
			animatorB.start();
		}

	}

	/**
	 * Builds five fixed circles, one line across the bottom and several groups of random vertical
	 * strokes. It also starts one 200 second animator that restarts rather than reverses.
	 */
	private void buildCircleField(int w, int h, boolean start) {
		prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro",
				Context.MODE_PRIVATE);
		colorHex = LauncherUtils.getThemeColor(prefs);
		width = w;
		height = h;
		final int cx = w / 2, cy = h / 2;

		int wOffsetA = w / 10;
		int wOffsetB = w / 4;
		int wOffsetC = w / 3;

		int hOffsetA = h / 11;
		int hOffsetB = h / 8;
		int hOffsetC = h / 4;
		int hOffsetD = h / 3;
		pathLength = h;
		glowPaint = new Paint();
		linePaint = new Paint();
		fillPaint = new Paint();
		accentPaint = new Paint();
		haloPaint = new Paint();
		haloPaint2 = new Paint();
		glowPaint2 = new Paint();
		fillPaint2 = new Paint();

		arcPathE = new Path();

		path = new Path();
		arcPathA = new Path();
		arcPathB = new Path();
		arcPathC = new Path();
		arcPathD = new Path();
		arcPathF = new Path();
		arcPathG = new Path();

		glowPaint.setStrokeWidth(20);
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setColor(Color.parseColor("#80" + colorHex));
		glowPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.SOLID));

		linePaint.setStrokeWidth(w / 280);
		linePaint.setColor(Color.parseColor("#66" + colorHex));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setDither(true);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

		fillPaint.setStrokeWidth(w / 60);
		fillPaint.setColor(Color.parseColor("#99" + colorHex));
		fillPaint.setStyle(Paint.Style.STROKE);
		fillPaint.setDither(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);
		fillPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

		accentPaint.setStrokeWidth(w / 30);
		accentPaint.setColor(Color.parseColor("#4d" + colorHex));
		accentPaint.setStyle(Paint.Style.STROKE);
		accentPaint.setDither(true);
		accentPaint.setStrokeJoin(Paint.Join.ROUND);
		accentPaint.setStrokeCap(Paint.Cap.ROUND);
		accentPaint
				.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

		haloPaint.setStrokeWidth(w / 260);
		haloPaint.setColor(Color.parseColor("#40" + colorHex));
		haloPaint.setStyle(Paint.Style.STROKE);
		haloPaint.setDither(true);
		haloPaint.setStrokeJoin(Paint.Join.ROUND);
		haloPaint.setStrokeCap(Paint.Cap.ROUND);
		haloPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

		haloPaint2.setStrokeWidth(w / 80);
		haloPaint2.setColor(Color.parseColor("#26" + colorHex));
		haloPaint2.setStyle(Paint.Style.STROKE);
		haloPaint2.setDither(true);
		haloPaint2.setStrokeJoin(Paint.Join.ROUND);
		haloPaint2.setStrokeCap(Paint.Cap.ROUND);
		haloPaint2
				.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

		glowPaint2.setStrokeWidth(w / 140);
		// With no alpha prefix, a six-digit colour parses as fully opaque, the only opaque paint
		// in this view.
		glowPaint2.setColor(Color.parseColor("#" + colorHex));
		glowPaint2.setStyle(Paint.Style.STROKE);
		glowPaint2.setDither(true);
		glowPaint2.setStrokeJoin(Paint.Join.ROUND);
		glowPaint2.setStrokeCap(Paint.Cap.ROUND);

		fillPaint2.setColor(Color.parseColor("#26" + colorHex));
		fillPaint2.setStyle(Paint.Style.FILL);
		fillPaint2.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.INNER));

		// The baseline sits 1/30 of the height above the bottom. For h = 1920 that is y = 1856.
		arcPathF.moveTo(0, h - h / 30);
		arcPathF.lineTo(w, h - h / 30);

		arcPathG.addCircle(cx, cy, wOffsetA, Path.Direction.CW);
		arcPathG.addCircle(wOffsetB, hOffsetD, w / 20, Path.Direction.CW);
		arcPathG.addCircle(w - wOffsetB, hOffsetA, w / 20, Path.Direction.CW);
		arcPathG.addCircle(w - wOffsetC, h - hOffsetB, w / 15, Path.Direction.CW);
		arcPathG.addCircle(wOffsetC, h - hOffsetC, w / 15, Path.Direction.CW);

		// Each stroke starts at a random point and ends at a y value from randomInt(hOffsetC), a
		// quarter of the height. The path contents therefore change on every rebuild.
		for (int i = 0; i < 11; i++) {
			int xA = LauncherUtils.randomInt(w), yA = LauncherUtils.randomInt(h), yAEnd = LauncherUtils
					.randomInt(hOffsetC);
			path.moveTo(xA, yA);
			path.lineTo(xA, yAEnd);
		}
		for (int i = 0; i < 20; i++) {
			int xAA = LauncherUtils.randomInt(w), yAA = LauncherUtils
					.randomInt(h), yAEndA = LauncherUtils.randomInt(hOffsetC);
			arcPathC.moveTo(xAA, yAA);
			arcPathC.lineTo(xAA, yAEndA);
		}
		for (int i = 0; i < 8; i++) {
			int xAB = LauncherUtils.randomInt(w), yAB = LauncherUtils
					.randomInt(h), yAEndB = LauncherUtils.randomInt(hOffsetC);
			arcPathD.moveTo(xAB, yAB);
			arcPathD.lineTo(xAB, yAEndB);
		}
		for (int i = 0; i < 10; i++) {
			int xAC = LauncherUtils.randomInt(w), yAC = LauncherUtils
					.randomInt(h), yAEndC = LauncherUtils.randomInt(hOffsetC);
			arcPathA.moveTo(xAC, yAC);
			arcPathA.lineTo(xAC, yAEndC);
		}
		for (int i = 0; i < 10; i++) {
			int xAD = LauncherUtils.randomInt(w), yAD = LauncherUtils
					.randomInt(h), yAEndD = LauncherUtils.randomInt(hOffsetC);
			arcPathE.moveTo(xAD, yAD);
			arcPathE.lineTo(xAD, yAEndD);
		}
		for (int i = 0; i < 20; i++) {
			int xB = LauncherUtils.randomInt(w), yB = LauncherUtils.randomInt(h), yBEnd = LauncherUtils
					.randomInt(hOffsetC);
			arcPathB.moveTo(xB, yB);
			arcPathB.lineTo(xB, yBEnd);
		}

		final ObjectAnimator animator = ObjectAnimator.ofFloat(this,
				"phase_22", new float[] { 10, 0 });

		// No repeat mode is set, so each 200 s cycle jumps from 0 back to 10 instead of reversing.
		animator.setDuration(200000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatCount(ValueAnimator.INFINITE);
		if (start) {
			animator.start();
		}
	}

	/**
	 * Like buildArcWaveA, but the centre is at two thirds of the height and the arcs are laid out
	 * in five groups of two passes, each with its own step size.
	 */
	private void buildArcWaveB(int w, int h, boolean start) {
		prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro",
				Context.MODE_PRIVATE);
		colorHex = LauncherUtils.getThemeColor(prefs);
		width = w;
		height = h;
		final int cx = w / 2, cy = h * 2 / 3;

		int stepSize = w / 10;
		int radius = w / 10;
		pathLength = cy;
		bounds = new RectF();
		glowPaint = new Paint();
		linePaint = new Paint();
		fillPaint = new Paint();
		accentPaint = new Paint();
		path = new Path();
		arcPathA = new Path();
		arcPathB = new Path();
		arcPathC = new Path();

		glowPaint.setStrokeWidth(4);
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setColor(Color.parseColor("#80" + colorHex));
		glowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER));

		linePaint.setStrokeWidth(w / 80);
		linePaint.setColor(Color.parseColor("#66" + colorHex));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setDither(true);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

		fillPaint.setStrokeWidth(w / 80);
		fillPaint.setColor(Color.parseColor("#80" + colorHex));
		fillPaint.setStyle(Paint.Style.STROKE);
		fillPaint.setDither(true);
		fillPaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStrokeCap(Paint.Cap.ROUND);
		fillPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

		accentPaint.setStrokeWidth(w / 160);
		accentPaint.setColor(Color.parseColor("#80" + colorHex));
		accentPaint.setStyle(Paint.Style.STROKE);
		accentPaint.setDither(true);
		accentPaint.setStrokeJoin(Paint.Join.ROUND);
		accentPaint.setStrokeCap(Paint.Cap.ROUND);
		accentPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

		// Only the first pass of each group adds the large lower arc. Both passes add the small
		// upper arc until the last two groups, where the first upper arc is skipped. For w = 1080
		// and a step of 108, the upper arcs have radii 108 and 324 and the lower arc has radius
		// 216.
		for (int i = 0; i <= 1; i++) {
			int offset = i == 0 ? cx + stepSize : cx + 2 * stepSize;

			bounds.set(offset - radius, cy - radius, offset + radius, cy
					+ radius);
			path.addArc(bounds, 180, 180);
			radius += i == 0 ? stepSize : 2 * stepSize;
			if (i == 0) {
				bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
				arcPathA.addArc(bounds, 0, 180);
			}

			radius += 2 * stepSize;
		}

		// Each later group restarts the radius at its own step, so the groups overlap rather than
		// nest one after another.
		stepSize = w / 6;
		radius = w / 6;
		for (int i = 0; i <= 1; i++) {
			int offset = i == 0 ? cx + stepSize : cx + 2 * stepSize;

			bounds.set(offset - radius, cy - radius, offset + radius, cy
					+ radius);
			path.addArc(bounds, 180, 180);
			radius += i == 0 ? stepSize : 2 * stepSize;
			if (i == 0) {
				bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
				arcPathA.addArc(bounds, 0, 180);
			}

			radius += 2 * stepSize;
		}

		stepSize = w / 4;
		radius = w / 4;
		for (int i = 0; i <= 1; i++) {
			int offset = i == 0 ? cx + stepSize : cx + 2 * stepSize;

			bounds.set(offset - radius, cy - radius, offset + radius, cy
					+ radius);
			path.addArc(bounds, 180, 180);
			radius += i == 0 ? stepSize : 2 * stepSize;
			if (i == 0) {
				bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
				arcPathA.addArc(bounds, 0, 180);
			}

			radius += 2 * stepSize;
		}

		stepSize = w / 3;
		radius = w / 3;
		for (int i = 0; i <= 1; i++) {
			int offset = i == 0 ? cx + stepSize : cx + 2 * stepSize;

			bounds.set(offset - radius, cy - radius, offset + radius, cy
					+ radius);
			if (i != 0) {
				path.addArc(bounds, 180, 180);
			}

			radius += i == 0 ? stepSize : 2 * stepSize;
			if (i == 0) {
				bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
				arcPathA.addArc(bounds, 0, 180);
			}

			radius += 2 * stepSize;
		}

		// With integer division, w / 3 + w / 10 gives 360 + 108 = 468 for w = 1080. This group's
		// lower arc goes into path, not arcPathA, so it is drawn with whatever paint draws path.
		stepSize = w / 3 + w / 10;
		radius = w / 3 + w / 10;

		for (int i = 0; i <= 1; i++) {
			int offset = i == 0 ? cx + stepSize : cx + 2 * stepSize;

			bounds.set(offset - radius, cy - radius, offset + radius, cy
					+ radius);
			if (i != 0) {
				path.addArc(bounds, 180, 180);
			}

			radius += i == 0 ? stepSize : 2 * stepSize;
			if (i == 0) {
				bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
				path.addArc(bounds, 0, 180);
			}

			radius += 2 * stepSize;
		}

		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase_23",
				new float[] { 10, 0 });
		animator.setDuration(50000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		if (android.os.Build.VERSION.SDK_INT >= 22) {
			animator.setCurrentFraction(2.5f);

		}
		if (start) {
			animator.start();
		}
		// This reuses the local variable for a second animator on the same property, delayed by
		// 500 ms. The first animator keeps running even though nothing refers to it any more.
		animator = ObjectAnimator.ofFloat(this, "phase_23", new float[] { 10, 0 });
		animator.setDuration(50000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setStartDelay(500);
		if (android.os.Build.VERSION.SDK_INT >= 22) {
			animator.setCurrentFraction(2.5f);
		}
		if (start) {
			animator.start();
		}

	}

}
