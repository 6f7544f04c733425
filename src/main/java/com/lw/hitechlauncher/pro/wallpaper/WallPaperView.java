/*
 * Draws the launcher's themed wallpapers. applyWallPaper stores a type number and colour, and for
 * types 16 to 30 it runs a setup method that builds paths, paints and animators into shared
 * fields. onDraw then picks a renderer by wallpaperNumber. Types up to 15 are painted once by
 * drawByType into an RGB_565 buffer and only blitted after that. Most animated types redraw every
 * frame, cache a static layer, and let ObjectAnimators call the public setPhase setters by
 * property name to swap dash effects on shared paints. Because the setups reuse path, the arcPath
 * fields, the paints and pathLength, a type must be applied before it is drawn.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Build.VERSION;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;
import com.lw.hitechlauncher.pro.ui.shape.PolygonPathBuilder;

import java.util.Random;

public class WallPaperView extends RelativeLayout {

	/**
	 * Size most recently passed to a setup method. The cached renderers size cacheBitmap from
	 * these fields rather than from getWidth(), and setWallPaper27 culls particles against height.
	 */
	int width;
	int height;
	/**
	 * Static, so every WallPaperView instance shares one TimeAnimator. init assigns a new one each
	 * time type 27 is set up and starts it on API 16 and above.
	 */
	private static TimeAnimator animator;
	
	/**
	 * Kept for the getSharedPreferences calls that most setup methods make to re-read the theme
	 * colour.
	 */
	Context context;
	/**
	 * Theme colour as six hex digits without '#'. Paints build colours as '#', then an optional
	 * two-digit alpha, then this value, so "#26" + colorHex is about 15% opaque (0x26 is 38 of
	 * 255). Any other length or a non-hex character makes Color.parseColor throw
	 * IllegalArgumentException.
	 */
	String colorHex;

	int wallpaperStyle = 1;
	Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Bitmap bitmap = null;
	/**
	 * Shared drawing target. onDraw points it at buffer for types up to 15, and drawWave draws
	 * through it. setWallPaper19 to setWallPaper24 repoint it at cacheBitmap while building their
	 * cached layer.
	 */
	Canvas canvas = null;
	int baseOffset = 0;
	int topOffset = -4;
	int leftOffset = -2;
	int rightOffset = -6;
	int bottomOffset = -8;
	Boolean animationState = false;
	Boolean reversed = false;
	Boolean paused = false;
	Boolean expanded = false;
	Boolean highlighted = false;
	Bitmap overlayBitmap = null;
	Bitmap maskBitmap = null;
	private String[] rainbowColors = new String[]{"FF0000", "FF7F00", "FFFF00", "00FF00", "0000FF", "2E2B5F", "8B00FF"};
	int direction = 1;
	private final Random particleRandom = new Random(1337L);
	int tick = 0;
	/**
	 * Direction flag for setWallPaper29's alpha pulse: false while frameCount climbs, true while
	 * it falls.
	 */
	boolean initialized = false;

	int rotationSteps;
	int tickCount;
	int stepIndex;
	int stepCount;
	int cycleIndex;
	int cycleCount;
	int frameTotal;
	int rowCount;
	int columnCount;
	/**
	 * Created by setupPhase19Layers and by initDrawing. setWallPaper19 draws its dots with it, so
	 * type 19 must be applied before its first frame.
	 */
	Random random;
	float gridStepX;
	/**
	 * baseUnit and gridStepY are each one thirty-fourth of the side of setupLayout's square frame.
	 * setWallPaper24 spaces its grid lines by them, and setPhase_24 sizes its stamped arc from
	 * them.
	 */
	float gridStepY;
	float baseUnit;
	/**
	 * Top particle speed in pixels per second: 150 dp converted with the display density in init.
	 * resetParticle scales it down per particle.
	 */
	float maxOffset;
	float currentOffset;
	float scanPosition;
	float sweepAngle;
	float pulseScale;
	private float rotationAngle;
	private float rotationSpeed;
	ParticleSystem effect;

	
	/**
	 * Programmatic constructor. It takes the theme colour from Launcher.themeColor until
	 * applyWallPaper or a setup method replaces it. The dot timers keep their field initial values
	 * (-4, -2, -6 and -8).
	 */
	public WallPaperView(Context context) {
		super(context);
		this.context = context;
		colorHex=Launcher.themeColor;
	}

	//Phase 2
	private Path path;
	/**
	 * The arcPath fields hold different shapes per type: spiral arcs, spokes, random lines, star
	 * outlines. Each setup method allocates fresh Paths for the fields it uses and leaves the
	 * others as they were.
	 */
	private Path arcPathA;
	private Paint glowPaint;
	private Paint linePaint;
	private Paint fillPaint;
	private Path arcPathD;
	private Path arcPathC;
	private Path arcPathB;
	private Path arcPathE;
	/**
	 * Rectangle reused as the arc box in buildArcWaveA and buildArcWaveB, and as the outline of
	 * the dark ring that setupLayout sizes for setWallPaper24.
	 */
	RectF bounds;
	
	/**
	 * Tinted bubble drawable that setWallPaper27 stamps once per particle; it is loaded in init.
	 */
	private Drawable background;
	SharedPreferences prefs;
	
	/**
	 * Usually the result of PathMeasure.getLength(), which measures only the first contour of a
	 * path. The setPhase setters turn it into dash gaps and phase scales, so it must be set before
	 * the animators fire.
	 */
	float pathLength;
	/**
	 * Type 17 setup: builds a fan of lines spreading from the horizontal centre line towards the
	 * top and bottom edges (path), plus a centre bar with a ring (arcPathA). It then creates the
	 * "phase2" animator that drives setPhase2. setWallPaper17 caches path and arcPathA and
	 * animates glowPaint over path.
	 */
	private void setupPhase2Wave(int width, int height, boolean animate) {
		// The colour read here from the app's private preferences replaces the one that
		// applyWallPaper just stored in colorHex.
		prefs=this.context.getSharedPreferences("com.lw.hitechlauncher.pro",  Context.MODE_PRIVATE);
		colorHex=LauncherUtils.getThemeColor(prefs);
		this.width = width;
		this.height = height;
		this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.arcPathA = new Path();
		// For a 1080-wide view, base is 30. The centre bar then spans ±150 px and the ring radius
		// width/8 is 135 px.
		int base = width / 35;
		int middleX = width / 2;
		int middleY = height / 2;
		// linePaint is the faint static layer: 3 px wide at about 15% alpha (#26).
		// CornerPathEffect(0) leaves corners sharp.
		this.linePaint.setStrokeWidth(3);
		this.linePaint.setColor(Color.parseColor("#26" + colorHex));
		this.linePaint.setStyle(Style.STROKE);
		this.linePaint.setPathEffect(new CornerPathEffect(0));
		// glowPaint carries the moving dash. Its width is base/2 + 1 (16 px at base 30) with round
		// caps, so each 1 px dash from setPhase2 shows as a rounded blob, and the 5 px normal blur
		// softens it.
		this.glowPaint.setStrokeWidth((float) (base / 2 + 1));
		this.glowPaint.setColor(Color.parseColor("#80" + colorHex));
		this.glowPaint.setStyle(Style.STROKE);
		this.glowPaint.setDither(true);
		this.glowPaint.setStrokeJoin(Join.ROUND);
		this.glowPaint.setStrokeCap(Cap.ROUND);
		this.glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, Blur.NORMAL));
		// fillPaint fills arcPathA. The OUTER blur of radius 30 paints only a halo outside the
		// filled shapes, not their interiors.
		this.fillPaint.setStrokeWidth((float) ((base * 3) / 4));
		this.fillPaint.setColor(Color.parseColor("#80" + colorHex));
		this.fillPaint.setStyle(Style.FILL);
		this.fillPaint.setDither(true);
		this.fillPaint.setStrokeJoin(Join.ROUND);
		this.fillPaint.setStrokeCap(Cap.ROUND);
		this.fillPaint.setMaskFilter(new BlurMaskFilter(30.0f, Blur.OUTER));
		// arcPathA is a horizontal bar 10 base wide through the centre, plus a clockwise circle of
		// radius width/8 around it.
		this.arcPathA.moveTo((float) (middleX - (base * 5)), (float) middleY);
		this.arcPathA.lineTo((float) ((base * 5) + middleX), (float) middleY);
		this.arcPathA.addCircle((float) middleX, (float) middleY, (float) (width / 8), Direction.CW);
		// Two vertical contours start at the centre, one going up to y = 0 and one down to y =
		// height. The first of them is the contour PathMeasure reports below.
		this.path.moveTo((float) middleX, (float) middleY);
		this.path.lineTo((float) middleX, 0.0f);
		this.path.moveTo((float) middleX, (float) middleY);
		this.path.lineTo((float) middleX, (float) height);
		// Thirty-four rays per quadrant. Ray i starts i*base/5 px from the centre on the
		// horizontal line and ends at x = middleX ± i*(4+i)*base on the top or bottom edge. With
		// base 30, ray 1 ends at x = 690 and ray 3 already at 1170, past a 1080-wide screen, so
		// later rays lean ever flatter.
		for (int i = 1; i < 35; i++) {
			this.path.moveTo((float) (middleX + ((i * base) / 5)), (float) middleY);
			this.path.lineTo(middleX + i * (4.0f + i) * base, 0.0f);
			this.path.moveTo((float) (middleX - ((i * base) / 5)), (float) middleY);
			this.path.lineTo(middleX - i * (4.0f + i) * base, 0.0f);
			this.path.moveTo((float) (middleX + ((i * base) / 5)), (float) middleY);
			this.path.lineTo(middleX + i * (4.0f + i) * base, (float) height);
			this.path.moveTo((float) (middleX - ((i * base) / 5)), (float) middleY);
			this.path.lineTo(middleX - i * (4.0f + i) * base, (float) height);
		}
		// getLength() measures only the first contour, the line from the centre to the top, so
		// pathLength equals middleY (960 for a 1920-high view). setPhase2 uses it for the dash gap
		// pathLength/2 and for the phase scale.
		pathLength = new PathMeasure(this.path, false).getLength();
		// Property "phase2" resolves to setPhase2(float). Values run from 1 to 0 in 4 s, and
		// RESTART jumps straight back to 1, so the dashes travel one way and wrap.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase2", new float[]{1.0f, 0.0f});
		animator.setDuration(4000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		// When animate is false, the geometry and paints are still built but nothing animates.
		// This keeps a static preview possible.
		if (animate) {
			animator.start();
		}
	}
	/**
	 * Type 18 setup: builds right-angled circuit traces from the screen edges (path), with faint
	 * linePaint and full-colour blurred glowPaint. It measures the first trace and creates the
	 * "phase1" animator. setWallPaper18 draws its own static copy of this layout and animates
	 * glowPaint over this path.
	 */
	private void setupPhase1Grid(int width, int height, boolean animate){
		prefs=this.context.getSharedPreferences("com.lw.hitechlauncher.pro",  Context.MODE_PRIVATE);
		colorHex=LauncherUtils.getThemeColor(prefs);
		this.width = width;
		this.height = height;
		this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		
		
		// Every offset is a multiple of base = width/35 or a fraction of width or height, so the
		// traces scale with the view. Integer division rounds each offset down.
		int base = width / 35;

		int base2 = base * 2;
		int base3 = base * 3;
		int base4 = base * 4;
		int base5 = base * 5;
		int base6 = base * 6;
		int base7 = base * 7;
		int base10 = base * 10;

		int screenCenterX = width / 2;
		int thirdWidth = width / 3;
		int fifthWidth = width / 5;
		int sixthWidth = width / 6;
		int eighthWidth = width / 8;
		int fourFifthsWidth = (width * 4) / 5;
		int fiveSixthsWidth = (width * 5) / 6;
		int sevenEighthsWidth = (width * 7) / 8;

		int screenCenterY = height / 2;
		int twoThirdsHeight = (height * 2) / 3;
		int thirdHeight = height / 3;
		int quarterHeight = height / 4;
		int fifthHeight = height / 5;
		int sixthHeight = height / 6;
		int eighthHeight = height / 8;
		int eleventhHeight = height / 11;
		int thirteenthHeight = height / 13;
		int threeQuartersHeight = (height * 3) / 4;
		int fourHeights = height * 4;
		// Equal to (height*4)/5, since fourHeights is height*4.
		int fourFifthsHeight = fourHeights / 5;
		int sevenEighthsHeight = (height * 7) / 8;
		int tenEleventhsHeight = (height * 10) / 11;

		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.linePaint.setDither(true);
		this.linePaint.setColor(Color.parseColor("#26" + colorHex)); 
		this.linePaint.setStyle(Style.STROKE);
		// Static trace paint: 4 px wide at about 15% alpha.
		this.linePaint.setStrokeWidth(4);		
		
		this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// glowPaint has no alpha prefix, so the moving dashes are fully opaque. The OUTER blur
		// adds a halo outside the 5 px stroke.
		this.glowPaint.setColor(Color.parseColor("#"+colorHex));
		this.glowPaint.setStyle(Style.STROKE);
		this.glowPaint.setStrokeWidth(5);
		this.glowPaint.setStrokeJoin(Join.ROUND);
		this.glowPaint.setStrokeCap(Cap.ROUND);
		this.glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, Blur.OUTER));
		
	
		this.path = new Path();
		//Left side
		this.path.moveTo(sixthWidth, 0.0f);
		// At 1080 by 1920, the left trace starts at (180, 0), drops to (180, 147), steps right to
		// (270, 147), and keeps alternating vertical and horizontal moves.
		this.path.lineTo(sixthWidth, thirteenthHeight);
		this.path.lineTo(sixthWidth + base3, thirteenthHeight);
		this.path.lineTo(sixthWidth + base3, sixthHeight);
		this.path.lineTo(sixthWidth + base5, sixthHeight);
		this.path.lineTo(sixthWidth + base5, quarterHeight + base2);
		this.path.lineTo(sixthWidth + base2, quarterHeight + base2);
		this.path.lineTo(sixthWidth + base2, quarterHeight + base7);
		this.path.lineTo(sixthWidth - base, quarterHeight + base7);
		this.path.lineTo(sixthWidth - base, screenCenterY - base4);
		this.path.lineTo(sixthWidth + base, screenCenterY - base4);
		this.path.lineTo(sixthWidth + base, twoThirdsHeight - base4);
		//-----------------------
		//Middle
		this.path.moveTo(screenCenterX, 0.0f);
		// Middle trace: it descends from the top centre with two jogs to the right and ends at y =
		// 990, just below the vertical centre of a 1920-high view.
		this.path.lineTo(screenCenterX, eleventhHeight);
		this.path.lineTo(screenCenterX + base5, eleventhHeight);
		this.path.lineTo(screenCenterX + base5, quarterHeight);
		this.path.lineTo(screenCenterX + base2, quarterHeight);
		this.path.lineTo(screenCenterX + base2, quarterHeight + base7);
		this.path.lineTo(screenCenterX, quarterHeight + base7);
		this.path.lineTo(screenCenterX, screenCenterY - base4);
		this.path.lineTo(screenCenterX, screenCenterY + base);
		//-----------------------
		//Right side
		this.path.moveTo(width - base3, 0.0f);
		// Right trace: it hugs the right edge, zig-zags left in base-sized steps, and ends at two
		// thirds of the height.
		this.path.lineTo(width - base3, eleventhHeight);
		this.path.lineTo(width - base, eleventhHeight);
		this.path.lineTo(width - base, quarterHeight - base4);
		this.path.lineTo(width - base4, quarterHeight - base4);
		this.path.lineTo(width - base4, quarterHeight);
		this.path.lineTo(width - base7, quarterHeight);
		this.path.lineTo(width - base7, quarterHeight + base6);
		this.path.lineTo(width - base5, quarterHeight + base6);
		this.path.lineTo(width - base5, quarterHeight + base10);
		this.path.lineTo(width - base3, quarterHeight + base10);
		this.path.lineTo(width - base3, twoThirdsHeight);
		//-----------------------
		//Right side
		this.path.moveTo(fiveSixthsWidth, height);
		// Lower-right trace: it climbs from the bottom edge towards the vertical centre.
		this.path.lineTo(fiveSixthsWidth, height - base3);
		this.path.lineTo(fiveSixthsWidth - base4, height - base3);
		this.path.lineTo(fiveSixthsWidth - base4, fourFifthsHeight);
		this.path.lineTo(fiveSixthsWidth - base2, fourFifthsHeight);
		// fourHeights/6 is (height*4)/6, which is two thirds of height.
		this.path.lineTo(fiveSixthsWidth - base2, fourHeights / 6);
		this.path.lineTo(fiveSixthsWidth, twoThirdsHeight);
		this.path.lineTo(fiveSixthsWidth, screenCenterY);
		//-----------------------
		//Middle
		this.path.moveTo(screenCenterX - base3, height);
		// Lower-middle trace: it climbs from the bottom and ends at one third of the height. It
		// uses the same x steps as the right trace, mirrored vertically and shifted to the centre.
		this.path.lineTo(screenCenterX - base3, tenEleventhsHeight);
		this.path.lineTo(screenCenterX - base, tenEleventhsHeight);
		this.path.lineTo(screenCenterX - base, threeQuartersHeight + base4);
		this.path.lineTo(screenCenterX - base4, threeQuartersHeight + base4);
		this.path.lineTo(screenCenterX - base4, threeQuartersHeight);
		this.path.lineTo(screenCenterX - base7, threeQuartersHeight);
		this.path.lineTo(screenCenterX - base7, threeQuartersHeight - base6);
		this.path.lineTo(screenCenterX - base5, threeQuartersHeight - base6);
		this.path.lineTo(screenCenterX - base5, threeQuartersHeight - base10);
		this.path.lineTo(screenCenterX - base3, threeQuartersHeight - base10);
		this.path.lineTo(screenCenterX - base3, thirdHeight);
		//-----------------------
		
		pathLength = new PathMeasure(this.path, false).getLength();
		// Short extra segments, not included in the measured length
		this.path.moveTo(0, fifthHeight);
		// These edge stubs are added after pathLength was taken. They glow along with the rest
		// when dashed but do not change the dash spacing.
		this.path.lineTo(fifthWidth, fifthHeight);
		this.path.moveTo(width, sevenEighthsHeight);
		this.path.lineTo(fourFifthsWidth, sevenEighthsHeight);
		this.path.moveTo(eighthWidth, height);
		this.path.lineTo(eighthWidth, screenCenterY + base);
		
		this.path.moveTo(width, thirdHeight-base2);
		this.path.lineTo(sevenEighthsWidth, thirdHeight-base2);
		
		this.path.moveTo(0,sevenEighthsHeight);
		this.path.lineTo(thirdWidth, sevenEighthsHeight);
		
		this.path.moveTo(fourFifthsWidth, 0.0f);
		this.path.lineTo(fourFifthsWidth, eighthHeight);
		//-------------
		//ANIMATION
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase1", new float[]{10.0f, 0.0f});
		// Property "phase1" resolves to setPhase1(float). Values go from 10 to 0 over 50 s, then
		// REVERSE plays 0 to 10, so the dash slides along the traces and back. The phase spans 10
		// × pathLength.
		animator.setDuration(50000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		if (animate) {
			animator.start();
		}
	}
	/**
	 * In setupLayout this is the same RectF object as dashCircle. setPhase_24 resets it on every
	 * call as the box of the stamped arc.
	 */
	RectF arcBounds;
	private Paint glowPaint2;
	private Path arcPathF;
	private Path arcPathG;
	/**
	 * dashUnit2 to dashUnit5 hold first-contour lengths of secondary paths, measured in
	 * setupPhase20Arcs and buildTickPaths. They serve as dash lengths and gaps in setPhase_20_x
	 * and setPhase_26_x.
	 */
	float dashUnit2;
	float dashUnit3;
	private Paint fillPaint2;
	private Paint accentPaint;
	private Paint haloPaint;
	private Paint haloPaint2;
	float dashUnit4;
	float dashUnit5;
	/**
	 * Type 19 setup: six parallel 45-degree lines running from lower left to upper right (path and
	 * arcPathA to arcPathE), six blurred stroke paints, and six "phase_19_n" animators with
	 * different periods. setWallPaper19 draws the lines over cached random dots and five pulsing
	 * glow dots.
	 */
	private void setupPhase19Layers(int width, int height, boolean animate) {
		prefs=this.context.getSharedPreferences("com.lw.hitechlauncher.pro",  Context.MODE_PRIVATE);
		colorHex=LauncherUtils.getThemeColor(prefs);
		this.width = width;
		this.height = height;
		glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		haloPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		arcPathA = new Path();
		arcPathB = new Path();
		arcPathC = new Path();
		arcPathD = new Path();
		arcPathE = new Path();
		// This generator also places setWallPaper19's cached dots and moves its glow dots.
		this.random = new Random();
		// At 1080 by 1920: quarterWidth is 270, unit 27, baseY 2400, baseX2 1620 and radius 864.
		// The anchor (baseX2, baseY) lies below and to the right of the view.
		int quarterWidth = width / 4;
		int unit = width / 40;
		int baseY = (height / 4) + height;
		int baseX2 = (width / 2) + width;
		int radius = unit * 32;

		// linePaint gets a fixed 3 px faint stroke. Its CornerPathEffect is replaced once
		// setPhase_19_2 runs.
		linePaint.setStrokeWidth(3);
		linePaint.setColor(Color.parseColor("#26" + colorHex));
		linePaint.setStyle(Style.STROKE);
		linePaint.setPathEffect(new CornerPathEffect(30));
		
		
		// styleBlurStroke widens its argument by half in integer maths: unit/2 = 13 at unit 27
		// gives 13 + 6 = 19 px.
		styleBlurStroke(glowPaint, unit/2,colorHex);
		styleBlurStroke(fillPaint, unit/4,colorHex);
		styleBlurStroke(accentPaint, unit/3,colorHex);
		styleBlurStroke(haloPaint, unit/3,colorHex);
		styleBlurStroke(haloPaint2, unit/4,colorHex);
		
		// Line k (k = 8 for path up to 13 for arcPathE) runs from (baseX2 + radius, baseY -
		// k*quarterWidth - radius) to (baseX2 - k*quarterWidth + radius, baseY - radius). The x
		// and y spans are equal, hence 45 degrees. For k = 8 at 1080 by 1920 that is (2484, -624)
		// to (324, 1536), crossing the screen.
		this.path.moveTo((float) (baseX2 + radius), (float) (baseY - (quarterWidth * 8 + radius)));
		this.path.lineTo((float) ((baseX2 - (quarterWidth * 8)) + radius), (float) (baseY - radius));
		this.arcPathA.moveTo((float) (baseX2 + radius), (float) (baseY - (quarterWidth * 9 + radius)));
		this.arcPathA.lineTo((float) ((baseX2 - (quarterWidth * 9)) + radius), (float) (baseY - radius));
		this.arcPathB.moveTo((float) (baseX2 + radius), (float) (baseY - (quarterWidth * 10 + radius)));
		this.arcPathB.lineTo((float) ((baseX2 - (quarterWidth * 10)) + radius), (float) (baseY - radius));
		this.arcPathC.moveTo((float) (baseX2 + radius), (float) (baseY - (quarterWidth * 11 + radius)));
		this.arcPathC.lineTo((float) ((baseX2 - (quarterWidth * 11)) + radius), (float) (baseY - radius));
		this.arcPathD.moveTo((float) (baseX2 + radius), (float) (baseY - (quarterWidth * 12 + radius)));
		this.arcPathD.lineTo((float) ((baseX2 - (quarterWidth * 12)) + radius), (float) (baseY - radius));
		this.arcPathE.moveTo((float) (baseX2 + radius), (float) (baseY - (quarterWidth * 13 + radius)));
		this.arcPathE.lineTo((float) ((baseX2 - (quarterWidth * 13)) + radius), (float) (baseY - radius));
		// pathLength is not measured here; it is just baseY. So setPhase_19_n dashes are 6 px long
		// with gaps of baseY/3, which is 800 px in the example.
		pathLength = (float) baseY;
		// Periods of 5 to 23 s keep the six dash trains out of step. Each animator runs from 1 to
		// 0 and restarts.
		startPulse("phase_19_1", 12000, animate);
		startPulse("phase_19_2", 8000, animate);
		startPulse("phase_19_3", 20000, animate);
		startPulse("phase_19_4", 10000, animate);
		startPulse("phase_19_5", 5000, animate);
		startPulse("phase_19_6", 23000, animate);
	}
	


	/**
	 * Type 20 setup: twelve spokes around the centre, 30 degrees apart, shared among path and
	 * arcPathA to arcPathE (some lengthened outward). It also builds seven paints and six
	 * staggered "phase_20_n" pulse animators. setWallPaper20 caches scattered coloured dots and
	 * blurred spokes, then strokes each spoke path with its own dashed paint.
	 */
	private void setupPhase20Arcs(int width, int height, boolean animate){
		prefs=this.context.getSharedPreferences("com.lw.hitechlauncher.pro",  Context.MODE_PRIVATE);
		colorHex=LauncherUtils.getThemeColor(prefs);
		this.width = width;
		this.height = height;
		int base = width / 35;
		int lineWidth = base * 2;
		int cx = width / 2;
		int cy = height / 2;
		
		glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		haloPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		glowPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		arcPathA = new Path();
		arcPathB = new Path();
		arcPathC = new Path();
		arcPathD = new Path();
		arcPathE = new Path();

		// glowPaint is wider (base*5/2, which is 75 px at width 1080) and has an OUTER blur.
		// setWallPaper20 uses it only for the cached layer.
		stylePaint(glowPaint, base*5/2,"#59"+colorHex);
		
		glowPaint.setMaskFilter(new BlurMaskFilter(30.0f, Blur.OUTER));
		
		
		// The six animated paints share one style: lineWidth = 2*base (60 px), about 30% alpha
		// (#4D), round joins and caps.
		stylePaint(linePaint, lineWidth,"#4D"+colorHex);
		stylePaint(fillPaint, lineWidth,"#4D"+colorHex);
		stylePaint(accentPaint, lineWidth,"#4D"+colorHex);
		stylePaint(haloPaint, lineWidth,"#4D"+colorHex);
		stylePaint(haloPaint2, lineWidth,"#4D"+colorHex);
		stylePaint(glowPaint2, lineWidth,"#4D"+colorHex);
		float angle = 0.0f;
		// innerRadius reaches almost to the left and right edges: cx - 1.5*base, which is 495 px
		// at width 1080. Each spoke runs from that radius inwards to innerRadius/3 (165 px).
		int innerRadius = cx - ((base * 3) / 2);
		float centerX = (float) cx;
		float centerY = (float) cy;
		// Twelve spokes, 30 degrees apart, split across the six paths
		for (int i = 1; i <= 12; i++) {
			float outerX;
			float outerY;
			// Angle 0 points right and, because screen y grows downwards, 90 points straight down.
			// Spoke i sits at (i - 1) * 30 degrees.
			outerX = (float) ((((double) innerRadius) * Math.cos(Math.toRadians((double) angle))) + ((double) centerX));
			outerY = (float) ((((double) innerRadius) * Math.sin(Math.toRadians((double) angle))) + ((double) centerY));
			float innerX = (float) ((((double) (innerRadius / 3)) * Math.cos(Math.toRadians((double) angle))) + ((double) centerX));
			float innerY = (float) ((((double) (innerRadius / 3)) * Math.sin(Math.toRadians((double) angle))) + ((double) centerY));
			if (i == 1 || i == 7) {
				this.path.moveTo(outerX, outerY);
				this.path.lineTo(innerX, innerY);
			}
			if (i == 2 || i == 8) {
				this.arcPathA.moveTo(outerX, outerY);
				this.arcPathA.lineTo(innerX, innerY);
			}
			// Spokes 9 and 11 (240 and 300 degrees, upper left and upper right) start
			// innerRadius/4 higher, so they are longer than the plain spokes.
			if (i == 9 || i == 11) {
				this.arcPathB.moveTo(outerX, outerY - innerRadius / 4);
				this.arcPathB.lineTo(innerX, innerY);
			}
			// Spoke 4 points straight down (90 degrees), and its outer end moves innerRadius/2
			// further down. Spoke 10 below does the same upward at 270 degrees.
			if (i == 4) {
				this.arcPathC.moveTo(outerX, innerRadius / 2 + outerY);
				this.arcPathC.lineTo(innerX, innerY);
			}
			if (i == 10) {
				this.arcPathC.moveTo(outerX, outerY - innerRadius / 2);
				this.arcPathC.lineTo(innerX, innerY);
			}
			// Spokes 3 and 5 (60 and 120 degrees, lower right and lower left) start innerRadius/4
			// lower.
			if (i == 5 || i == 3) {
				this.arcPathD.moveTo(outerX, innerRadius / 4 + outerY);
				this.arcPathD.lineTo(innerX, innerY);
			}
			if (i == 6 || i == 12) {
				this.arcPathE.moveTo(outerX, outerY);
				this.arcPathE.lineTo(innerX, innerY);
			}
			angle += 30.0f;
		}
		// These are first-contour lengths: spoke 1 gives pathLength (about 330 px at width 1080),
		// spoke 9 gives dashUnit2, and spoke 4 gives dashUnit3. Each becomes a dash gap about one
		// spoke long, so roughly one 1 px dot travels along each spoke.
		this.pathLength = new PathMeasure(this.path, false).getLength();
		this.dashUnit2 = new PathMeasure(this.arcPathB, false).getLength();
		this.dashUnit3 = new PathMeasure(this.arcPathC, false).getLength();
		// startDelayedPulse seeds each animator at a different fraction on API 22 and above, so
		// the six pulses start out of phase.
		startDelayedPulse("phase_20_1", 0.055f, animate);
		startDelayedPulse("phase_20_2", 0.2f, animate);
		startDelayedPulse("phase_20_3", 0.4f, animate);
		startDelayedPulse("phase_20_4", 0.506f, animate);
		startDelayedPulse("phase_20_5", 0.8f, animate);
		startDelayedPulse("phase_20_6", 1.0f, animate);
		
		
	}


// Wallpaper view; builds the paints and paths for animated arc and circle
// patterns and starts their animators.

	private void buildArcWaveA(int w, int h, boolean start) {
		// Type 21 setup: a chain of alternating half circles growing outward from the centre
		// (upper halves on path, lower halves on arcPathA) and four blurred paints. It also
		// creates two "phase_21" animators, half a second apart, that both call setPhase_21.
		// setWallPaper21 caches both paths in linePaint and animates glowPaint over them.
		prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro",
				Context.MODE_PRIVATE);
		colorHex = LauncherUtils.getThemeColor(prefs);
		width = w;
		height = h;
		final int cx = w / 2, cy = h / 2;

		// stepSize and the starting radius are both width/80, which is 13 px at width 1080.
		int stepSize = w / 80;
		int radius = w / 80;
		// Here pathLength is simply the vertical centre, for example 960 for a 1920-high view.
		// setPhase_21 then dashes 1 px dots with gaps of 480.
		pathLength = cy;
		bounds = new RectF();
		// These four paints are created without ANTI_ALIAS_FLAG, unlike most paints in this class.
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
		linePaint.setColor(Color.parseColor("#4d" + colorHex));
		linePaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

		glowPaint.setStrokeWidth(w / 80);
		glowPaint.setColor(Color.parseColor("#4d" + colorHex));
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setDither(true);
		glowPaint.setStrokeJoin(Paint.Join.ROUND);
		glowPaint.setStrokeCap(Paint.Cap.ROUND);
		// glowPaint uses an INNER blur, which softens only the inside of its w/80-wide stroke.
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

		// Each pass adds an upper half circle centred right of cx and a lower half circle centred
		// on cx, growing the radius after each. At step 13, pass 0 adds an upper arc at x 553 with
		// radius 13 and a lower arc with radius 26. Pass i ≥ 1 adds an upper arc at x 566 with
		// radius 52i and a lower arc with radius 52i + 26. Their ends meet, so the arcs join into
		// one spiral; pass 21's lower arc has radius 1118.
		for (int i = 0; i <= 21; i++) {
			final int offset = i == 0 ? cx + stepSize : cx + 2 * stepSize;

			bounds.set(offset - radius, cy - radius, offset + radius, cy
					+ radius);
			// addArc from 180 degrees sweeps clockwise through the top, because y grows downward.
			// A sweep of 180.5 degrees overlaps the next arc by half a degree at each joint.
			path.addArc(bounds, 180, 180.5f);
			radius += i == 0 ? stepSize : 2 * stepSize;

			bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
			arcPathA.addArc(bounds, 0, 180.5f);
			radius += 2 * stepSize;
		}

		// Property "phase_21" resolves to setPhase_21(float). Values run from 10 to 0 over 50 s
		// and then back (REVERSE).
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase_21",
				new float[] { 10, 0 });
		animator.setDuration(50000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		// setCurrentFraction(2.5f) seeks into the third iteration. With REVERSE that iteration
		// plays forward, so the animator begins at its midpoint value of 5. The call needs API 22.
		if (android.os.Build.VERSION.SDK_INT >= 22) {
			animator.setCurrentFraction(2.5f);
		}
		if (start) {
			animator.start();
		}
		// A second animator on the same property, started 500 ms later. Both keep calling
		// setPhase_21, so the drawn effect comes from whichever animator updated last before the
		// frame.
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
	 * Type 22 setup: a baseline near the bottom (arcPathF), five circles (arcPathG), and six sets
	 * of random vertical lines (path and arcPathA to arcPathE), with eight differently blurred
	 * paints. It also creates a slow "phase_22" animator. setWallPaper22 caches the baseline and
	 * circles and draws the line sets live.
	 */
	private void buildCircleField(int w, int h, boolean start) {
		prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro",
				Context.MODE_PRIVATE);
		colorHex = LauncherUtils.getThemeColor(prefs);
		width = w;
		height = h;
		final int cx = w / 2, cy = h / 2;

		// Fractions of width and height that place the five circles. For example, at 1080 by 1920
		// wOffsetA is 108, wOffsetB 270 and hOffsetC 480.
		int wOffsetA = w / 10;
		int wOffsetB = w / 4;
		int wOffsetC = w / 3;

		int hOffsetA = h / 11;
		int hOffsetB = h / 8;
		int hOffsetC = h / 4;
		int hOffsetD = h / 3;
		// pathLength is the view height, not a measured length. setPhase_22 uses it for gaps of
		// h/2 and for the phase scale.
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

		// glowPaint strokes the baseline 20 px wide with a SOLID blur of radius 100. That keeps
		// the stroke solid and adds a wide halo.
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
		glowPaint2.setColor(Color.parseColor("#" + colorHex));
		glowPaint2.setStyle(Paint.Style.STROKE);
		glowPaint2.setDither(true);
		glowPaint2.setStrokeJoin(Paint.Join.ROUND);
		glowPaint2.setStrokeCap(Paint.Cap.ROUND);

		// fillPaint2 fills the circles at about 15% alpha with an INNER blur, so their edges fade
		// inward.
		fillPaint2.setColor(Color.parseColor("#26" + colorHex));
		fillPaint2.setStyle(Paint.Style.FILL);
		fillPaint2.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.INNER));

		// The baseline sits one thirtieth of the height above the bottom edge and spans the full
		// width.
		arcPathF.moveTo(0, h - h / 30);
		arcPathF.lineTo(w, h - h / 30);

		// One circle of radius w/10 at the centre, and four of radius w/20 or w/15 near the four
		// quadrants.
		arcPathG.addCircle(cx, cy, wOffsetA, Path.Direction.CW);
		arcPathG.addCircle(wOffsetB, hOffsetD, w / 20, Path.Direction.CW);
		arcPathG.addCircle(w - wOffsetB, hOffsetA, w / 20, Path.Direction.CW);
		arcPathG.addCircle(w - wOffsetC, h - hOffsetB, w / 15, Path.Direction.CW);
		arcPathG.addCircle(wOffsetC, h - hOffsetC, w / 15, Path.Direction.CW);

		// Each line is vertical. Its x and start y come from LauncherUtils.randomInt(w) and
		// randomInt(h), its end y from randomInt(hOffsetC). The loop counts set the density of
		// each set: path 11, arcPathC 20, arcPathD 8, arcPathA 10, arcPathE 10, arcPathB 20.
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

		// Property "phase_22" resolves to setPhase_22(float), so every update rebuilds the dash
		// effects on six paints.
		final ObjectAnimator animator = ObjectAnimator.ofFloat(this,
				"phase_22", new float[] { 10, 0 });

		animator.setDuration(200000);
		animator.setInterpolator(new LinearInterpolator());
		// No repeat mode is set, so the default RESTART applies: 10 to 0 over 200 s, then back to
		// 10 at once.
		animator.setRepeatCount(ValueAnimator.INFINITE);
		if (start) {
			animator.start();
		}
	}

	/**
	 * Type 23 setup: five passes of half circles at growing scales (w/10, w/6, w/4, w/3 and w/3 +
	 * w/10), centred on (w/2, 2h/3). Upper halves mostly go on path and lower halves on arcPathA.
	 * It also creates two "phase_23" animators half a second apart. setWallPaper23 caches the arcs
	 * in glowPaint and animates linePaint and fillPaint over them.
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
		// pathLength is cy = 2h/3, which is 1280 for h = 1920. setPhase_23 then uses gaps of 640.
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

		// Within one pass with step s, pass 0 adds an upper arc centred at cx + s with radius s
		// and a lower arc centred at cx with radius 2s. Pass 1 adds an upper arc centred at cx +
		// 2s with radius 4s. With s = 108 (w = 1080) the radii are 108, 216 and 432. Only pass 0
		// adds a lower arc.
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

		// Second scale: the same two-pass pattern with step w/6.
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
			// From this scale on, the first upper arc is skipped. Only pass 1's larger arc goes on
			// path.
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
				// In the last scale the lower arc goes onto path instead of arcPathA, so
				// setPhase_23's linePaint dashes it too.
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
		// The variable is reused for a second animator on the same property, delayed by 500 ms.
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


    //region Global variables
    private static TimeAnimator timeAnimator;

    /**
     * Corners of setupLayout's square frame, which is larger than the view. setupLayout also
     * copies them into frameLeft to frameBottom for setWallPaper24.
     */
    float left;
    float right;
    float top;
    float bottom;
    float widthBox;
    float heightBox;


    /**
     * Second names for arcPathA to arcPathD. setupLayout and buildTickPaths assign both names the
     * same Path object, so an edit through either name changes that one path.
     */
    private Path dashPathA;
    private Path dashPathB;
    private Path dashPathC;
    private Path dashPathD;


    /**
     * Assigned the same RectF as arcBounds in setupLayout.
     */
    RectF dashCircle;
    //endregion


    //region Setup
    private void setupLayout(int width, int height, boolean startAnimations) {
        // Type 24 setup: computes a square frame larger than the view around its centre, builds
        // two rectangular wandering traces inside it (path and arcPathA), sizes the dark ring, and
        // creates a "phase_24" animator. setWallPaper24 caches a grid and the ring and draws both
        // traces with glowPaint, whose stamped arcs come from setPhase_24.
        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        this.width = width;
        this.height = height;

        int space = width / 35;
        int centerX = width / 2;
        int centerY = height / 2;
        // At 1080 by 1920, centerY is 960 and arcRadius is 480 + 1080 = 1560.
        int arcRadius = centerY / 2 + width;
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // From here on, arcPathA and dashPathA are one Path, and arcBounds and dashCircle are one
        // RectF.
        arcPathA = dashPathA = new Path();
        bounds = new RectF();
        arcBounds = dashCircle = new RectF();
        
        linePaint.setStrokeWidth(space);
        linePaint.setColor(Color.parseColor("#99" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        PathEffect effect = new CornerPathEffect(0);
        linePaint.setPathEffect(effect);
        MaskFilter mFilter = new BlurMaskFilter(20F, BlurMaskFilter.Blur.SOLID);
        linePaint.setMaskFilter(mFilter);


        // fillPaint draws the cached grid lines: space/5 px wide (6 px at width 1080, integer
        // division) at about 15% alpha.
        fillPaint.setStrokeWidth(space / 5);
        fillPaint.setColor(Color.parseColor("#26" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        PathEffect eff = new CornerPathEffect(0);
		fillPaint.setPathEffect(eff);

        // The frame is a square of side 2*arcRadius around the centre. At 1080 by 1920 that gives
        // left -1020, right 2100, top -600, bottom 2520 and side 3120, so baseUnit and gridStepY
        // both equal 3120/34, about 91.8.
        frameLeft = left = centerX - arcRadius;
        frameRight = right = centerX + arcRadius;
        frameTop = top = centerY - arcRadius;
        frameBottom = bottom = centerY + arcRadius;
        widthBox = right - left;
        heightBox = bottom - top;
        baseUnit = widthBox / 34F;
        gridStepY = heightBox / 34f;

        // Leg insets in grid steps. gapTopOuter is 15.875 steps (about 1457 px in the example),
        // putting the first leg at y ≈ 857. Mixing baseUnit and gridStepY works out the same only
        // because the frame is square.
        float gapTopOuter = 16f * gridStepY - gridStepY / 8f;
        float gapTopInner = 15 * baseUnit - gridStepY / 8f;
        float gapBottomOuter = 17f * gridStepY - gridStepY / 8f;
        float gapBottomInner = 16 * baseUnit - gridStepY / 8f;
        float gapSideOuter = 6f * gridStepY;
        float gapSideInner = 5f * gridStepY;

        glowPaint.setStrokeWidth(space / 2);
        glowPaint.setColor(Color.parseColor("#66" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        MaskFilter glowFilter = new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID);
        glowPaint.setMaskFilter(glowFilter);

        // One connected contour of nine points. At 1080 by 1920 the first two legs lie at y ≈ 857
        // and y ≈ 1063, then the trace drops to y ≈ 2153, rises at x ≈ 345 to y ≈ -49, and falls
        // at x ≈ 735 to y ≈ 2245. Parts of it run beyond the view.
        path.moveTo(left + baseUnit * 2f, top + gapTopOuter);
        path.lineTo(right - baseUnit * 2f, top + gapTopOuter);
        path.lineTo(right - baseUnit * 2f, bottom - gapTopOuter);
        path.lineTo(left + baseUnit, bottom - gapTopOuter);
        path.lineTo(left + (baseUnit - gridStepY / 4f), bottom - gridStepY * 4f);
        path.lineTo(left + gapTopInner, bottom - gridStepY * 4f);
        path.lineTo(left + gapTopInner, top + gapSideOuter);
        path.lineTo(right - gapTopInner, top + gapSideOuter);
        path.lineTo(right - gapTopInner, bottom - gridStepY * 3f);

        // The path is a single contour, so getLength() here is its full length. setPhase_24 dashes
        // it with baseUnit/4 on and that whole length off.
        PathMeasure meas = new PathMeasure(path, false);
        pathLength = meas.getLength();
		


        // dashPathA, which is arcPathA, repeats the same nine-point structure with insets about
        // one grid step different.
        dashPathA.moveTo(left + baseUnit, top + gapBottomOuter);
        dashPathA.lineTo(right - baseUnit, top + gapBottomOuter);
        dashPathA.lineTo(right - baseUnit, bottom - gapBottomOuter);
        dashPathA.lineTo(left + baseUnit * 2f, bottom - gapBottomOuter);
        dashPathA.lineTo(left + (baseUnit * 2f - gridStepY / 4f), bottom - gapSideInner);
        dashPathA.lineTo(left + gapBottomInner, bottom - gapSideInner);
        dashPathA.lineTo(left + gapBottomInner, top + gapSideInner);
        dashPathA.lineTo(right - gapBottomInner, top + gapSideInner);
        dashPathA.lineTo(right - gapBottomInner, bottom - gridStepY * 2f);
		

        // bounds reaches four baseUnits past the left and right edges and three past the top and
        // bottom. setWallPaper24 strokes a dark, blurred ring 10 grid steps wide along it.
        bounds.set(-baseUnit * 4, -baseUnit * 3, width + baseUnit * 4, height + baseUnit * 3);


        // Property "phase_24" resolves to setPhase_24(float): 10 to 0 over 100 s, then restart
        // (default RESTART). The stamped effect is rebuilt on every update.
        ObjectAnimator loopPhase = ObjectAnimator.ofFloat(this, "phase_24", 10f, 0f);
        loopPhase.setDuration(100000);
        loopPhase.setInterpolator(new LinearInterpolator());
        // The phase loops for as long as the animator lives.
        loopPhase.setRepeatCount(ValueAnimator.INFINITE);

        if (startAnimations) {
            loopPhase.start();
        }
    }

    /**
     * Type 26 setup: builds a ruler-like field of vertical ticks above and below the centre and
     * horizontal ticks left and right of it. The 26 columns and 26 rows are split among path and
     * dashPathA to dashPathD. It measures each path's first contour and starts five "phase_26_n"
     * animators. setWallPaper26 draws the five paths with their own dashed paints.
     */
    private void buildTickPaths(int width, int height, boolean startAnimations) {
        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        this.width = width;
        this.height = height;
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        arcPathA = dashPathA = new Path();
        arcPathB = dashPathB = new Path();
        arcPathC = dashPathC = new Path();
        arcPathD = dashPathD = new Path();


        // s is computed in integer maths before widening to float. Width 1080 gives s = 30 and
        // max_y_len = 510.
        float s = width / 35;
        int x_start = width / 2;
        int y_start = height / 2;
        float max_y_len = width / 2F - s;


        // Five thin strokes (1 to 2.5 px) at about 50% alpha, each with an INNER blur equal to its
        // width.
        setupGlowPaint(glowPaint, 2.5f);
        setupGlowPaint(linePaint, 1.7f);
        setupGlowPaint(fillPaint, 1f);
        setupGlowPaint(accentPaint, 1.9f);
        setupGlowPaint(haloPaint, 1.5f);


        // inset and tickStep are both max_y_len/13.5, about 37.8 px, so thirteen steps add up to
        // max_y_len exactly.
        float inset = max_y_len / 13.5F;
        double tickStep = max_y_len / 13.5;
        float start_x = inset;
        float start_y = (float) tickStep;

        // Vertical ticks above and below the centre, spread over five paths by column index
        for (int i = 0; i <= 25; i++) {
            // Column sets: path {0,4,6,13,19,25}, dashPathA {3,7,9,16,18,22}, dashPathB
            // {1,5,11,14,20,24}, dashPathC {2,8,17,23}, dashPathD {10,12,15,21}. Together they
            // cover 0 to 25 once each, so every column lands on exactly one path.
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                // Inner tick: from 1.25 × max_y_len above the centre (y = 322.5 at 1080 by 1920)
                // down to y_start - max_y_len + start_y. The second pair mirrors it below the
                // centre.
                path.moveTo(start_x, y_start - max_y_len * 5F / 4F);
				path.lineTo(start_x, y_start - max_y_len + start_y);
				
                path.moveTo(start_x, y_start + max_y_len * 5F / 4F);
				path.lineTo(start_x, y_start + max_y_len - start_y);


                // Outer segments continue each column from the tick's far end to the top and
                // bottom edges, leaving only the middle gap open.
                path.moveTo(start_x, y_start - max_y_len * 5F / 4F);
                path.lineTo(start_x, 0);

                path.moveTo(start_x, y_start + max_y_len * 5F / 4F);
                path.lineTo(start_x, height);
            }

            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                dashPathA.moveTo(start_x, y_start - max_y_len * 5F / 4F);
				dashPathA.lineTo(start_x, y_start - max_y_len + start_y);
				
                dashPathA.moveTo(start_x, y_start + max_y_len * 5F / 4F);
				dashPathA.lineTo(start_x, y_start + max_y_len - start_y);
				
                dashPathA.moveTo(start_x, y_start - max_y_len * 5F / 4F);
				dashPathA.lineTo(start_x, 0);

				dashPathA.moveTo(start_x, y_start + max_y_len * 5F / 4F);
                dashPathA.lineTo(start_x, height);
            }


            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                dashPathB.moveTo(start_x, y_start - max_y_len * 5F / 4F);
				dashPathB.lineTo(start_x, y_start - max_y_len + start_y);
				
                dashPathB.moveTo(start_x, y_start + max_y_len * 5F / 4F);
				dashPathB.lineTo(start_x, y_start + max_y_len - start_y);




                dashPathB.moveTo(start_x, y_start - max_y_len * 5F / 4F);
                dashPathB.lineTo(start_x, 0);

                dashPathB.moveTo(start_x, y_start + max_y_len * 5F / 4F);
                dashPathB.lineTo(start_x, height);
            }

            if (i == 2 || i == 23 || i == 8 || i == 17) {
                dashPathC.moveTo(start_x, y_start - max_y_len * 5F / 4F);
				dashPathC.lineTo(start_x, y_start - max_y_len + start_y);

                dashPathC.moveTo(start_x, y_start + max_y_len * 5F / 4F);
				dashPathC.lineTo(start_x, y_start + max_y_len - start_y);




                dashPathC.moveTo(start_x, y_start - max_y_len * 5F / 4F);
                dashPathC.lineTo(start_x, 0);

                dashPathC.moveTo(start_x, y_start + max_y_len * 5F / 4F);
                dashPathC.lineTo(start_x, height);
            }




            if (i == 12 || i == 21 || i == 10 || i == 15) {
                dashPathD.moveTo(start_x, y_start - max_y_len * 5F / 4F);
				dashPathD.lineTo(start_x, y_start - max_y_len + start_y);
				
                dashPathD.moveTo(start_x, y_start + max_y_len * 5F / 4F);
				dashPathD.lineTo(start_x, y_start + max_y_len - start_y);
				
                dashPathD.moveTo(start_x, y_start - max_y_len * 5F / 4F);
				dashPathD.lineTo(start_x, 0);

				dashPathD.moveTo(start_x, y_start + max_y_len * 5F / 4F);
				dashPathD.lineTo(start_x, height);
            }
			

            // start_y grows by tickStep through column 11, holds at column 12 and shrinks after
            // column 12. Columns 12 and 13 both use 13 × tickStep = max_y_len, so their inner ends
            // touch the centre line. Columns further out stop shorter, which leaves a
            // diamond-shaped gap.
            if (i <= 11) {
                start_y = (float) (start_y + tickStep);
            } else if (i > 12) {
                start_y = (float) (start_y - tickStep);
            }


            // Columns are spaced (width - 2*tickStep)/25 apart, about 40.2 px at width 1080,
            // running from x ≈ 37.8 to about 1042.
            start_x = (float) (start_x + (width - 2.0 * tickStep) / 25.0);
        }

        // Horizontal pass: rows start at y = endYJ + startXI (450 + 39.5 at 1080 by 1920). startXJ
        // is the horizontal centre, and endYI = 1.25 × (centre - s) = 637.5.
        float startXI = inset + s / 17F;
        float startXJ = x_start;
        float endYI = (startXJ - s) * 5F / 4F;
        float endYJ = y_start - max_y_len;

		
		
        // Horizontal ticks left and right of the centre
		for (int i = 0; i <= 25; i++) {
            // Left tick from x = startXJ - endYI (-97.5, off-screen) to x = inset. The right tick
            // is mirrored from startXJ + endYI to width - inset. Rows use the same index sets as
            // the columns.
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                path.moveTo(startXJ - endYI, endYJ + startXI);
                path.lineTo(startXJ - startXJ + inset, endYJ + startXI);

                path.moveTo(startXJ + endYI, endYJ + startXI);
                path.lineTo(startXJ + startXJ - inset, endYJ + startXI);
            }

            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                dashPathA.moveTo(startXJ - endYI, endYJ + startXI);
                dashPathA.lineTo(startXJ - startXJ + inset, endYJ + startXI);

                dashPathA.moveTo(startXJ + endYI, endYJ + startXI);
                dashPathA.lineTo(startXJ + startXJ - inset, endYJ + startXI);
            }


            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                dashPathB.moveTo(startXJ - endYI, endYJ + startXI);
                dashPathB.lineTo(startXJ - startXJ + inset, endYJ + startXI);

                dashPathB.moveTo(startXJ + endYI, endYJ + startXI);
                dashPathB.lineTo(startXJ + startXJ - inset, endYJ + startXI);
            }

            if (i == 2 || i == 23 || i == 8 || i == 17) {
                dashPathC.moveTo(startXJ - endYI, endYJ + startXI);
                dashPathC.lineTo(startXJ - startXJ + inset, endYJ + startXI);

                dashPathC.moveTo(startXJ + endYI, endYJ + startXI);
                dashPathC.lineTo(startXJ + startXJ - inset, endYJ + startXI);
            }

            if (i == 12 || i == 21 || i == 10 || i == 15) {
                dashPathD.moveTo(startXJ - endYI, endYJ + startXI);
                dashPathD.lineTo(startXJ - startXJ + inset, endYJ + startXI);

                dashPathD.moveTo(startXJ + endYI, endYJ + startXI);
                dashPathD.lineTo(startXJ + startXJ - inset, endYJ + startXI);
            }

            // inset grows by startXJ/13.5 (40 px at width 1080) per row up to row 11, reaching
            // about 518 at rows 12 and 13. The middle rows therefore nearly reach the vertical
            // centre line.
            if (i <= 11) {
                inset = (float) (inset + startXJ / 13.5);
            } else if (i > 12) {
                inset = (float) (inset - startXJ / 13.5);
            }

            // Row spacing changes in three bands: (width - 4*tickStep)/25 for rows 0 to 7, (width
            // - 2*tickStep)/26 for rows 8 to 16, and /27.2 after that. All three come from the
            // view width, not the height.
            if (i < 8) {
                startXI = (float) (startXI + (width - 4.0 * tickStep) / 25.0);
            }
            if (i >= 8 && i <= 16) {
                startXI = (float) (startXI + (width - tickStep * 2.0) / 26.0);
            }
            if (i > 16) {
                startXI = (float) (startXI + (width - tickStep * 2.0) / 27.2);
            }

        }


        // Each length covers only the path's first contour. For path that is column 0's upper tick
        // (about 165 px at 1080 by 1920); for dashPathA it is column 3's upper tick (about 279
        // px).
        PathMeasure measPathMeasure = new PathMeasure(path, false);
        pathLength = measPathMeasure.getLength();


        PathMeasure measC = new PathMeasure(dashPathA, false);
        dashUnit2 = measC.getLength();

        PathMeasure measB = new PathMeasure(dashPathB, false);
        dashUnit3 = measB.getLength();

        PathMeasure measD = new PathMeasure(dashPathC, false);
        dashUnit4 = measD.getLength();

        PathMeasure measE = new PathMeasure(dashPathD, false);
        dashUnit5 = measE.getLength();


        // animateProperty seeds each of the five animators at a different fraction (API 22 and
        // above), so their dash cycles start offset. The five properties match the five paints.
        animateProperty("phase_26_1", 0.055F, startAnimations);
        animateProperty("phase_26_2", 0.2F, startAnimations);
        animateProperty("phase_26_3", 0.4F, startAnimations);
        animateProperty("phase_26_4", 0.506F, startAnimations);
        animateProperty("phase_26_5", 0.8F, startAnimations);
    }

    /**
     * Type 7 static pattern: twelve blurred dots near the borders and ten faint filled wedges.
     * Each wedge runs from a dot to a short edge segment near the centre or on the opposite side.
     */
    private void drawGlowCircles(int width, int height, String color, Canvas canvas) {
        int unit = width / 35;
        int doubleUnit = unit * 2;
        int quadUnit = unit * 4;
        int sixUnit = unit * 6;
        int tinyUnit = unit / 2;
        int halfWidth = width / 2;
        int thirdWidth = width / 3;
        int halfHeight = height / 2;
        int quarterHeight = height / 4;
        int seventhHeight = height / 7;
        int eighthHeight = height / 8;
        int tenthHeight = height / 10;
        int twelfthHeight = height / 12;

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setDither(true);
        borderPaint.setColor(Color.parseColor("#4D" + color));
        borderPaint.setStrokeWidth(2F);
        borderPaint.setStyle(Paint.Style.STROKE);
        Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set() copies borderPaint's settings, so only the fields changed below differ between the
        // two paints.
        dotPaint.set(borderPaint);
        dotPaint.setColor(Color.parseColor("#59" + color));
        dotPaint.setStrokeWidth(10F);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float dotRadius = tinyUnit;
        // Dot radius and blur radius are both half a unit, which is 15 px at width 1080.
        BlurMaskFilter blur = new BlurMaskFilter(dotRadius, BlurMaskFilter.Blur.NORMAL);
        dotPaint.setMaskFilter(blur);

       
        float dotLeftColumn = doubleUnit;
        float dotLeftSecond = thirdWidth;
        int rightSecond = width - thirdWidth;
        float dotRightSecond = rightSecond;
        float dotRightColumn = width - doubleUnit;
        float dotTopRow = quarterHeight;
        float dotBottomRow = height - quarterHeight;
        float dotBottomEdge = height - doubleUnit;

        // Top row at y = 2*unit, at x = 2*unit, width/3, width - width/3 and width - 2*unit.
        canvas.drawCircle(dotLeftColumn, dotLeftColumn, dotRadius, dotPaint);
        canvas.drawCircle(dotLeftSecond, dotLeftColumn, dotRadius, dotPaint);
        canvas.drawCircle(dotRightSecond, dotLeftColumn, dotRadius, dotPaint);
        canvas.drawCircle(dotRightColumn, dotLeftColumn, dotRadius, dotPaint);

        canvas.drawCircle(dotLeftColumn, dotTopRow, dotRadius, dotPaint);
        canvas.drawCircle(dotRightColumn, dotTopRow, dotRadius, dotPaint);

        canvas.drawCircle(dotLeftColumn, dotBottomRow, dotRadius, dotPaint);
        canvas.drawCircle(dotLeftSecond, dotBottomEdge, dotRadius, dotPaint);
        canvas.drawCircle(dotRightSecond, dotBottomEdge, dotRadius, dotPaint);
        canvas.drawCircle(dotRightColumn, dotBottomRow, dotRadius, dotPaint);

        canvas.drawCircle(dotLeftColumn, dotBottomEdge, dotRadius, dotPaint);
        canvas.drawCircle(dotRightColumn, dotBottomEdge, dotRadius, dotPaint);

        // Same paint at a lower alpha (about 15% instead of 35%). The wedges are filled through
        // FILL_AND_STROKE and drawn after the dots.
        dotPaint.setColor(Color.parseColor("#26" + color));
        Path triangle = new Path();

        float upperMid = halfHeight - eighthHeight;
        float fullWidth = width;
        float sideHigh = halfHeight + doubleUnit;
        float sideLow = halfHeight + sixUnit;

        // Each wedge starts at a dot and returns to it. Its two far corners form a short vertical
        // or horizontal edge, which makes the shape a thin sliver.
        triangle.reset();
        triangle.moveTo(dotLeftColumn, dotLeftColumn);
        triangle.lineTo(halfWidth - doubleUnit, upperMid);
        triangle.lineTo(halfWidth - quadUnit, upperMid);
        triangle.lineTo(dotLeftColumn, dotLeftColumn);
        canvas.drawPath(triangle, dotPaint);

        triangle.reset();
        triangle.moveTo(dotLeftSecond, dotLeftColumn);
        // Far corners at x = width or x = 0 pull the wedge across the whole screen to the opposite
        // side.
        triangle.lineTo(fullWidth, sideHigh);
        triangle.lineTo(fullWidth, sideLow);
        triangle.lineTo(dotLeftSecond, dotLeftColumn);
        canvas.drawPath(triangle, dotPaint);

        triangle.reset();
        triangle.moveTo(dotRightSecond, dotLeftColumn);
        triangle.lineTo(0, sideHigh);
        triangle.lineTo(0, sideLow);
        triangle.lineTo(dotRightSecond, dotLeftColumn);
        canvas.drawPath(triangle, dotPaint);

        triangle.reset();
        triangle.moveTo(dotRightColumn, dotLeftColumn);
        triangle.lineTo(halfWidth + doubleUnit, upperMid);
        triangle.lineTo(halfWidth + quadUnit, upperMid);
        triangle.lineTo(dotRightColumn, dotLeftColumn);
        canvas.drawPath(triangle, dotPaint);

        int lowerMid = halfHeight + tenthHeight;
        float lowerMidY = lowerMid;
        float lowerMidTipY = lowerMid - quadUnit;

        triangle.reset();
        triangle.moveTo(dotLeftColumn, dotBottomRow);
        triangle.lineTo(dotLeftSecond, lowerMidY);
        triangle.lineTo(thirdWidth - doubleUnit, lowerMidTipY);
        triangle.lineTo(dotLeftColumn, dotBottomRow);
        canvas.drawPath(triangle, dotPaint);

        triangle.reset();
        triangle.moveTo(dotRightColumn, dotBottomRow);
        triangle.lineTo(dotRightSecond, lowerMidY);
        triangle.lineTo(rightSecond + doubleUnit, lowerMidTipY);
        triangle.lineTo(dotRightColumn, dotBottomRow);
        canvas.drawPath(triangle, dotPaint);

        float topBandY = seventhHeight;
        float topBandLowY = seventhHeight + quadUnit;

        triangle.reset();
        triangle.moveTo(dotLeftSecond, dotBottomEdge);
        triangle.lineTo(fullWidth, topBandY);
        triangle.lineTo(fullWidth, topBandLowY);
        triangle.lineTo(dotLeftSecond, dotBottomEdge);
        canvas.drawPath(triangle, dotPaint);

        triangle.reset();
        triangle.moveTo(dotRightSecond, dotBottomEdge);
        triangle.lineTo(0, topBandY);
        triangle.lineTo(0, topBandLowY);
        triangle.lineTo(dotRightSecond, dotBottomEdge);
        canvas.drawPath(triangle, dotPaint);

        int midBand = halfHeight + twelfthHeight;
        float midBandY = midBand;
        float midBandLowY = midBand + quadUnit;

        triangle.reset();
        triangle.moveTo(dotLeftColumn, dotBottomEdge);
        triangle.lineTo(fullWidth, midBandY);
        triangle.lineTo(fullWidth, midBandLowY);
        triangle.lineTo(dotLeftColumn, dotBottomEdge);
        canvas.drawPath(triangle, dotPaint);

        triangle.reset();
        triangle.moveTo(dotRightColumn, dotBottomEdge);
        triangle.lineTo(0, midBandY);
        triangle.lineTo(0, midBandLowY);
        triangle.lineTo(dotRightColumn, dotBottomEdge);
        canvas.drawPath(triangle, dotPaint);
    }

    /**
     * Type 8 static pattern: fans of lines from the top-left and bottom-left corners to evenly
     * spaced points on the right edge, six dots, and two triangle outlines near the left edge.
     */
    private void drawGrid2(int width, int height, String color, Canvas canvas) {
        int unit = width / 35;
        int doubleUnit = unit * 2;
        int tinyUnit = unit / 2;
        int thirdWidth = width / 3;
        int eighthWidth = width / 8;
        int halfHeight = height / 2;
        int quarterHeight = height / 4;
        int seventhHeight = height / 7;
        int eighthHeight = height / 8;

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setDither(true);
        borderPaint.setColor(Color.parseColor("#4D" + color));
        borderPaint.setStrokeWidth(2F);
        borderPaint.setStyle(Paint.Style.STROKE);
        Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.set(borderPaint);
        dotPaint.setColor(Color.parseColor("#4D" + color));
        dotPaint.setStrokeWidth(10F);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float dotRadius = tinyUnit;
        BlurMaskFilter blur = new BlurMaskFilter(dotRadius, BlurMaskFilter.Blur.NORMAL);
        dotPaint.setMaskFilter(blur);

        float dotColumn = doubleUnit;
        float dotSecond = thirdWidth;
        float dotFillWidth = width;
        float dotTopMid = quarterHeight;
        int bottomMid = height - quarterHeight;
        float dotBottomMid = bottomMid;
        float dotTopLow = quarterHeight + eighthHeight;
        float dotBottomHigh = bottomMid - eighthHeight;
        float dotInner = thirdWidth - eighthWidth;

        // Rays fanning out from the top-left corner, then from the bottom-left corner
        Path triangle = new Path();
        // Eight rays from (0, 0) to the right edge at y = i*height/7, for i from 0 to 7. They are
        // stroked with the 10 px blurred dot paint, so each single-segment path shows as a soft
        // line.
        for (int i = 0; i < 8; i++) {
            triangle.reset();
            triangle.moveTo(0, 0);
            triangle.lineTo(dotFillWidth, i * seventhHeight);
            canvas.drawPath(triangle, dotPaint);
        }

        // Eight rays from (0, height) to y = i*height/7, for i from 8 down to 1. Integer division
        // puts the i = 7 point at or just above the bottom edge.
        for (int i = 8; i > 0; i--) {
            triangle.reset();
            triangle.moveTo(0, height);
            triangle.lineTo(dotFillWidth, i * seventhHeight);
            canvas.drawPath(triangle, dotPaint);
        }

        dotPaint.setColor(Color.parseColor("#4D" + color));
        canvas.drawCircle(dotColumn, dotTopMid, dotRadius, dotPaint);
        canvas.drawCircle(dotColumn, dotBottomMid, dotRadius, dotPaint);
        canvas.drawCircle(dotColumn, dotTopLow, dotRadius, dotPaint);
        canvas.drawCircle(dotColumn, dotBottomHigh, dotRadius, dotPaint);
        canvas.drawCircle(dotSecond, halfHeight, dotRadius, dotPaint);
        canvas.drawCircle(dotInner, halfHeight, dotRadius, dotPaint);

        // Outline triangles in the 2 px borderPaint. The first joins the two outer column dots to
        // (width/3, middle). The second, left unclosed, runs through the inner dot at width/3 -
        // width/8.
        triangle.reset();
        triangle.moveTo(dotColumn, dotTopMid);
        triangle.lineTo(dotColumn, dotBottomMid);
        triangle.lineTo(dotSecond, halfHeight);
        triangle.lineTo(dotColumn, dotTopMid);
        canvas.drawPath(triangle, borderPaint);
        triangle.reset();
        triangle.moveTo(dotColumn, dotTopLow);
        triangle.lineTo(dotInner, halfHeight);
        triangle.lineTo(dotColumn, dotBottomHigh);
        canvas.drawPath(triangle, borderPaint);
    }
    //endregion


	
	Bitmap frameBitmap = null;
	/**
	 * Canvas over cacheBitmap for types 16 to 18.
	 */
	Canvas cacheCanvas = null;
	
	/**
	 * Type 9 static pattern: nine vertical dashed lines hanging from the top edge, redrawn as wide
	 * OUTER-blurred strokes for glow, then thirteen hexagon outlines of assorted sizes drawn by
	 * drawWave.
	 */
	private void drawGrid3(int w, int h, String colorString, Canvas canvas)
	{
		int unit = w/35, unit2 = 2 * unit, unit3 = 3 * unit, halfUnit = unit/2;
		int w2_1 = w /2, w3_1 = w/3, w4_1 = w/4, w5_1 = w/5, w7_1 = w/7, w10_1 = w/10;
		int h2_1 = h /2, h3_1 = h/3, h4_1 = h/4, h5_1 = h/5, h7_1 = h/7, h10_1 = h/10;
		// size derived from the shorter side of the view
		int size = (h < w ? h2_1 - unit : w2_1 - unit) - halfUnit;
		// At 1080 by 1920: unit is 30, halfUnit 15 and size = 540 - 30 - 15 = 495, so size8 = 61,
		// size4 = 123 and size10 = 49.
		int size4 = size/4, size5 = size/5, size7 = size/7, size8 = size/8, size10 = size/10;
		
		Paint mPaintMask = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintMask.setColor(Color.parseColor("#33"+colorString));
		mPaintMask.setStyle(Paint.Style.STROKE);
		// Dashes of 3 px with 5 px gaps, starting 10 px into the pattern; the stroke width is
		// halfUnit.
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
		
		
		mPaintMask.set(mPaintMask);
		// Second pass: the dash effect is removed and a 30 px stroke with an OUTER blur of 15 is
		// used, which draws only a halo outside each line.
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
		

		// drawWave passes its first three arguments and the side count 6 to
		// PolygonPathBuilder.buildPolygon. It draws through the canvas field, which during
		// onDraw's buffer pass is the same canvas passed in here.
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
	 * Animator setter for types 16 and 18. It makes a 1 px dash with a gap of pathLength/2,
	 * shifted by phase × pathLength. ComposePathEffect(outer, inner) applies the inner effect
	 * first, so CornerPathEffect(30) rounds corners before the dash is cut. For pathLength 1000
	 * and phase 2.5, the intervals are {1, 500} and the phase is 2500.
	 */
	public void setPhase1(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Type 17's setter: the same dash as setPhase1, but the corner radius is 0 so the rays stay
	 * sharp.
	 */
	public void setPhase2(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(0);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * The six phase_19 setters build the same effect: 6 px dashes, gaps of pathLength/3, corners
	 * rounded at 30. They differ only in the paint they update. This one sets glowPaint, which
	 * setWallPaper19 strokes along path. All of them need the paints built by setupPhase19Layers.
	 */
	public void setPhase_19_1(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates linePaint, which setWallPaper19 strokes along path and arcPathC.
	 */
	public void setPhase_19_2(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		linePaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates fillPaint, which setWallPaper19 strokes along arcPathD.
	 */
	public void setPhase_19_3(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		fillPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates accentPaint, which setWallPaper19 strokes along arcPathE.
	 */
	public void setPhase_19_4(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		accentPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates haloPaint, which setWallPaper19 strokes along arcPathA.
	 */
	public void setPhase_19_5(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		haloPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates haloPaint2, which setWallPaper19 strokes along arcPathB.
	 */
	public void setPhase_19_6(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		haloPaint2.setPathEffect(paintPathEffect);
	}

	/**
	 * The phase_20 setters make 1 px dots with gaps equal to a spoke length (pathLength, dashUnit2
	 * or dashUnit3) and phase value × that length. This one updates linePaint, which
	 * setWallPaper20 strokes along path. Its corner radius is 0; the others use 30.
	 */
	public void setPhase_20_1(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(0);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		linePaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates fillPaint, which setWallPaper20 strokes along arcPathA.
	 */
	public void setPhase_20_2(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		fillPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates accentPaint for arcPathB; dashUnit2 is the length of arcPathB's first spoke, so the
	 * gap matches that spoke.
	 */
	public void setPhase_20_3(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, dashUnit2, dashUnit2, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		accentPaint.setPathEffect(paintPathEffect);
	}

	/**
	 * Updates haloPaint for arcPathC; dashUnit3 is the length of arcPathC's first spoke.
	 */
	public void setPhase_20_4(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, dashUnit3, dashUnit3, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		haloPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates haloPaint2, which setWallPaper20 strokes along arcPathD, using arcPathB's spoke
	 * length as the gap.
	 */
	public void setPhase_20_5(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, dashUnit2, dashUnit2, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		haloPaint2.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Updates glowPaint2, which setWallPaper20 strokes along arcPathE.
	 */
	public void setPhase_20_6(float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength , pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint2.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Type 21's setter: one composed effect shared by glowPaint, fillPaint and accentPaint. It
	 * makes 1 px dots with gaps of pathLength/2 (480 for a 1920-high view) and phase value ×
	 * pathLength.
	 */
	public void setPhase_21 (float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		glowPaint.setPathEffect(paintPathEffect);
		fillPaint.setPathEffect(paintPathEffect);
		accentPaint.setPathEffect(paintPathEffect);
	}
	
	/**
	 * Type 22's setter builds three effects from one value. linePaint and both halo paints get 400
	 * px dashes with gaps of h/2, long streaks along the random lines. fillPaint, accentPaint and
	 * glowPaint2 get 1 px dots. One CornerPathEffect is built and composed into all three.
	 */
	public void setPhase_22 (float phase)
	{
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
	
	/**
	 * Type 23's setter: 1 px dots with gaps of pathLength/2 (640 when pathLength is 1280), shared
	 * by linePaint, fillPaint and accentPaint.
	 */
	public void setPhase_23 (float phase)
	{
		PathEffect pathEffect1 = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
		PathEffect pathEffect2 = new CornerPathEffect(30);
		PathEffect paintPathEffect = new ComposePathEffect(pathEffect1, pathEffect2);
		linePaint.setPathEffect(paintPathEffect);
		fillPaint.setPathEffect(paintPathEffect);
		accentPaint.setPathEffect(paintPathEffect);
	
	}

	
	/**
	 * Type 24's setter: builds a small closed arc shape and stamps it along the dashed outline.
	 * The dash effect (baseUnit/4 on, pathLength off, phase value × pathLength) runs first.
	 * PathDashPathEffect then places the arc every 20 px along what remains, turned to follow the
	 * path. arcBounds must already exist, so setupLayout has to run first.
	 */
	public void setPhase_24 (float phase)
	{
		PathEffect pathEffect1 = createDashEffect(baseUnit / 4, pathLength, pathLength, phase, 0);

		float freq = baseUnit / 2;
		float height1 = gridStepY / 2;
		Path path1 = new Path();
		Path arcPath = new Path();
		// Arc box: freq = baseUnit/2 and height1 = gridStepY/2, both 45.9 at baseUnit 91.8. The
		// box then runs from x 160.6 to 252.4 and from y 0 to 22.9.
		arcBounds.set(7 * freq / 2, 0, freq * 2 + 7 * freq / 2, height1/2);
		arcPath.moveTo(0, height1 / 4);
		// arcTo starts at -150 degrees and sweeps 300, and is joined by a line from (0,
		// height1/4). close() then seals the shape so it can be stamped.
		arcPath.arcTo(this.arcBounds, -150f, +300f);
		arcPath.close();

		// Advance 20 px, phase height1/2. ROTATE turns each stamp to the direction of the path.
		PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(
				arcPath, 20, height1/2, PathDashPathEffect.Style.ROTATE);

		// The inner effect, the dash, runs first, so the path is trimmed before the stamps are
		// placed.
		PathEffect pathEffect2 = new ComposePathEffect(pathDashPathEffect, pathEffect1);
		glowPaint.setPathEffect(pathEffect2);

	}

	/**
	 * Type 16 frame. On the first frame it renders path with linePaint into an opaque RGB_565
	 * cacheBitmap. Every frame then blits the cache and draws the animated glowPaint dashes on
	 * top. The cache keeps the paints' state from that first frame.
	 */
	private void setWallPaper16 (Canvas canvas)
	{
		if (cacheBitmap == null)
		{
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			cacheCanvas = new Canvas(cacheBitmap);
			// RGB_565 has no alpha channel, so CLEAR leaves opaque black rather than transparency.
			cacheCanvas.drawColor(0xFF000000, PorterDuff.Mode.CLEAR);
			
			cacheCanvas.drawPath(path, linePaint);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
		}
		else
		{
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
		}
		

		canvas.drawPath(path, glowPaint);

		// invalidate() from onDraw asks for another frame, so this type redraws continuously while
		// the view is shown.
		invalidate();


	}
	
	/**
	 * Type 17 frame: caches the ray fan (linePaint) and the glowing bar and ring (fillPaint), then
	 * draws glowPaint's moving dashes over the fan every frame.
	 */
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
	
	/**
	 * Type 18 frame. The cached layer is drawn from a local path that repeats setupPhase1Grid's
	 * layout, in a local 4 px paint at about 10% alpha (#1A). The animated glow then follows the
	 * field path built by setupPhase1Grid.
	 */
	private void setWallPaper18 (Canvas canvas)
	{

		if (cacheBitmap==null)
		{
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			cacheCanvas = new Canvas(cacheBitmap);
			cacheCanvas.drawColor(0xFF000000, PorterDuff.Mode.CLEAR);


			// unit and the fractions below match those in setupPhase1Grid, so the cached traces
			// line up under the animated glow.
			int unit = width / 35;

			int w2 = 2 * unit, w3 = 3 * unit, w4 = 4 * unit, w5 = 5 * unit, w6 = 6 * unit, w7 = 7 * unit, w10 = 10 * unit;
			int w2_1 = width / 2, w3_1 = width / 3, w5_1 = width / 5, w6_1 = width / 6, w8_1 = width / 8;
			int w5_2 = width * 4 / 5, w6_2 = width * 5 / 6, w8_2 = width * 7 / 8;

			int h2_1 = height / 2, h3_2 = height * 2 / 3, h3_1 = height / 3, h4_1 = height / 4, h5_1 = height / 5, h6_1 = height / 6, h8_1 = height / 8;
			int h11_1 = height / 11, h13_1 = height / 13;
			int h4_2 = height * 3 / 4, h5_2 = height * 4 / 5, h8_2 = height * 7 / 8, h11_2 = height * 10 /11;
			
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setDither(true);
			p.setColor(Color.parseColor("#1A"+colorHex));
			p.setStyle(Paint.Style.FILL);
			p.setStrokeWidth(4);

			
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeJoin(Paint.Join.ROUND);
			p.setStrokeCap(Paint.Cap.ROUND);

			// This local Path shadows the field. Only the final drawPath after the cache block
			// uses the field path.
			Path path = new Path();
			path.moveTo(w6_1, 0);
			path.lineTo(w6_1, h13_1);
			path.lineTo(w6_1 + w3, h13_1);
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
			path.lineTo(w2_1, h11_1);
			path.lineTo(w2_1 + w5, h11_1);
			path.lineTo(w2_1 + w5, h4_1);
			path.lineTo(w2_1 + w2, h4_1);
			path.lineTo(w2_1 + w2, h4_1 + w7);
			path.lineTo(w2_1, h4_1 + w7);
			path.lineTo(w2_1, h2_1 - w4);
			path.lineTo(w2_1, h2_1 + unit);

			path.moveTo(width - w3, 0);
			path.lineTo(width - w3, h11_1);
			path.lineTo(width - unit, h11_1);
			path.lineTo(width - unit, h4_1 - w4);
			path.lineTo(width - w4, h4_1 - w4);
			path.lineTo(width - w4, h4_1);
			path.lineTo(width - w7, h4_1);
			path.lineTo(width - w7, h4_1 + w6);
			path.lineTo(width - w5, h4_1 + w6);
			path.lineTo(width - w5, h4_1 + w10);
			path.lineTo(width - w3, h4_1 + w10);
			path.lineTo(width - w3, h3_2);

			path.moveTo(w6_2, height);
			path.lineTo(w6_2, height  - w3);
			path.lineTo(w6_2 - w4, height - w3);
			path.lineTo(w6_2 - w4, h5_2);
			path.lineTo(w6_2 - w2, h5_2);
			path.lineTo(w6_2 - w2, height * 4 / 6);
			path.lineTo(w6_2, h3_2);
			path.lineTo(w6_2, h2_1);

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
			path.lineTo(w5_2, h8_2);

			path.moveTo(w8_1, height);

			path.lineTo(w8_1, h2_1 + unit);
			path.moveTo(width, h3_1 - w2);
			path.lineTo(w8_2, h3_1 - w2);

			path.moveTo(0, h8_2);
			path.lineTo(w3_1, h8_2);
			path.moveTo(w5_2, 0);
			path.lineTo(w5_2, h8_1);

			cacheCanvas.drawPath(path, p);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
			
		}
		else
		{
			canvas.drawBitmap(cacheBitmap, 0, 0, null);
		}
		
		canvas.drawPath(path, glowPaint);

		invalidate();


	}


	/**
	 * Type numbers used by onDraw and applyWallPaper. Types 1 to 15 have no constants of their own
	 * and all go through drawByType.
	 */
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
	/**
	 * Selected type, set by applyWallPaper; onDraw branches on it every frame.
	 */
	int wallpaperNumber = 1;
	/**
	 * Used only to blit buffer.
	 */
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Bitmap holding a type 1 to 15 pattern, created lazily; once it is non-null it is reused
	 * unchanged.
	 */
	Bitmap buffer = null;

	// draw after applyWallpaper
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Switches to a software layer on every draw, because the BlurMaskFilter glows used
		// throughout are rendered only on software layers.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// Types up to 15 are rendered once into buffer by drawByType and then only blitted, so a
		// change to colorHex or wallpaperNumber will not show until buffer is set back to null.
		if (wallpaperNumber <= CANVAS_15) {
			// Types up to 15 read the actual view size. The animated types use the width and
			// height fields given to their setup.
			int width = getWidth();
			int height = getHeight();
			// Nothing is drawn until layout has given the view a size.
			if (width == 0 || height == 0)
				return;

			if (buffer == null) {
				// The buffer is opaque RGB_565, so pixels the pattern does not paint stay black.
				buffer = Bitmap.createBitmap(width, height,
						Bitmap.Config.RGB_565);
				this.canvas = new Canvas(buffer);
				this.canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);

				// drawByType gets the buffer-backed field canvas, so everything it paints,
				// including drawWave's hexagons, lands in buffer.
				drawByType(wallpaperNumber, width, height, colorHex, this.canvas);
				canvas.drawBitmap(buffer, 0, 0, paint);
			} else
				canvas.drawBitmap(buffer, 0, 0, paint);

		}

		else if (CANVAS_16 == wallpaperNumber) {
			// Types 16 to 30 each draw straight onto the supplied canvas. Their data must have
			// been built by applyWallPaper for the same number.
			setWallPaper16(canvas);
		}

		else if (CANVAS_17 == wallpaperNumber) {
			setWallPaper17(canvas);
		}

		else if (CANVAS_18 == wallpaperNumber) {
			setWallPaper18(canvas);
		}

		else if (CANVAS_19 == wallpaperNumber) {
			setWallPaper19(canvas);
		}

		else if (CANVAS_20 == wallpaperNumber) {
			setWallPaper20(canvas);
		}

		else if (CANVAS_21 == wallpaperNumber) {
			setWallPaper21(canvas);
		}

		else if (CANVAS_22 == wallpaperNumber) {
			setWallPaper22(canvas);
		}

		else if (CANVAS_23 == wallpaperNumber) {
			setWallPaper23(canvas);
		}

		else if (CANVAS_24 == wallpaperNumber) {
			setWallPaper24(canvas);
		}

		else if (CANVAS_25 == wallpaperNumber) {
			setWallPaper25(canvas);
		}

		else if (CANVAS_26 == wallpaperNumber) {
			setWallPaper26(canvas);
		}

		else if (CANVAS_27 == wallpaperNumber) {
			setWallPaper27(canvas);
		}

		else if (CANVAS_28 == wallpaperNumber) {
			setWallPaper28(canvas);
		}

		else if (CANVAS_29 == wallpaperNumber) {
			setWallPaper29(canvas);
		}

		else if (CANVAS_30 == wallpaperNumber) {
			setWallPaper30(canvas);
		}

	}

	/**
	 * Rebuilds all 32 particles for the new size. Each starts below the bottom edge, up to a
	 * quarter height further down, at a random x. This fills the array that setWallPaper27 and
	 * updateParticles iterate, so both need one size change first.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		for (int i = 0; i < particles.length; i++) {
			Particle particle = new Particle();
			resetParticle(particle, w, h);
			particles[i] = particle;
		}
	}

	/**
	 * Type 30 frame: the ParticleSystem built in setup draws itself with the thin black glowPaint.
	 */
	private void setWallPaper30(Canvas canvas) {
		pattern.draw(canvas, glowPaint);
	}

	/**
	 * Type 29 frame: advances the alpha pulse, recolours accentPaint and glowPaint, then draws the
	 * main traces (arcPathA) and the side and loose traces (arcPathB and path).
	 */
	private void setWallPaper29(Canvas canvas) {
		// frameCount runs up to 16 and back down to 1, giving a pulsing alpha
		if (!initialized) {
			// frameCount starts at 0, so the first frame shows 1. Rising stops at 16 and falling
			// stops at 1, so after the first climb the pulse repeats every 30 frames.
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

		// Alpha by frameCount: 1 to 4 about 5% (#0D), 5 to 6 about 10%, 7 to 8 about 15%, 9 to 10
		// about 20%, and 11 to 16 about 25% (#40).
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

		// arcPathA is stroked twice: the faint 5% fillPaint under the pulsing, blurred glowPaint.
		// accentPaint has FILL style, so arcPathB and path are filled as if each of their contours
		// were closed.
		canvas.drawPath(arcPathA, fillPaint);
		canvas.drawPath(arcPathA, glowPaint);
		canvas.drawPath(arcPathB, accentPaint);
		canvas.drawPath(path, accentPaint);

		invalidate();
	}

	/**
	 * Type 28 frame: the spokes (path) and the arcPathB ring segments in glowPaint, and the
	 * arcPathA ring segments in linePaint. The two phase_28 animators keep changing both dashes.
	 */
	private void setWallPaper28(Canvas canvas) {
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(arcPathA, linePaint);
		canvas.drawPath(arcPathB, glowPaint);

		invalidate();
	}

	/**
	 * Type 27 frame: stamps the tinted bubble drawable at each particle, sized by endX and faded
	 * by alpha. The positions are advanced elsewhere, by updateParticles.
	 */
	private void setWallPaper27(Canvas canvas) {
		for (Particle particle : particles) {
			// endX acts as a size factor in [0.45, 1), so the radius runs from 45% to 100% of
			// bubbleRadius.
			float radius = particle.endX * bubbleRadius;
			// Skips bubbles that lie wholly above the top edge or wholly below the bottom edge,
			// including freshly reset ones still waiting below the screen.
			if (particle.startY + radius < 0
					|| particle.startY - radius > height) {
				continue;
			}
			int count = canvas.save();
			canvas.translate(particle.startX, particle.startY);
			// The rotation follows the bubble's lower edge: a full 360 degrees per screen height,
			// so bubbles turn as they rise.
			canvas.rotate((particle.startY + radius) / height * 360f);
			int saveCount = Math.round(radius);

			// The bounds are a square of ±round(radius) around the translated origin, which
			// centres the drawable on the particle.
			background.setBounds(-saveCount, -saveCount, saveCount, saveCount);
			// Particle alpha in [0, 1] is mapped to the drawable's 0 to 255 scale.
			background.setAlpha(Math.round(particle.alpha * 255));
			background.draw(canvas);
			canvas.restoreToCount(count);
		}
	}

	/**
	 * Per-bubble state for type 27, written by resetParticle and updateParticles. startX and
	 * startY are the centre, endX is the size factor, alpha is the opacity, and length is the rise
	 * speed in pixels per second.
	 */
	public static class Particle {
		private float startX;
		private float startY;
		private float endX;
		private float alpha;
		private float length;
	}

	/**
	 * Type 26 frame: the five tick paths, each with its own dashed paint (glowPaint, linePaint,
	 * fillPaint, accentPaint, haloPaint), matching the five phase_26 setters. Nothing is cached.
	 */
	private void setWallPaper26(Canvas canvas) {
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(arcPathA, linePaint);
		canvas.drawPath(arcPathB, fillPaint);
		canvas.drawPath(arcPathC, accentPaint);
		canvas.drawPath(arcPathD, haloPaint);

		invalidate();
	}

	/**
	 * Type 25 frame: bars and dots in linePaint, inner star fills in fillPaint, then the outer
	 * stars (arcPathB) in glowPaint, whose colour steps each frame. Starting from colorStep 1:
	 * steps 1–2 give alpha #00, 3–4 #1A, 5–6 #26, 7–8 #33, 9–10 #40, 11–12 #4D, 13–14 #59, 15–16
	 * #66, 17–18 #73, and 19 gives #80 and resets to 1. The fade therefore repeats every 19
	 * frames.
	 */
	private void setWallPaper25(Canvas canvas) {
		canvas.drawPath(path, linePaint);
		canvas.drawPath(arcPathA, fillPaint);
		// colorStep fades the glow in over 20 frames, then starts again
		if (colorStep % 20 == 0 || colorStep % 19 == 0) {
			glowPaint.setColor(Color.parseColor("#80" + colorHex));
			// Resetting to 1 here means the counter never reaches 20, so each later branch fires
			// for exactly two consecutive values.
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
			// Steps 1 and 2 fail every test, so the outer stars are drawn fully transparent.
			glowPaint.setColor(Color.parseColor("#00" + colorHex));
			colorStep++;
		}
		canvas.drawPath(arcPathB, glowPaint);

		invalidate();
	}

	/**
	 * Type 24 frame: both traces in glowPaint first, then the cached layer blitted over them. On
	 * the first frame the cache is built: grid lines every baseUnit and gridStepY across the whole
	 * frame, then a 90%-opaque black blurred ring along bounds.
	 */
	private void setWallPaper24(Canvas canvas) {
		canvas.drawPath(path, glowPaint);
		canvas.drawPath(arcPathA, glowPaint);

		if (cacheBitmap == null) {
			// ARGB_4444 keeps untouched pixels transparent, so the traces drawn first still show
			// through the grid.
			cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			this.canvas = new Canvas(cacheBitmap);
			float positionX;
			// The lines start at the frame edges, which lie outside the view, so only their
			// on-screen part shows.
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
			// The stroke is 10 grid steps wide (about 918 px in the example) with a 50 px blur.
			// Centred on bounds just outside the view, it reaches in along every edge and darkens
			// it.
			paint.setStrokeWidth(10 * gridStepY);
			paint.setColor(Color.parseColor("#E6000000"));
			paint.setStyle(Paint.Style.STROKE);
			paint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));

			// A sweep of -360 degrees draws the whole oval.
			this.canvas.drawArc(bounds, 0, -360, false, paint);
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		} else
			canvas.drawBitmap(cacheBitmap, 0, 0, null);

		invalidate();

	}

	/**
	 * Type 23 frame: glowPaint's halo of all the arcs sits in the cached ARGB_4444 layer, then
	 * linePaint and fillPaint dashes are drawn over path and arcPathA each frame.
	 */
	private void setWallPaper23(Canvas canvas) {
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

	/**
	 * Type 22 frame: the baseline glow and filled circles are cached once, then the six random
	 * line sets are stroked every frame with paints whose dashes setPhase_22 moves.
	 */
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

	/**
	 * Type 21 frame: the spiral arcs in the faint blurred linePaint are cached once, and
	 * glowPaint's travelling dots are drawn over both arc sets every frame.
	 */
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

	/**
	 * Type 20 frame: the cache holds scattered coloured dots and the six spoke paths in the wide
	 * OUTER-blurred glowPaint. Each frame, every spoke path gets its own dashed paint on top.
	 */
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
			// bubbleRadius = width/200 in integer maths, which is 5 at width 1080, so each dot has
			// radius 5/2 + 5/8 = 2 + 0 = 2 px.
			int bubbleRadius = width / 200;

			// One dot per pixel of height, so 1920 dots for a 1920-high view. Each takes a colour
			// picked from colorHexes by LauncherUtils.randomInt(7), at about 35% alpha.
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

	/**
	 * Type 19 frame: random faint dots are cached once. Then five glow dots grow and shrink at
	 * random positions, and the six diagonal lines are drawn with their dashed paints.
	 */
	private void setWallPaper19(Canvas canvas) {

		// This local baseUnit shadows the field: width/40, which is 27 at width 1080, so the dots
		// grow to bubbleRadius = 13.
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

			// width/3 dots (360 at width 1080) of radius width/200 at about 45% alpha.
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
			// Dot 1 counts from 0 up to bubbleRadius and back to 0, then jumps to a new place. The
			// other four counters turn back at -2, -5, -6 and -8, so at bubbleRadius 13 the cycles
			// last 26, 30, 36, 38 and 42 frames and the dots drift apart.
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
		// drawGlowDot takes each counter as the core radius, and uses baseUnit to reset the
		// paint's stroke width afterwards.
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
	public void applyWallPaper(int number, String color, int width, int height,
			boolean animate) {
		// Types 1 to 15 only record the number and colour; their pattern is drawn at the next
		// onDraw if buffer is still empty. For types 16 to 30 the matching setup runs with the
		// given size, and most of those setups then re-read the colour from preferences.
		wallpaperNumber = number;
		colorHex = color;
		if (number == CANVAS_16)
			buildWavePaths(width, height, animate);

		else if (number == CANVAS_17)
			setupPhase2Wave(width, height, animate);

		else if (number == CANVAS_18)
			setupPhase1Grid(width, height, animate);

		else if (number == CANVAS_19)
			setupPhase19Layers(width, height, animate);

		else if (number == CANVAS_20)
			setupPhase20Arcs(width, height, animate);

		else if (number == CANVAS_21)
			buildArcWaveA(width, height, animate);

		else if (number == CANVAS_22)
			buildCircleField(width, height, animate);

		else if (number == CANVAS_23)
			buildArcWaveB(width, height, animate);

		else if (number == CANVAS_24)
			setupLayout(width, height, animate);

		else if (number == CANVAS_25)
			initPaths(width, height);

		else if (number == CANVAS_26)
			buildTickPaths(width, height, animate);

		else if (number == CANVAS_27)
			init(width, height);

		else if (number == CANVAS_28)
			setupWallpaper(width, height);

		else if (number == CANVAS_29)
			initDrawing(width, height);

		else if (number == CANVAS_30)
			setup(width, height, color);
	}

	/**
	 * The phase_26 setters use the traced path's first-contour length L for both dash and gap,
	 * with phase value × L. Values from 10 to 0 shift the pattern by five full periods of 2L in
	 * each 10 s cycle. This one drives glowPaint on path.
	 */
	public void setPhase_26_1(float value) {
		PathEffect effect = createDashEffect(pathLength, pathLength, pathLength,
				value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		glowPaint.setPathEffect(composeEffect);
	}

	/**
	 * Drives linePaint on dashPathA with dashUnit2.
	 */
	public void setPhase_26_2(float value) {
		PathEffect effect = createDashEffect(dashUnit2, dashUnit2, dashUnit2,
				value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		linePaint.setPathEffect(composeEffect);
	}

	public void setPhase_26_3(float value) {
		// The third paint uses three quarters of dashUnit3 for the dash, the gap and the phase
		// scale.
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

	/**
	 * Type 28 setters, with L the ring-segment length (about 150 px at width 1080). glowPaint
	 * dashes L on and L - 20 off with phase value × L.
	 */
	public void setPhase_28_1(float value) {
		PathEffect effect = createDashEffect(pathLength, pathLength - 20,
				pathLength, value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		glowPaint.setPathEffect(composeEffect);
	}

	/**
	 * linePaint dashes L - 50 on and L - 70 off (100 and 80 in the example), with phase value × (L
	 * - 50).
	 */
	public void setPhase_28_2(float value) {
		PathEffect effect = createDashEffect(pathLength - 50, pathLength - 70,
				pathLength - 50, value, 0);
		CornerPathEffect pathEffect = new CornerPathEffect(0);
		ComposePathEffect composeEffect = new ComposePathEffect(effect,
				pathEffect);
		linePaint.setPathEffect(composeEffect);
	}

	/**
	 * Copies of setupLayout's frame edges, used by setWallPaper24 to lay out its grid lines.
	 */
	float frameLeft;
	float frameRight;
	float frameTop;
	float frameBottom;

	/**
	 * Positions of the five type 19 glow dots; each is 0 until that dot's first jump.
	 */
	int circleX1, circleY1, circleX2, circleY2, circleX3, circleY3;
	int baseOffset2, circle4Y, circleX5, circleY5;

	/**
	 * Half the larger side of the bubble drawable, set in init; it is 0 until init runs.
	 */
	private float bubbleRadius;

	/**
	 * Fixed particle count. The array is filled in onSizeChanged.
	 */
	private static final int NUM_PARTICLES = 32;
	private final Particle particles[];
	/**
	 * The fixed seed 1337 makes the particle sequence repeat for the same view sizes.
	 */
	private final Random random2;
	/**
	 * Type 30's particle system, created in setup.
	 */
	ParticleSystem pattern;

	{
		// Instance initializer: it runs before the body of every constructor, so all three
		// constructors get the particles array and the seeded generator.
		particles = new Particle[NUM_PARTICLES];
		random2 = new Random(1337);
	}

	/**
	 * Style-aware constructor. The assignments below give the dot timers, flags and counters the
	 * same starting values as their field declarations.
	 */
	public WallPaperView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		baseOffset = 0;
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
		colorStep = 1;
		frameCount = 0;
		initialized = false;
		this.context = context;
		colorHex = Launcher.themeColor;
	}


	/**
	 * Type 16 setup: many branching traces radiating from the centre in all directions, faint
	 * linePaint for the cached layer, blurred glowPaint for the dashes, and the "phase1" animator
	 * that drives setPhase1.
	 */
	private void buildWavePaths(int width, int height, boolean running) {
		prefs = context.getSharedPreferences(
				"com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
		colorHex = LauncherUtils.getThemeColor(prefs);
		this.width = width;
		this.height = height;
		glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		// width20 is width/35, which is 30 at width 1080, so width20_20 = 600 and width20_30 =
		// 900.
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
		int width20_20 = width20_10 * 2;
		int width20_30 = width20_10 * 3;
		int widthHalf = width / 2;
		int heightHalf = height / 2;

		// circuit lines
		// paint
		linePaint.setStrokeWidth(3);
		linePaint.setColor(Color.parseColor("#26" + colorHex));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setPathEffect(new CornerPathEffect(30));
		glowPaint.setStrokeWidth(width20/2);
		glowPaint.setColor(Color.parseColor("#80" + colorHex));
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setDither(true);
		glowPaint.setStrokeJoin(Paint.Join.ROUND);
		glowPaint.setStrokeCap(Paint.Cap.ROUND);
		float blurRadius = 5;
		glowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
		// up
		path.moveTo(widthHalf, heightHalf);
		// First branch: up 20 units, diagonally 4 right and 4 up, then up with two more jogs to 38
		// units above the centre. The next contour mirrors it to the left.
		path.lineTo(widthHalf, heightHalf - (width20_20));
		path.lineTo(widthHalf + width20_4, heightHalf - (width20_20)
				- width20_4);

		path.lineTo(widthHalf + width20_4, heightHalf - (width20_20)
				- width20_9);
		path.lineTo(widthHalf + width20_7, heightHalf - (width20_30)
				- width20_2);
		path.lineTo(widthHalf + width20_7, heightHalf - (width20_30)
				- width20_8);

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
		// Right branches: 7 units along the centre line, then angled 4 units down or up and out to
		// 18 units right.
		path.lineTo(widthHalf + width20_7, heightHalf);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf + width20_4);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf + width20_4);

		path.moveTo(widthHalf, heightHalf);
		path.lineTo(widthHalf + width20_7, heightHalf);
		path.lineTo(widthHalf + width20_10 + width20_2, heightHalf - width20_4);
		path.lineTo(widthHalf + width20_10 + width20_8, heightHalf - width20_4);

		// left
		path.moveTo(widthHalf, heightHalf);
		// Left-side branches: a diagonal to (-8, -8) units, then stepped further left or up,
		// ending near 18 units out.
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
		// Second up set: four branches that bend outward through 8, 12, 20 and 30 units above the
		// centre.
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
		// getLength() covers only the first contour, the first up branch: 20 + 4√2 + 5 + 3√2 + 6 ≈
		// 40.9 units, about 1227 px at width 1080. setPhase1 spaces its dots half of that apart.
		pathLength = measure1.getLength();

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
		// Down set: the second up set mirrored below the centre.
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
		// Right-up set: the left-side branches mirrored across the vertical centre line.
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
		// Left-down set: the left-side branches mirrored below the centre.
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
		// Right-down set: the left-down branches mirrored to the right.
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
		// Final down pair: the first up pair mirrored below the centre.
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
		animator.setDuration(50000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		if (running) {
			animator.start();
		}
	}

	float phase;
	int circleTimer2 = -4;
	int circleTimer3 = -2;
	int circleTimer4 = -6;
	int circleTimer5 = -8;
	Boolean circleFlag1 = false;
	Boolean circleFlag2 = false;
	Boolean circleFlag3 = false;
	Boolean arcsEnabled = false;
	Boolean circleFlag5 = false;
	Bitmap cacheBitmap=null;
	Bitmap backBitmap=null;
	private String[] colorHexes = { "FF0000", // RED
			"FF7F00", // ORANGE
			"FFFF00", // YELLOW
			"00FF00", // GREEN
			"0000FF", // BLUE
			"2E2B5F", // INDIGO
			"8B00FF", // VIOLET
	};
	int colorStep = 1;
	int frameCount = 0;
	public WallPaperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		colorHex = Launcher.themeColor;
	}


// Wallpaper view that builds its paints and its random circuit-like paths
// from the screen size and the theme colour.

    private void initDrawing(int w, int h) {

        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        width = w;
        height = h;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
        arcPathA = new Path();
        arcPathB = new Path();
        random = new Random();

        int swidth = LauncherUtils.getScreenWidth(context);
        int sheight = LauncherUtils.getScreenHeight(context);

        float smallInnerSize = swidth / 40;
        float hs = sheight / 2;
        float pathStrokeWidth = smallInnerSize / 4;

        fillPaint.setStrokeWidth(pathStrokeWidth);
        fillPaint.setColor(Color.parseColor("#0D"+ colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        glowPaint.setStrokeWidth(smallInnerSize / 2);
        glowPaint.setColor(Color.parseColor("#" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));

        accentPaint.setStrokeWidth(8 * smallInnerSize );
        accentPaint.setColor(Color.parseColor("#" + colorHex));
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setDither(true);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        // accentx/accenty walk the main trace (arcPathA); branchx/branchy the side
        // traces (arcPathB) that start from it; pathx/pathy the loose traces (path).
        float accentx = 0;
        float accenty = hs;
        float branchx;
        float branchy;
        float pathx;
        float pathy;

        arcPathA.moveTo(accentx, accenty);
        for(int fillAccentCount = 0; fillAccentCount <= 3 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 3 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        float quarterHeight = sheight/4;
        pathx = branchx + swidth/3;
        pathy = branchy + quarterHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 4 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2);
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        float fifthWidth = swidth/5;
        pathx = branchx + fifthWidth;
        pathy = branchy - quarterHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 4 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        int sixthHeightPx = sheight/6;
        float sixthHeight = sixthHeightPx;
        pathx = branchx + fifthWidth;
        pathy = branchy - sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 4 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 10 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        float seventhWidth = swidth/7;
        pathx = branchx + seventhWidth;
        pathy = branchy + sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 10 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 15 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx + fifthWidth;
        pathy = branchy - sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 9 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 9 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx + fifthWidth;
        pathy = branchy + sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 6 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 9 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        float sixthWidth = swidth/6;
        pathx = branchx - sixthWidth;
        pathy = branchy + sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 4 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 2 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx - sixthWidth;
        pathy = branchy - sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 2 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 3 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 2 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx + sixthWidth;
        pathy = branchy + sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 2 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 2 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx + sixthWidth;
        pathy = branchy + sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 2 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 3 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 8 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx + sixthWidth;
        pathy = branchy - sixthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 8 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 11 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 7 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx + sixthWidth;
        pathy = branchy - hs;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 7 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 11 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx + sixthWidth;
        pathy = branchy + hs;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 4 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        int eighthWidthPx = swidth/8;
        float eighthWidth = eighthWidthPx;
        float fifthHeight = sheight/5;
        pathx = branchx + eighthWidth;
        pathy = branchy - fifthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 4 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 2 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        pathx = branchx + eighthWidth;
        pathy = branchy - fifthHeight;
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 2 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize) ;
            path.lineTo(pathx, pathy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 9 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 17 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 29 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 12 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 19 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 2 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 5 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 2 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 5 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 12 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 19 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 5 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 9 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 39 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 39 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        accentx = swidth/2 + eighthWidthPx;
        accenty = hs/4;

        arcPathA.moveTo(accentx, accenty);
        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;

        for(int fillAccentCount = 0; fillAccentCount <= 6 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 8 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 5 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;

        for(int fillAccentCount = 0; fillAccentCount <= 3 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 5 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 8 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathB.moveTo(accentx, accenty);
        branchx = accentx;
        branchy = accenty;

        for(int fillAccentCount = 0; fillAccentCount <= 3 ; fillAccentCount++) {
            branchx = branchx - (random.nextFloat() * smallInnerSize) ;
            branchy = branchy - (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 5 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 5 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty - (random.nextFloat() * smallInnerSize/2);
            arcPathA.lineTo(accentx, accenty);
        }

        arcPathA.close();

        accenty = hs/5;

        arcPathA.moveTo(0, accenty);
        arcPathB.moveTo(0, accenty);
        branchx = 0;
        branchy = accenty;

        for(int fillAccentCount = 0; fillAccentCount <= 12 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize) ;
            arcPathB.lineTo(branchx, branchy);
        }

        accentx = 0;

        for(int fillAccentCount = 0; fillAccentCount <= 19 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        for(int fillAccentCount = 0; fillAccentCount <= 29 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        pathx = random.nextFloat() * swidth / 2;
        pathy = random.nextFloat() * sheight / 2;

        path.moveTo(pathx, pathy);

        for(int pathCount = 0; pathCount <= 9 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        for(int pathCount = 0; pathCount <= 6 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        pathx = seventhWidth + (random.nextFloat() * swidth/4);
        pathy = sheight - (random.nextFloat() * sheight/8);
        path.moveTo(pathx, pathy);
        for(int pathCount = 0; pathCount <= 15 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        for(int pathCount = 0; pathCount <= 4 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        pathx = 0;
        pathy = 0;

        path.moveTo(pathx, pathy);

        for(int pathCount = 0; pathCount <= 9 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        for(int pathCount = 0; pathCount <= 6 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        pathx = swidth;
        pathy = 0;

        path.moveTo(pathx, pathy);

        for(int pathCount = 0; pathCount <= 9 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        for(int pathCount = 0; pathCount <= 1 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        pathx = fifthWidth;
        pathy = sheight - sixthHeightPx;
        path.moveTo(pathx, pathy);

        for(int pathCount = 0; pathCount <= 25 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        for(int pathCount = 0; pathCount <= 14 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        pathx = swidth - eighthWidthPx;
        pathy = sheight - (sheight/11) ;

        path.moveTo(pathx, pathy);

        for(int pathCount = 0; pathCount <= 19 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        for(int pathCount = 0; pathCount <= 12 ; pathCount++) {
            pathx = pathx + (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        pathx = swidth;
        pathy = hs;

        path.moveTo(pathx, pathy);

        for(int pathCount = 0; pathCount <= 9 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

    }


    private void init(int w, int h) {
        String colorCode = LauncherUtils.getThemeColor(Launcher.prefs);
        this.width = w;
        this.height = h;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animator = new TimeAnimator();
            animator.setTimeListener(new WallPaperTimeListener(this));
            animator.start();
        }
            background =  ContextCompat.getDrawable(getContext(), R.drawable.bubble_image);
            background.setColorFilter(Color.parseColor("#59"+colorCode), PorterDuff.Mode.SRC_ATOP);
            bubbleRadius = Math.max(background.getIntrinsicWidth(), background.getIntrinsicHeight()) / 2f;
            maxOffset = 150f * getResources().getDisplayMetrics().density;
    }
    private void drawRipples(int w, int h, String colorCode, Canvas canvas){


        int deltaW = w/40;//distance between the circles
        int px = w - w/3;//circle x co-ordinate
        int py = h - h/3;//circle y co-ordinate
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rectangle= new RectF();
        paint.setColor(Color.parseColor("#33"+colorCode));
        paint.setStrokeWidth(deltaW/5);
        paint.setStyle(Paint.Style.STROKE);
        rectangle.set(px-deltaW/2, py-deltaW/2, px+deltaW/2, py + deltaW/2);
        canvas.drawArc(rectangle,0,360,false,paint);

        int r = 0;
        int fillAngle = 100;//fill angle for first circle
        for(int i = 2; i < 100; i+=2){
            r = deltaW * i;//radius
            rectangle.set(px-r, py-r, px+r, r + py);
            paint.setStrokeWidth(deltaW/5);//circle stock width
            canvas.drawArc(rectangle,0,360,false,paint);
            paint.setStrokeWidth(deltaW/3);//arc stock width
            canvas.drawArc(rectangle,fillAngle,-210,false,paint);
            fillAngle = fillAngle - 2*10;//20 degree less than before
        }
    }

    /**
     * Every line is laid out from fractions of w and h, so the pattern scales with the view.
     */
    private void drawLightning(int w, int h, String colorCode, Canvas canvas){
        int deltaW = w/35;
        int deltaX=2*deltaW;
        int deltaY=4*deltaW;
        int deltasmall=deltaW/2;
        int halfWidth=w/2;
        int thirdWidth=w/3;
        int quarterWidth=w/4;
        int fifthWidth=w/5;
        int seventhWidth=w/7;
        int fifteenthWidth=w/15;
        int halfHeight=h/2;
        int thirdHeight=h/3;
        int quarterHeight=h/4;
        int fifthHeight=h/5;

        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#26"+colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(deltasmall);
        Paint mpaint = new Paint();
        mpaint.setStyle(Paint.Style.STROKE);
        mpaint.setColor(Color.parseColor("#26"+colorCode));
        mpaint.setStrokeWidth(deltaX);
        MaskFilter blurMaskFilter = new BlurMaskFilter(20,
                BlurMaskFilter.Blur.NORMAL);
        mpaint.setMaskFilter(blurMaskFilter);

        path.reset();
        path.moveTo(0, halfHeight);
        path.lineTo(seventhWidth,quarterHeight);
        path.lineTo (fifteenthWidth, 0);
        path.moveTo(seventhWidth,quarterHeight);
        path.lineTo(0, fifthHeight);
        path.moveTo(seventhWidth,quarterHeight);
        path.lineTo(halfWidth,halfHeight);
        path.lineTo(thirdWidth, 0);
        path.moveTo(halfWidth,halfHeight);
        path.lineTo(thirdWidth+deltaX, 0);
        paint.setColor(Color.parseColor("#26"+colorCode));
        path.moveTo(halfWidth,halfHeight);
        path.lineTo(w-deltaX, 0);
        paint.setColor(Color.parseColor("#26"+colorCode));
        path.moveTo(halfWidth,halfHeight);
        path.lineTo(w-deltaX, thirdHeight);
        path.lineTo(w,thirdHeight-deltaX);
        path.moveTo(w-deltaX, thirdHeight);
        path.lineTo(w-deltaX, thirdHeight+deltaY);
        path.moveTo(w-deltaX, thirdHeight);
        path.lineTo(seventhWidth,quarterHeight);
        path.moveTo(w-deltaX, thirdHeight+deltaY);
        path.lineTo(thirdWidth ,quarterHeight+deltaW);
        path.lineTo(halfWidth,halfHeight);
        path.moveTo(w-deltaX, thirdHeight+deltaY);
        path.lineTo(halfWidth-deltaX,halfHeight);
        path.lineTo(0,h-thirdHeight);
        path.moveTo(halfWidth-deltaX,halfHeight);
        path.lineTo(0, h-quarterHeight);
        path.moveTo(halfWidth-deltaX,halfHeight);
        path.lineTo(fifthWidth, h);
        path.lineTo(w-quarterWidth,h-quarterHeight);
        path.lineTo(halfWidth-deltaX,halfHeight);
        path.lineTo(seventhWidth,quarterHeight);
        path.lineTo(0, halfHeight);
        path.lineTo(w-quarterWidth,h-quarterHeight);
        path.lineTo(w,halfHeight);
        path.moveTo(w-quarterWidth,h-quarterHeight);
        path.lineTo(w, h);
        path.moveTo(w,halfHeight);
        path.lineTo(w-deltaX, halfHeight-deltaX);
        canvas.drawPath(path,paint);
        canvas.drawPath(path,mpaint);
        // After reset the paint is back to its defaults (fill, opaque black) and the path is
        // empty, so this last draw fills only its own closed contour.
        paint.reset();
        path.reset();
        path.moveTo(0, halfHeight);
        path.lineTo(seventhWidth,quarterHeight);
        path.close();
        canvas.drawPath(path,paint);
    }

    private void animateProperty(String property,float currentFraction,boolean start){

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, 10, 0f);
        animator.setDuration(10000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            animator.setCurrentFraction(currentFraction);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        if(start)
            animator.start();
    }

    private void drawGrid(int w, int h, String colorCode, Canvas canvas){
        int delta=w/35;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#26"+colorCode));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(3));
        paint.setAntiAlias(true);
        for(int z=0;z<w;z=z+delta){
            canvas.drawLine(z,0,z,h,paint);
        }
        for(int z=0;z<h;z=z+delta){
            canvas.drawLine(0,z,w,z,paint);
        }
    }

    private void stylePaint(Paint paint, int width, String colorString) {

        paint.setStrokeWidth(width);
        paint.setColor(Color.parseColor(colorString));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void buildRectPath(int width, int height) {
        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(Color.BLACK);
        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo( width, height);
        path.lineTo(0, height);
        path.lineTo(0,0);
    }

        private void drawDigits(int w, int h, String colorCode, Canvas canvas){
        int delta = w/35;
            int deltaY = 2*delta;
            int deltaR = 3*delta;
            int deltaX= delta/2;
            int deltaN= delta/4;
        int halfWidth=w/2;
        int thirdWidth=w/3;
        int quarterWidth=w/4;
        int fifthWidth=w/5;
        int seventhWidth=w/7;
        int fifteenthWidth=w/15;
        int halfHeight=h/2;
        int thirdHeight=h/3;
        int quarterHeight=h/4;
        int fifthHeight=h/5;
        int sixthHeight=h/6;
        int seventhHeight=h/7;

        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(rectPaint);


        rectPaint.setColor(Color.parseColor("#33"+colorCode));
        rectPaint.setTextSize(deltaY);
        int rand=0;
        Random random = new Random();
        for(int i = 0; i < halfHeight; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,0,i, rectPaint);
        }
        for(int i = 0; i < h - thirdHeight; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,fifteenthWidth,i, rectPaint);
        }
        for(int i = 0; i < h; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,seventhWidth-deltaX,i, rectPaint);
        }
        for(int i = 0; i < halfHeight+deltaY; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,fifthWidth-deltaN,i, rectPaint);
        }
        for(int i = 0; i < halfHeight+deltaR; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,quarterWidth+deltaX,i, rectPaint);
        }
        for(int i = 0; i < h - quarterHeight; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,thirdWidth,i, rectPaint);
        }
        for(int i = 0; i < thirdHeight; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,thirdWidth+deltaY+deltaX,i, rectPaint);
        }
        for(int i = 0; i < h - thirdHeight; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,halfWidth-delta,i, rectPaint);
        }
        for(int i = 0; i < h - seventhHeight; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,halfWidth+deltaY-deltaX,i, rectPaint);
        }
        for(int i = 0; i < h - quarterHeight; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,w-thirdWidth-deltaY,i, rectPaint);
        }
        for(int i = 0; i < halfHeight - deltaY; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,w-thirdWidth+deltaX,i, rectPaint);
        }
        for(int i = 0; i < h - quarterHeight; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,w-quarterWidth,i, rectPaint);
        }
            for(int i = 0; i < h - sixthHeight; i = i + deltaY) {
                rand = random.nextInt(9);
                canvas.drawText(""+rand,w-seventhWidth-delta-deltaX,i, rectPaint);
            }
            for(int i = 0; i < h - thirdHeight; i = i + deltaY) {
                rand = random.nextInt(9);
                canvas.drawText(""+rand,w-seventhWidth+deltaX,i, rectPaint);
            }
            for(int i = 0; i < h - fifthHeight; i = i + deltaY) {
                rand = random.nextInt(9);
                canvas.drawText(""+rand,w-fifteenthWidth,i, rectPaint);
            }
    }

    private void drawBlurGrid(int w, int h,String colorString, Canvas canvas)
    {
        int delta=w/35;
        Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
        foreground.setColor(Color.parseColor("#" + colorString));
        foreground.setStrokeWidth(4);
        foreground.setStyle(Paint.Style.STROKE);

        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.set(foreground);


        background.setColor(Color.parseColor("#80" + colorString));
        background.setStrokeWidth(3);
            background.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        for(int z=0;z<w;z=z+delta){
            canvas.drawLine(z,0,z,h,background);
        }
        for(int z=0;z<h;z=z+delta){
            canvas.drawLine(0,z,w,z,background);

        }
    }


    private void drawPattern(int width, int height, String colorHex, Canvas canvas) {
        Paint BlackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BlackPaint.setColor(Color.parseColor("#26"+colorHex));
        BlackPaint.setStrokeWidth(4);
        BlackPaint.setStyle(Paint.Style.STROKE);

        Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.set(BlackPaint);
        blurPaint.setColor(Color.parseColor("#26"+colorHex));
        blurPaint.setStrokeWidth(10);
        blurPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blurPaint.setMaskFilter(new BlurMaskFilter(width/2, BlurMaskFilter.Blur.NORMAL));

        int squareWidth = width/17;
        RectF S = new RectF();
        int step = squareWidth/3;
        int step2 = squareWidth/6;
        int wid = squareWidth/8;


        // grid of nested squares
        int top = 10;
        int bottom = squareWidth;
        for (int y = 0; y < height; y += squareWidth) {
            int left = 10;
            int right = squareWidth;
            for (int x = 0; x < width; x += squareWidth) {
                S.set(left, top, right, bottom);
                BlackPaint.setStrokeWidth(wid);
                canvas.drawRect(S, BlackPaint);
                for (int i = 0; i < 2; i++) {
                    if(i==0){
                        S.set(left + step2, top + step2, right - step2, bottom - step2);
                        canvas.drawRect(S, BlackPaint);
                    }else if(i==1){
                        S.set(left + step, top + step, right - step, bottom - step);
                        canvas.drawRect(S, BlackPaint);
                    }
                }
                left += squareWidth;
                right += squareWidth;
            }
            top += squareWidth;
            bottom += squareWidth;
        }

        int wdt = squareWidth*2;
        int wdt3 = squareWidth*3;
        int wdt5 = squareWidth*5;
        int wdt6 = squareWidth*6;
        int wdt7 = squareWidth*7;
        int wdt8 = squareWidth*8;
        int wdt9 = squareWidth*9;
        int wdt11 = squareWidth*11;
        int wdt12 = squareWidth*12;
        int wdt13 = squareWidth*13;
        int wdt10 = squareWidth*10;
        int wdt4 = squareWidth*4;
        int wdt15 = squareWidth*15;
        int wdt16 = squareWidth*16;
        int wdt14 = squareWidth*14;
        int wdt17 = squareWidth*17;
        int wdt18 = squareWidth*18;
        int wdt19 = squareWidth*19;
        int wdt20 = squareWidth*20;
        int wdt21 = squareWidth*21;
        int wdt22 = squareWidth*22;
        int wdt23 = squareWidth*23;
        int wdt24 = squareWidth*24;
        int wdt25 = squareWidth*25;
        int wdt26 = squareWidth*26;
        int wdt27 = squareWidth*27;
        int wdt28 = squareWidth*28;
        int wdt29 = squareWidth*29;
        int wdt30 = squareWidth*30;

        // row 1
        BlackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        BlackPaint.setColor(Color.BLACK);
        S.set(10, 10, squareWidth, squareWidth);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt3+10, 10, wdt6, squareWidth);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt9+10, 10, wdt11, squareWidth);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt13+10, 10, wdt16, squareWidth);
        canvas.drawRect(S, BlackPaint);

        // row 2
        S.set(wdt7+10, squareWidth+10, wdt8, wdt);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt11+10, squareWidth+10, wdt12, wdt);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt16+10, squareWidth+10, wdt17, wdt);
        canvas.drawRect(S, BlackPaint);

        // row 3
        S.set(wdt+10, wdt+10, wdt5, wdt3);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt6+10, wdt+10, wdt7, wdt3);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt12+10, wdt+10, wdt14, wdt3);
        canvas.drawRect(S, BlackPaint);

        // row 4
        S.set(10, wdt3+10, squareWidth, wdt4);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt7+10, wdt3+10, wdt10, wdt4);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt14+10, wdt3+10, wdt16, wdt4);
        canvas.drawRect(S, BlackPaint);

        // row 5
        S.set(wdt+10, wdt4+10, wdt4, wdt5);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt11+10, wdt4+10, wdt13, wdt5);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt14+10, wdt4+10, wdt16, wdt5);
        canvas.drawRect(S, BlackPaint);

        // row 6
        S.set(wdt6+10, wdt5+10, wdt8, wdt6);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt10+10, wdt5+10, wdt11, wdt6);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt13+10, wdt5+10, wdt14, wdt6);
        canvas.drawRect(S, BlackPaint);

        // row 7
        S.set(squareWidth+10, wdt6+10, wdt3, wdt7);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt7+10, wdt6+10, wdt9, wdt7);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt15+10, wdt6+10, wdt17, wdt7);
        canvas.drawRect(S, BlackPaint);

        // row 8
        S.set(wdt4+10, wdt7+10, wdt6, wdt8);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt10+10, wdt7+10, wdt13, wdt8);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt15+10, wdt7+10, wdt16, wdt8);
        canvas.drawRect(S, BlackPaint);

        // row 9
        S.set(squareWidth+10, wdt8+10, wdt, wdt9);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt7+10, wdt8+10, wdt9, wdt9);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt13+10, wdt8+10, wdt15, wdt9);
        canvas.drawRect(S, BlackPaint);

        // row 10
        S.set(wdt+10, wdt9+10, wdt4, wdt10);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt9+10, wdt9+10, wdt11, wdt10);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt14+10, wdt9+10, wdt16, wdt10);
        canvas.drawRect(S, BlackPaint);

        // row 11
        S.set(10, wdt10+10, squareWidth, wdt11);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt6+10, wdt10+10, wdt8, wdt11);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt11+10, wdt10+10, wdt12, wdt11);
        canvas.drawRect(S, BlackPaint);

        // row 12
        S.set(10, wdt11+10, squareWidth, wdt12);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt5+10, wdt11+10, wdt7, wdt12);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt13+10, wdt11+10, wdt15, wdt12);
        canvas.drawRect(S, BlackPaint);

        // row 13
        S.set(squareWidth+10, wdt12+10, wdt, wdt13);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt4+10, wdt12+10, wdt8, wdt13);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt10+10, wdt12+10, wdt12, wdt13);
        canvas.drawRect(S, BlackPaint);

        // row 14
        S.set(squareWidth+10, wdt13+10, wdt, wdt14);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt3+10, wdt13+10, wdt5, wdt14);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt14+10, wdt13+10, wdt16, wdt14);
        canvas.drawRect(S, BlackPaint);

        // row 15
        S.set(wdt3+10, wdt14+10, wdt4, wdt15);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt9+10, wdt14+10, wdt12, wdt15);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt15+10, wdt14+10, wdt16, wdt15);
        canvas.drawRect(S, BlackPaint);

        // row 16
        S.set(wdt3+10, wdt15+10, wdt6, wdt16);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt9+10, wdt15+10, wdt11, wdt16);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt13+10, wdt15+10, wdt16, wdt16);
        canvas.drawRect(S, BlackPaint);
        // row 17
        S.set(wdt7+10, wdt16+10, wdt8, wdt17);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt11+10, wdt16+10, wdt12, wdt17);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt16+10, wdt16+10, wdt17, wdt17);
        canvas.drawRect(S, BlackPaint);
        // row 18
        S.set(wdt+10, wdt17+10, wdt5, wdt18);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt6+10, wdt17+10, wdt7, wdt18);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt12+10, wdt17+10, wdt14, wdt18);
        canvas.drawRect(S, BlackPaint);
        // row 19
        S.set(10, wdt18+10, squareWidth, wdt19);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt7+10, wdt18+10, wdt10, wdt19);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt14+10, wdt18+10, wdt16, wdt19);
        canvas.drawRect(S, BlackPaint);
        // row 20
        S.set(wdt+10, wdt19+10, wdt4, wdt20);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt11+10, wdt19+10, wdt13, wdt20);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt14+10, wdt19+10, wdt16, wdt20);
        canvas.drawRect(S, BlackPaint);
        // row 21
        S.set(wdt6+10, wdt20+10, wdt8, wdt21);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt10+10, wdt20+10, wdt11, wdt21);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt13+10, wdt20+10, wdt14, wdt21);
        canvas.drawRect(S, BlackPaint);
        // row 22
        S.set(squareWidth+10, wdt21+10, wdt3, wdt22);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt7+10, wdt21+10, wdt9, wdt22);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt15+10, wdt21+10, wdt17, wdt22);
        canvas.drawRect(S, BlackPaint);
        // row 23
        S.set(wdt4+10, wdt22+10, wdt6, wdt23);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt10+10, wdt22+10, wdt13, wdt23);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt15+10, wdt22+10, wdt16, wdt23);
        canvas.drawRect(S, BlackPaint);
        // row 24
        S.set(squareWidth+10, wdt23+10, wdt, wdt24);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt7+10, wdt23+10, wdt9, wdt24);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt13+10, wdt23+10, wdt15, wdt24);
        canvas.drawRect(S, BlackPaint);
        // row 25
        S.set(wdt+10, wdt24+10, wdt4, wdt25);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt9+10, wdt24+10, wdt11, wdt25);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt14+10, wdt24+10, wdt16, wdt25);
        canvas.drawRect(S, BlackPaint);
        // row 26
        S.set(10, wdt25+10, squareWidth, wdt26);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt6+10, wdt25+10, wdt8, wdt26);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt11+10, wdt25+10, wdt12, wdt26);
        canvas.drawRect(S, BlackPaint);
        // row 27
        S.set(10, wdt26+10, squareWidth, wdt27);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt5+10, wdt26+10, wdt7, wdt27);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt13+10, wdt26+10, wdt15, wdt27);
        canvas.drawRect(S, BlackPaint);
        // row 28
        S.set(squareWidth+10, wdt27+10, wdt, wdt28);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt4+10, wdt27+10, wdt8, wdt28);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt10+10, wdt27+10, wdt12, wdt28);
        canvas.drawRect(S, BlackPaint);
        // row 29
        S.set(squareWidth+10, wdt28+10, wdt, wdt29);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt3+10, wdt28+10, wdt7, wdt29);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt14+10, wdt28+10, wdt16, wdt29);
        canvas.drawRect(S, BlackPaint);
        // row 30
        S.set(wdt3+10, wdt29+10, wdt4, wdt30);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt9+10, wdt29+10, wdt12, wdt30);
        canvas.drawRect(S, BlackPaint);
        S.set(wdt15+10, wdt29+10, wdt16, wdt30);
        canvas.drawRect(S, BlackPaint);

        Paint TextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TextPaint.setColor(Color.parseColor("#26"+colorHex));
        TextPaint.setStrokeWidth(10);
        TextPaint.setTextSize(width / 16);
        TextPaint.setLinearText(true);

        if (Build.VERSION.SDK_INT >= 21) {
            TextPaint.setLetterSpacing(1);
        }

        canvas.drawText("101010101010101010101010101010", 0, squareWidth, TextPaint);
        canvas.drawText("010101010101010101010101010101", wdt, wdt3, TextPaint);
        canvas.drawText("1100110011001100110011001100", 0, wdt5, TextPaint);
        canvas.drawText("0110011001100011000110001100", wdt3, wdt7, TextPaint);
        canvas.drawText("11001100110011001100110011001100", wdt, wdt14, TextPaint);
        canvas.drawText("01010101010101010101010101010101", squareWidth, wdt16, TextPaint);
        canvas.drawText("101011001110101100111010110011", 0, wdt18, TextPaint);
        canvas.drawText("010101010101010101010101010101", 0, wdt23, TextPaint);
        canvas.drawText("1100011000110001100110001100", wdt, wdt25, TextPaint);
        canvas.drawText("0001110001110001110001110001", squareWidth, wdt27, TextPaint);
        canvas.drawText("101011001110101100111010110011", 0, wdt29, TextPaint);
        canvas.drawText("101010101010101010101010101010", squareWidth, wdt9, TextPaint);
        canvas.drawText("010101010101010101010101010101", 0, wdt11, TextPaint);
        canvas.drawText("1100110011001100110011001100", squareWidth, wdt13, TextPaint);
        canvas.drawText("010101010101010101010101010101", squareWidth, wdt19, TextPaint);
        canvas.drawText("1100011000110001100110001100", 0, wdt21, TextPaint);
    }

    private void setupWallpaper(int width, int height) {
        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        this.width = width;
        this.height = height;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();

        arcPathB = new Path();

        arcPathA = new Path();

        int step = width / 35;

        // Center point
        int middleWidth = width / 2;
        float middleHeight = height / 2;
        // Settings
        stylePathPaint(step, glowPaint);
        stylePathPaint(step, linePaint);


        int r = middleWidth - step * 10;

        // lines
        for (int a = 15; a <= 360; a += 15) {
            drawRotatedLine(middleWidth, middleHeight, r, a);
        }

        for (int a = 15; a <= 360; a += 15) {
            double b = a * (Math.PI/180);

            int x1 = (int) (r * Math.cos(b)) + middleWidth;
            float y1 = middleHeight + (int) (r * Math.sin(b));

            int x2 = (int) ((middleWidth - (step * 5)) * Math.cos(b));
            float y2 = (int) ((middleWidth - (step * 5)) * Math.sin(b)) + middleHeight;

            addSegment(middleWidth, x2, arcPathA, x1, y1, y2);
        }

        for (int a = 15; a <= 360; a += 15) {
            double b = a * (Math.PI/180);

            int x1 = (int) ((middleWidth - (step * 5)) * Math.cos(b)) + middleWidth;
            float y1 = middleHeight + (int) ((middleWidth - (step * 5)) * Math.sin(b));

            int x2 = (int) (middleWidth * Math.cos(b));
            float y2 = middleHeight + (int) (middleWidth * Math.sin(b));

            addSegment(middleWidth, x2, arcPathB, x1, y1, y2);
        }

        for (int a = 15; a <= 360; a += 15) {
            double b = a * (Math.PI/180);

            int x1 = (int) (middleWidth * Math.cos(b)) + middleWidth;
            float y1 = middleHeight + (int) (middleWidth * Math.sin(b));

            int x2 = (int) ((middleWidth + (step * 5)) * Math.cos(b));
            float y2 = middleHeight + (int) ((middleWidth + (step * 5)) * Math.sin(b));

            addSegment(middleWidth, x2, arcPathA, x1, y1, y2);
        }

        for (int a = 15; a <= 360; a += 15) {
            double b = a * (Math.PI/180);

            int x1 = middleWidth + (int) ((middleWidth + (step * 5)) * Math.cos(b));
            float y1 = middleHeight + (int) ((middleWidth + (step * 5)) * Math.sin(b));

            int x2 = (int) ((middleWidth + (step * 10)) * Math.cos(b));
            float y2 = middleHeight + (int) ((middleWidth + (step * 10)) * Math.sin(b));

            addSegment(middleWidth, x2, arcPathB, x1, y1, y2);
        }

        for (int a = 15; a <= 360; a += 15) {
            double b = a * (Math.PI/180);

            int x1 = middleWidth + (int) ((middleWidth + (step * 10)) * Math.cos(b));
            float y1 = middleHeight + (int) ((middleWidth + (step * 10)) * Math.sin(b));

            int x2 = (int) (((15 * step) + middleWidth) * Math.cos(b));
            float y2 = middleHeight + (int) (((15 * step) + middleWidth) * Math.sin(b));

            addSegment(middleWidth, x2, arcPathA, x1, y1, y2);
        }

        // Calculate length of Path
        PathMeasure pm = new PathMeasure(arcPathA, false);
        pathLength = pm.getLength();

        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(this, "phase_28_1", 1, 0);
        firstAnimator.setDuration(1000);
        firstAnimator.setInterpolator(new LinearInterpolator());
        // REVERSE runs the value 1 to 0 and then back 0 to 1 instead of jumping back to 1 each
        // cycle.
        firstAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // The animator keeps running until it is cancelled.
        firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
        firstAnimator.start();

        // Runs the same reversing 1-to-0 sweep as firstAnimator but drives the separate
        // "phase_28_2" property, which needs its own setPhase_28_2(float) setter.
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(this, "phase_28_2", 1, 0);
        secondAnimator.setDuration(1000);
        secondAnimator.setInterpolator(new LinearInterpolator());
        secondAnimator.setRepeatMode(ValueAnimator.REVERSE);
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.start();
    }



	// Draws the glowing frame panels along the screen edges.
	private void drawOrnament(int screenWidth, int screenHeight, String wallPaperColor, Canvas canvas) {
		// All frame geometry scales from this unit, with integer division throughout. For example,
		// a 1080-wide screen gives unit 30, u2 60, thirdUnit 10 and u3p2 45, and a 1920-high
		// screen gives sh8 240 and sh4 480. Any width under 35 collapses every unit-based offset
		// to 0.
		int unit = screenWidth / 35;
		int u2 = unit * 2;
		int u3 = unit * 3;
		int u4 = unit * 4;
		int u5 = unit * 5;
		int u7 = unit * 7;
		int u9 = unit * 9;
		int thirdUnit = unit / 3;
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
		paint.setColor(Color.parseColor("#"+wallPaperColor));
		paint.setStrokeWidth(4.0f);
		paint.setStyle(Paint.Style.STROKE);

		Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondaryPaint.set(paint);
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
		canvas.drawPath(topPath, secondaryPaint);
		Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
		topLeftPath.lineTo(thirdUnit, sh3m2 + unit);
		topLeftPath.lineTo(thirdUnit, sh5m4);
		topLeftPath.lineTo(u3p2, sh5m4 + unit);
		topLeftPath.lineTo(u3p2, screenHeight - u5);
		topLeftPath.lineTo(thirdUnit, screenHeight - u4);
		topLeftPath.lineTo(thirdUnit, screenHeight);
		topLeftPath.lineTo(0, screenHeight);
		topLeftPath.lineTo(0, sh8);
		topLeftPath.lineTo(u2, sh8 - u2);
		topLeftPath.lineTo(u2, sh4 + u6);
		topLeftPath.lineTo(0, sh4 + u4);
		topLeftPath.lineTo(0, sh5);
		canvas.drawPath(topLeftPath, secondaryPaint);
		canvas.drawPath(topLeftPath, fillPaint);
		fillPaint.setStyle(Paint.Style.STROKE);

		Path sidePath = new Path();
		sidePath.moveTo(0, sh4);
		sidePath.lineTo(sw4, sh4);
		sidePath.lineTo(sw4 + u2, sh4 - u2);
		sidePath.lineTo(sw4m3, sh4 - u2);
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
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		canvas.drawCircle(sw4m3, sh4 - u2, 20, fillPaint);
		canvas.drawCircle(sw4, sh8 + u5, 20, fillPaint);
		canvas.drawCircle(sw3 - u2, sh8 - u6, 20, fillPaint);
		canvas.drawCircle(sw3m2 + u2, sh8 - u6, 20, fillPaint);
	}

	// Draws the circuit-board style grid lines with glowing nodes.
	private void drawGridPattern(int screenWidth, int screenHeight, String wallPaperColor, Canvas canvas) {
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

		paint.setColor(Color.parseColor("#33"+wallPaperColor));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth/3);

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

		paint.setColor(Color.parseColor("#4D"+wallPaperColor));
		paint.setStyle(Paint.Style.FILL);
		paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
		canvas.drawCircle(4 * u1, h1 + h2 + s3/2, s3, paint);
		canvas.drawCircle(5 * u1, h1, s3, paint);
		canvas.drawCircle(u1 + s3/15, h1 + 5 * h2, s3, paint);
		canvas.drawCircle(3 * u1 + s3/15, h1 + 5 * h2, s3, paint);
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
		paint.setMaskFilter(null);

		paint.setColor(Color.parseColor("#4DFFFFFF"));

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



    private void initPaths(int w, int h) {
        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);

        width = w;
        height = h;
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path      = new Path();
        arcPathA  = new Path();
        arcPathB  = new Path();

        // All layout is in whole pixels derived from the view size. For w = 1080, barSpacing = 30,
        // halfWidth = 540 and eighthWidth = 135. If w is below 35, barSpacing is 0, and every
        // bar's dots and line ends collapse onto its anchor point.
        int barSpacing = w / 35;
        int halfWidth = w / 2;
        int halfHeight = h / 2;

        stylePaint(linePaint, Paint.Style.STROKE, "#40" + colorHex);
        stylePaint(fillPaint, Paint.Style.FILL, "#40" + colorHex);

        glowPaint.setStrokeWidth(barSpacing /4);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.WHITE);
        glowPaint.setPathEffect(new CornerPathEffect(0));
        glowPaint.setMaskFilter(new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL));

        // Each bar: a vertical line with dots on path, and two star-like outlines
        // around its end point on arcPathA and arcPathB.
        int eighthWidth = halfWidth / 4;
        int XA = eighthWidth;
        path.moveTo(XA, 0);
        path.lineTo(XA,halfHeight - (barSpacing * 3));
        arcPathA.moveTo(XA + 12, halfHeight + ( barSpacing * 1) + 20);
        arcPathA.lineTo(XA, halfHeight + ( barSpacing * 1) + 14);
        arcPathA.lineTo(XA - 12,halfHeight + ( barSpacing * 1) + 20);
        arcPathA.lineTo(XA - 10, halfHeight + ( barSpacing * 1) + 6);
        arcPathA.lineTo(XA - 20,halfHeight + ( barSpacing * 1) - 4);
        arcPathA.lineTo(XA - 6,halfHeight + ( barSpacing * 1) - 7);
        arcPathA.lineTo(XA, halfHeight + ( barSpacing * 1) - 20);
        arcPathA.lineTo(XA + 6,halfHeight + ( barSpacing * 1) - 7);
        arcPathA.lineTo(XA + 20,halfHeight + ( barSpacing * 1) - 4);
        arcPathA.lineTo(XA + 10, halfHeight + ( barSpacing * 1) + 6);
        arcPathA.lineTo(XA +12, halfHeight +( barSpacing * 1) + 20);
        arcPathB.moveTo(XA + 15, halfHeight + ( barSpacing * 1) + 25);
        arcPathB.lineTo(XA, halfHeight + ( barSpacing * 1) + 17);
        arcPathB.lineTo(XA - 15,halfHeight + ( barSpacing * 1) + 25);
        arcPathB.lineTo(XA - 13, halfHeight + ( barSpacing * 1) + 7);
        arcPathB.lineTo(XA - 25,halfHeight + ( barSpacing * 1) - 5);
        arcPathB.lineTo(XA - 8,halfHeight + ( barSpacing * 1) - 9);
        arcPathB.lineTo(XA, halfHeight + ( barSpacing * 1) - 25);
        arcPathB.lineTo(XA + 8,halfHeight + ( barSpacing * 1) - 9);
        arcPathB.lineTo(XA + 25,halfHeight + ( barSpacing * 1) - 5);
        arcPathB.lineTo(XA + 13, halfHeight + ( barSpacing * 1) + 7);
        arcPathB.lineTo(XA +15, halfHeight +( barSpacing * 1) + 25);
        path.addCircle(XA, halfHeight - (barSpacing * 1), 1, Path.Direction.CW);
        path.addCircle(XA, halfHeight - ((barSpacing * 3) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, halfHeight - (barSpacing * 2), 1, Path.Direction.CW);
        path.addCircle(XA, halfHeight - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = XA - (barSpacing * 2 );
        int YA = (barSpacing * 12);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 9) / 2), 1, Path.Direction.CW);

        XA = XA + (barSpacing * 4);
        YA = halfHeight + (barSpacing * 7);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 4));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 12, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = XA + (barSpacing * 2);
        YA = halfHeight + (barSpacing * 15);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 4));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        // With w = 1080, XA = 270 + 90 = 360. From here on, each bar's x is computed from the half
        // and eighth widths and no longer chains off the previous bar.
        XA = halfWidth  / 2 + (barSpacing * 3);
        YA = halfHeight - (barSpacing * 2);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = halfWidth - (barSpacing * 2);
        YA = halfHeight - (barSpacing * 7);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = halfWidth;
        YA = halfHeight + (barSpacing * 10);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = halfWidth + eighthWidth;
        YA = halfHeight + (barSpacing * 7);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = (halfWidth + eighthWidth) + (barSpacing * 2);
        YA = halfHeight + (barSpacing * 14);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - ((barSpacing * 9) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 2), 1, Path.Direction.CW);

        XA = (halfWidth + eighthWidth) + (barSpacing * 5);
        YA = halfHeight;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 3), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 5) / 2), 1, Path.Direction.CW);

        XA = w - eighthWidth;
        YA = (barSpacing * 20);
        YA = halfHeight + YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        // XA = 1080 - 67 = 1013. The outer star reaches XA + 25 = 1038, so it stays inside w for
        // this size. Narrower eighth widths push it closer to the edge.
        XA = w - (eighthWidth / 2);
        YA = (barSpacing * 10);
        YA = halfHeight + YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = halfWidth + (barSpacing * 2);
        YA = (barSpacing * 22);
        YA = halfHeight + YA ;

        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = (w - eighthWidth) - (barSpacing * 2);
        YA = (barSpacing * 15);
        YA = halfHeight - YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = halfWidth - (barSpacing * 4);
        YA = (barSpacing * 9);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = halfWidth - (barSpacing * 8);
        YA = (barSpacing * 18);
        YA = halfHeight + YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = halfWidth + (barSpacing * 8);
        YA = (barSpacing * 7);
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);

        XA = barSpacing;
        YA = (barSpacing * 19);
        YA = halfHeight + YA ;
        path.moveTo(XA, 0);
        path.lineTo(XA, YA - (barSpacing * 5));
        arcPathA.moveTo(XA + 12, YA + 20);
        arcPathA.lineTo(XA, YA + 14);
        arcPathA.lineTo(XA - 12,YA + 20);
        arcPathA.lineTo(XA - 10, YA + 6);
        arcPathA.lineTo(XA - 20,YA - 4);
        arcPathA.lineTo(XA - 6,YA - 7);
        arcPathA.lineTo(XA, YA - 20);
        arcPathA.lineTo(XA + 6,YA - 7);
        arcPathA.lineTo(XA + 20,YA - 4);
        arcPathA.lineTo(XA + 10, YA + 6);
        arcPathA.lineTo(XA +12, YA + 20);
        arcPathB.moveTo(XA + 15, YA + 25);
        arcPathB.lineTo(XA, YA + 17);
        arcPathB.lineTo(XA - 15,YA + 25);
        arcPathB.lineTo(XA - 13, YA + 7);
        arcPathB.lineTo(XA - 25,YA - 5);
        arcPathB.lineTo(XA - 8,YA - 9);
        arcPathB.lineTo(XA, YA - 25);
        arcPathB.lineTo(XA + 8,YA - 9);
        arcPathB.lineTo(XA + 25,YA - 5);
        arcPathB.lineTo(XA + 13, YA + 7);
        arcPathB.lineTo(XA +15, YA + 25);
        path.addCircle(XA, YA - (barSpacing * 9 / 2), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 2)) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 7) /2) , 1, Path.Direction.CW);
        path.addCircle(XA, YA - (barSpacing * 4), 1, Path.Direction.CW);
        path.addCircle(XA, YA - ((barSpacing * 3) / 2), 1, Path.Direction.CW);


        PathMeasure pm = new PathMeasure(path, false);
        pathLength = pm.getLength();

    }


    int wallpaperType = 1;

    private void drawRings(int width, int height, String colorHex, Canvas canvas) {
        int gridWidth = width / 40;
        int gridHeight = height / 40;
        int centerX = width / 2;
        int centerY = height / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF bounds = new RectF();

        paint.setColor(android.graphics.Color.parseColor("#33" + colorHex));
        paint.setMaskFilter(new BlurMaskFilter(2, Blur.NORMAL));
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(gridWidth / 4);
        bounds.set(gridWidth * 2, gridHeight * 2, width - gridWidth * 2, height - gridHeight * 2);
        canvas.drawRect(bounds, paint);
        bounds.set(gridWidth * 6, gridHeight * 6, width - gridWidth * 6, height - gridHeight * 6);
        canvas.drawRect(bounds, paint);
        bounds.set(gridWidth * 9, gridHeight * 9, width - gridWidth * 9, height - gridHeight * 9);
        canvas.drawRect(bounds, paint);
        bounds.set(gridWidth * 11, gridHeight * 11, width - gridWidth * 11, height - gridHeight * 11);
        canvas.drawRect(bounds, paint);
        bounds.set(gridWidth * 51 / 4, gridHeight * 51 / 4, width - gridWidth * 51 / 4, height - gridHeight * 51 / 4);
        canvas.drawRect(bounds, paint);
        bounds.set(gridWidth * 57 / 4, gridHeight * 57 / 4, width - gridWidth * 57 / 4, height - gridHeight * 57 / 4);
        canvas.drawRect(bounds, paint);
        bounds.set(gridWidth * 31 / 2, gridHeight * 31 / 2, width - gridWidth * 31 / 2, height - gridHeight * 31 / 2);
        canvas.drawRect(bounds, paint);
        bounds.set(gridWidth * 33 / 2, gridHeight * 33 / 2, width - gridWidth * 33 / 2, height - gridHeight * 33 / 2);
        canvas.drawRect(bounds, paint);

        paint.setStyle(Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{3, 65}, 1));
        paint.setStrokeWidth(height / 7 + centerY);
        bounds.set(centerX - height / 3, centerY - height / 3, centerX + height / 3, centerY + height / 3);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setPathEffect(null);

        paint.setMaskFilter(new BlurMaskFilter(30, Blur.NORMAL));
        paint.setColor(android.graphics.Color.parseColor("#000000"));
        paint.setStyle(Style.FILL_AND_STROKE);
        paint.setStrokeWidth(gridWidth / 5);
        bounds.set(gridWidth * 16, gridHeight * 16, width - gridWidth * 16, height - gridHeight * 16);
        canvas.drawRect(bounds, paint);

        paint.setStyle(Style.STROKE);
        paint.setMaskFilter(new BlurMaskFilter(3, Blur.NORMAL));
        paint.setColor(android.graphics.Color.parseColor("#80" + colorHex));
        bounds.set(centerX, centerY, centerX + gridWidth / 2, centerY + gridWidth / 2);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX, centerY, centerX + gridWidth / 2, centerY + gridWidth / 2);
        canvas.drawRect(bounds, paint);

        bounds.set(centerX - gridWidth * 2, centerY - gridWidth * 2, centerX - gridWidth, centerY - gridWidth);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX + gridWidth, centerY - gridWidth * 2, centerX + gridWidth * 3 / 2, centerY - gridWidth * 3 / 2);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX + gridWidth, centerY + gridWidth * 2, centerX + gridWidth * 2, centerY + gridWidth * 3);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX - gridWidth * 8, centerY + gridWidth * 8, centerX - gridWidth * 2, centerY + gridWidth * 2);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX - gridWidth * 8 + gridWidth / 3, centerY + gridWidth * 7, centerX - gridWidth * 2 + gridWidth / 3, centerY + gridWidth);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX - gridWidth, centerY + gridWidth * 11, centerX + gridWidth * 3, centerY + gridWidth * 15);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX - gridWidth + gridWidth / 3, centerY + gridWidth * 11 - gridWidth / 2, centerX + gridWidth * 3 + gridWidth / 3, centerY + gridWidth * 15 - gridWidth / 2);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX + gridWidth * 3, centerY - gridWidth, centerX + gridWidth * 8, centerY + gridWidth * 4);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX + gridWidth * 3 + gridWidth / 3, centerY - gridWidth - gridWidth / 2, centerX + gridWidth * 8 + gridWidth / 3, centerY + gridWidth * 4 - gridWidth / 2);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX - gridWidth * 2, centerY - gridWidth * 15, centerX + gridWidth * 8, centerY - gridWidth * 5);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX - gridWidth * 2 + gridWidth / 3, centerY - gridWidth * 15 - gridWidth / 2, centerX + gridWidth * 8 + gridWidth / 3, centerY - gridWidth * 5 - gridWidth / 2);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX - gridWidth * 15, centerY - gridWidth * 11, centerX - gridWidth * 9, centerY - gridWidth * 5);
        canvas.drawRect(bounds, paint);
        bounds.set(centerX - gridWidth * 15 + gridWidth / 3, centerY - gridWidth * 11 - gridWidth / 2, centerX - gridWidth * 9 + gridWidth / 3, centerY - gridWidth * 5 - gridWidth / 2);
        canvas.drawRect(bounds, paint);
    }

    private void setup(int width, int height, String colorHex) {
        this.width = width;
        this.height = height;
        this.pattern = new ParticleSystem(colorHex, width, height);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint.setStrokeWidth(2.0f / getResources().getDisplayMetrics().density);
        this.glowPaint.setColor(android.graphics.Color.BLACK);
    }

    private void drawGlowDot(Canvas canvas, Paint paint, int x1, int y1, int len, int w) {
        final int hlen = len + 2;

        paint.setMaskFilter(null);
        paint.setColor(android.graphics.Color.parseColor("#" + this.colorHex));
        canvas.drawCircle((float) x1, (float) y1, (float) len, paint);
        paint.setColor(android.graphics.Color.parseColor("#26" + this.colorHex));
        paint.setStrokeWidth((float) (hlen * 8));
        paint.setMaskFilter(new BlurMaskFilter(30, Blur.NORMAL));
        canvas.drawLine((float) (x1 - hlen), (float) y1, (float) (x1 + hlen), (float) y1, paint);
        canvas.drawLine((float) x1, (float) (y1 - hlen), (float) x1, (float) (y1 + hlen), paint);
        paint.setStrokeWidth((float) (w / 3));
    }

    private void startDelayedPulse(String name, float fraction, boolean autoStart) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, name, 1.0f, 0.0f);
        animator.setDuration(400);
        animator.setStartDelay((long) fraction);
        if (VERSION.SDK_INT >= 22) {
            animator.setCurrentFraction(fraction);
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        if (autoStart) {
            animator.start();
        }
    }

    private void startPulse(String name, int duration, boolean autoStart) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, name, 1.0f, 0.0f);
        animator.setDuration((long) duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        if (autoStart) {
            animator.start();
        }
    }

    private void styleBlurStroke(Paint p, int w, String color) {
        p.setStrokeWidth((float) (w + (w / 2)));
        p.setColor(android.graphics.Color.parseColor("#" + color));
        p.setStyle(Style.STROKE);
        p.setDither(true);
        p.setStrokeJoin(Join.ROUND);
        p.setStrokeCap(Cap.ROUND);
        p.setMaskFilter(new BlurMaskFilter(8, Blur.SOLID));
    }

    private void stylePaint(Paint paint, Style style, String color) {
        paint.setStrokeWidth(3f);
        paint.setStyle(style);
        paint.setColor(android.graphics.Color.parseColor(color));
        paint.setPathEffect(new CornerPathEffect(0.0f));
    }

    private void setupGlowPaint(Paint paint, float thickness) {
        paint.setStrokeWidth(thickness);
        paint.setColor(android.graphics.Color.parseColor("#80" + this.colorHex));
        paint.setStyle(Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(thickness, Blur.INNER));
    }

    public static boolean isViewLaidOut(View view) {
        if (VERSION.SDK_INT >= 19) {
            return view.isLaidOut();
        }
        return (view.getWidth() <= 0 || view.getHeight() <= 0) ? false : true;
    }

    // Moves the particles up by the elapsed milliseconds and recycles those that left the top
    void updateParticles(float elapsedMs) {
        // Here elapsedMs is in milliseconds and length is a speed in pixels per second. At 16 ms
        // and length 300, a particle moves up 4.8 px.
        float elapsedSeconds = elapsedMs / 1000.0f;
        int width = getWidth();
        int height = getHeight();
        for (Particle particle : this.particles) {
            particle.startY -= particle.length * elapsedSeconds;
            if (particle.startY + (particle.endX * this.bubbleRadius) < 0.0f) {
                resetParticle(particle, width, height);
            }
        }
    }

    private void resetParticle(Particle particle, int width, int height) {
        particle.endX = (this.random2.nextFloat() * 0.55f) + 0.45f;
        particle.startX = (float) width * this.random2.nextFloat();
        particle.startY = (float) height;
        particle.startY += particle.endX * this.bubbleRadius;
        particle.startY += (((float) height) * this.random2.nextFloat()) / 4.0f;
        particle.alpha = (particle.endX * 0.5f) + (this.random2.nextFloat() * 0.5f);
        particle.length = this.maxOffset * particle.alpha * particle.endX;
    }

    private void stylePathPaint(int w, Paint paint) {
        paint.setStrokeWidth((float) (w / 5));
        paint.setColor(android.graphics.Color.parseColor("#26" + this.colorHex));
        paint.setStyle(Style.STROKE);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setDither(true);
        paint.setMaskFilter(new BlurMaskFilter(1.0f, Blur.NORMAL));
    }

    private void addSegment(int originX, int dx, Path path, int startX, float startY, float endY) {
        path.moveTo(startX, startY);
        path.lineTo(dx + originX, endY);
    }

    // Adds a line of the given length from (x, y) at the given angle in degrees
    private void drawRotatedLine(int x, float y, int length, int angle) {
        double radians = ((double) angle) * 0.017453292519943295;
        addSegment(x, (int) (Math.cos(radians) * ((double) length)), this.path, x, y, (int) (((double) length) * Math.sin(radians)) + y);
    }

    private static PathEffect createDashEffect(float contentScale, float dp1, float currentPageIncludingOverscrollXProgress, float spacing, float offset) {
        return new DashPathEffect(new float[]{contentScale, dp1}, Math.max(spacing * currentPageIncludingOverscrollXProgress, offset));
    }

    private void drawByType(int selectedType, int width, int height, String colorHex, Canvas canvas) {
        if (selectedType == 1) {
            drawCircuit(width, height, colorHex, canvas);
        } else if (selectedType == 2) {
            drawLightning(width, height, colorHex, canvas);
        } else if (selectedType == 3) {
            drawOrnament(width, height, colorHex, canvas);
        } else if (selectedType == 4) {
            drawBlurGrid(width, height, colorHex, canvas);
        } else if (selectedType == 5) {
            drawGrid(width, height, colorHex, canvas);
        } else if (selectedType == 6) {
            drawPattern(width, height, colorHex, canvas);
        } else if (selectedType == 7) {
            drawGlowCircles(width, height, colorHex, canvas);
        } else if (selectedType == 8) {
            drawGrid2(width, height, colorHex, canvas);
        } else if (selectedType == 9) {
            drawGrid3(width, height, colorHex, canvas);
        } else if (selectedType == 10) {
            drawDigits(width, height, colorHex, canvas);
        } else if (selectedType == 11) {
            drawGridPattern(width, height, colorHex, canvas);
        } else if (selectedType == 12) {
            drawRings(width, height, colorHex, canvas);
        } else if (selectedType == 13) {
            drawRipples(width, height, colorHex, canvas);
        }
        else if (selectedType == 14) {
            drawGrid(width, colorHex, canvas);
        } else if (selectedType == 15) {
            buildRectPath(width, height);
        }
    }

    private void drawCircuit(int width, int height, String colorHex, Canvas canvas) {
        final int unit = width / 35;
        final int unit2 = unit * 2;
        final int unit3 = unit * 3;
        final int unit4 = unit * 4;
        final int unit5 = unit * 5;
        final int unit6 = unit * 6;
        final int unit7 = unit * 7;
        final int unit10 = unit * 10;
        int halfWidth = width / 2;
        int thirdWidth = width / 3;
        int fifthWidth = width / 5;
        int sixthWidth = width / 6;
        int eighthWidth = width / 8;
        int fourFifthsWidth = (width * 4) / 5;
        int fiveSixthsWidth = (width * 5) / 6;
        int sevenEighthsWidth = (width * 7) / 8;
        int halfHeight = height / 2;
        int twoThirdsHeight = (height * 2) / 3;
        int thirdHeight = height / 3;
        int quarterHeight = height / 4;
        int fifthHeight = height / 5;
        int sixthHeight = height / 6;
        int eighthHeight = height / 8;
        int eleventhHeight = height / 11;
        int thirteenthHeight = height / 13;
        int threeQuartersHeight = (height * 3) / 4;
        int fourHeights = height * 4;
        int fourFifthsHeight = fourHeights / 5;
        int sevenEighthsHeight = (height * 7) / 8;
        int tenEleventhsHeight = (height * 10) / 11;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(android.graphics.Color.parseColor("#26" + colorHex));
        paint.setStrokeWidth(4);
        paint.setStyle(Style.STROKE);
        Paint glow = new Paint(Paint.ANTI_ALIAS_FLAG);
        glow.set(paint);
        glow.setColor(android.graphics.Color.parseColor("#CC" + colorHex));
        glow.setStrokeWidth(10f);
        glow.setMaskFilter(new BlurMaskFilter(50, Blur.NORMAL));
        Path path = new Path();
        path.moveTo(sixthWidth, 0);
        path.lineTo(sixthWidth, thirteenthHeight);
        path.lineTo(sixthWidth + unit3, thirteenthHeight);
        path.lineTo(sixthWidth + unit3, sixthHeight);
        path.lineTo(sixthWidth + unit5, sixthHeight);
        path.lineTo(sixthWidth + unit5, quarterHeight + unit2);
        path.lineTo(sixthWidth + unit2, quarterHeight + unit2);
        path.lineTo(sixthWidth + unit2, quarterHeight + unit7);
        path.lineTo(sixthWidth - unit, quarterHeight + unit7);
        path.lineTo(sixthWidth - unit, halfHeight - unit4);
        path.lineTo(sixthWidth + unit, halfHeight - unit4);
        path.lineTo(sixthWidth + unit, twoThirdsHeight - unit4);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30));
        paint.setAntiAlias(true);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(halfWidth, 0);
        path.lineTo(halfWidth, eleventhHeight);
        path.lineTo(halfWidth + unit5, eleventhHeight);
        path.lineTo(halfWidth + unit5, quarterHeight);
        path.lineTo(halfWidth + unit2, quarterHeight);
        path.lineTo(halfWidth + unit2, quarterHeight + unit7);
        path.lineTo(halfWidth, quarterHeight + unit7);
        path.lineTo(halfWidth, halfHeight - unit4);
        path.lineTo(halfWidth, halfHeight + unit);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30));
        paint.setAntiAlias(true);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(width - unit3, 0);
        path.lineTo(width - unit3, eleventhHeight);
        path.lineTo(width - unit, eleventhHeight);
        path.lineTo(width - unit, quarterHeight - unit4);
        path.lineTo(width - unit4, quarterHeight - unit4);
        path.lineTo(width - unit4, quarterHeight);
        path.lineTo(width - unit7, quarterHeight);
        path.lineTo(width - unit7, quarterHeight + unit6);
        path.lineTo(width - unit5, quarterHeight + unit6);
        path.lineTo(width - unit5, quarterHeight + unit10);
        path.lineTo(width - unit3, quarterHeight + unit10);
        path.lineTo(width - unit3, twoThirdsHeight);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30));
        paint.setAntiAlias(true);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(fiveSixthsWidth, height);
        path.lineTo(fiveSixthsWidth, height - unit3);
        path.lineTo(fiveSixthsWidth - unit4, height - unit3);
        path.lineTo(fiveSixthsWidth - unit4, fourFifthsHeight);
        path.lineTo(fiveSixthsWidth - unit2, fourFifthsHeight);
        path.lineTo(fiveSixthsWidth - unit2, fourHeights / 6);
        // fourHeights / 6 equals twoThirdsHeight, so the next step runs straight across; the later
        // trace end at halfHeight matches the pad drawn below.
        path.lineTo(fiveSixthsWidth, twoThirdsHeight);
        path.lineTo(fiveSixthsWidth, halfHeight);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30));
        paint.setAntiAlias(true);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(halfWidth - unit3, height);
        path.lineTo(halfWidth - unit3, tenEleventhsHeight);
        path.lineTo(halfWidth - unit, tenEleventhsHeight);
        path.lineTo(halfWidth - unit, threeQuartersHeight + unit4);
        path.lineTo(halfWidth - unit4, threeQuartersHeight + unit4);
        path.lineTo(halfWidth - unit4, threeQuartersHeight);
        path.lineTo(halfWidth - unit7, threeQuartersHeight);
        path.lineTo(halfWidth - unit7, threeQuartersHeight - unit6);
        path.lineTo(halfWidth - unit5, threeQuartersHeight - unit6);
        path.lineTo(halfWidth - unit5, threeQuartersHeight - unit10);
        path.lineTo(halfWidth - unit3, threeQuartersHeight - unit10);
        path.lineTo(halfWidth - unit3, thirdHeight);
        paint.setDither(true);
        paint.setStyle(Style.STROKE);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30));
        paint.setAntiAlias(true);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(0, fifthHeight);
        path.lineTo(fifthWidth, fifthHeight);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(width, sevenEighthsHeight);
        path.lineTo(fourFifthsWidth, sevenEighthsHeight);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(eighthWidth, height);
        path.lineTo(eighthWidth, halfHeight + unit);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(width, thirdHeight - unit2);
        path.lineTo(sevenEighthsWidth, thirdHeight - unit2);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(0, sevenEighthsHeight);
        path.lineTo(thirdWidth, sevenEighthsHeight);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(fourFifthsWidth, 0);
        path.lineTo(fourFifthsWidth, eighthHeight);
        canvas.drawPath(path, glow);
        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL_AND_STROKE);
        canvas.drawCircle(sixthWidth + unit, twoThirdsHeight - unit4, 20, paint);
        canvas.drawCircle(halfWidth, halfHeight + unit, 20, paint);
        canvas.drawCircle(width - unit3, twoThirdsHeight, 20, paint);
        canvas.drawCircle(fiveSixthsWidth, halfHeight, 20, paint);
        canvas.drawCircle(halfWidth - unit3, thirdHeight, 20, paint);
        canvas.drawCircle(thirdWidth, sevenEighthsHeight, 20, paint);
        canvas.drawCircle(sevenEighthsWidth, thirdHeight - unit2, 20, paint);
        canvas.drawCircle(fifthWidth, fifthHeight, 20, paint);
        canvas.drawCircle(fourFifthsWidth, sevenEighthsHeight, 20, paint);
        canvas.drawCircle(eighthWidth, halfHeight + unit, 20, paint);
        canvas.drawCircle(fourFifthsWidth, eighthHeight, 20, paint);
    }


    // Strokes a hexagon outline onto the shared canvas, first in the paint's default colour, then tinted.
    private void drawWave(float screenHeight, float screenWidth, int lw, int t) {
        PolygonPathBuilder polygonPathBuilder = new PolygonPathBuilder();
        polygonPathBuilder.buildPolygon(screenHeight, screenWidth, lw, 6);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float r = 0;
        Path p = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(t / 10);
        paint.setPathEffect(new CornerPathEffect(r));
        canvas.drawPath(polygonPathBuilder.getPath(), paint);
        paint.setColor(Color.parseColor("#40" + colorHex));
        paint.setStrokeWidth(t / 10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new CornerPathEffect(r));
        canvas.drawPath(polygonPathBuilder.getPath(), paint);
        canvas.drawPath(p, paint);
    }

    // Draws three columns of six blurred square groups each, the last column against the right edge.
    private void drawGrid(int size, String color, Canvas canvas) {
        int offset = size / 40;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF r = new RectF();
        p.setColor(Color.parseColor("#33" + color));
        p.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(offset / 3);
        int sq = size / 7;
        for (int j = 0; j < 2; j++) {
            int l = 1;
            for (int i = 0; i < 6; i++) {
                int x = size / 3 * j;
                int y = sq * i + (offset / 2 + sq) * l;
                r.set(x, y, x + sq, y + sq);
                canvas.drawRect(r, p);
                r.set(x + offset * 3, y + offset * 3, x + sq + offset * 3, y + sq + offset * 3);
                canvas.drawRect(r, p);
                r.set(x + offset * 4, y - offset * 4, x + offset * 4 + size / 4 - offset / 3,
                        y - offset * 4 + sq);
                canvas.drawRect(r, p);
                l++;
            }
        }

        int l = 1;
        for (int i = 0; i < 6; i++) {
            int x = size - size / 3;
            int y = sq * i + (offset / 2 + sq) * l;
            r.set(x, y, x + sq, y + sq);
            canvas.drawRect(r, p);
            r.set(x + offset * 3, y + offset * 3, x + sq + offset * 3, y + sq + offset * 3);
            canvas.drawRect(r, p);
            r.set(x + offset * 4, y - offset * 4, x + offset * 4 + size / 4 - offset,
                    y - offset * 4 + sq);
            canvas.drawRect(r, p);
            l++;
        }
    }
}
