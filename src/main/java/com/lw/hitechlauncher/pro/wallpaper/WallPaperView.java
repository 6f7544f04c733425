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
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;

import java.util.Random;

public class WallPaperView extends RelativeLayout {

	/**
	 * Per-particle state. Only the field types are given here; the units and ranges of these
	 * values are set by whatever code fills them in.
	 */
	public static class Particle {
		private float x;
		private float y;
		private float z;
		private float speed;
		private float size;
	}

	int width;
	int height;
	private static TimeAnimator animator;
	
	Context context;
	String colorHex;

	int wallpaperStyle = 1;
	Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Bitmap bitmap = null;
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
	/**
	 * Six-digit hex strings without a leading '#' or alpha byte, the same form as colorHex.
	 */
	private String[] rainbowColors = new String[]{"FF0000", "FF7F00", "FFFF00", "00FF00", "0000FF", "2E2B5F", "8B00FF"};
	int direction = 1;
	/**
	 * The 32 slots start as null; each must be assigned before any field is read.
	 */
	private final Particle[] particles = new Particle[32];
	/**
	 * The fixed seed makes the random sequence the same on every run, so the particle layout
	 * repeats each time.
	 */
	private final Random particleRandom = new Random(1337L);
	int tick = 0;
	boolean initialized = false;

	int rotationSteps;
	int tickCount;
	int stepIndex;
	int stepCount;
	int cycleIndex;
	int cycleCount;
	int frameCount;
	int frameTotal;
	int rowCount;
	int columnCount;
	Random random;
	float gridStepX;
	float gridStepY;
	float baseUnit;
	float maxOffset;
	float currentOffset;
	float scanPosition;
	float sweepAngle;
	float pulseScale;
	private float rotationAngle;
	private float rotationSpeed;
	WallpaperEffect effect;

	
	public WallPaperView(Context context) {
		super(context);
		this.context = context;
		// This is only an initial value. Each setup method reloads colorHex from preferences
		// before building its paints.
		colorHex=Launcher.themeColor;
	}

	//Phase 2
	private Path path;
	private Path arcPathA;
	private Paint glowPaint;
	private Paint linePaint;
	private Paint fillPaint;
	private Path arcPathD;
	private Path arcPathC;
	private Path arcPathB;
	private Path arcPathE;
	RectF bounds;
	
	private Drawable background;
	SharedPreferences prefs;
	
	float pathLength;
	private void setupPhase2Wave(int width, int height, boolean view_mode) {
		// The theme colour is reread on every setup, so a change saved in preferences takes effect
		// the next time a phase is built.
		prefs=this.context.getSharedPreferences("com.lw.hitechlauncher.pro",  Context.MODE_PRIVATE);
		colorHex=LauncherUtils.getThemeColor(prefs);
		this.width = width;
		this.height = height;
		this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.arcPathA = new Path();
		// Integer division. With width 1080, base is 30; with any width under 35, base is 0 and
		// the layout collapses onto the centre.
		int base = width / 35;
		int middleX = width / 2;
		int middleY = height / 2;
		this.linePaint.setStrokeWidth(3);
		// Color.parseColor reads "#AARRGGBB". The "26" prefix is the alpha byte, about 15%
		// opacity. colorHex must be exactly six hex digits or parseColor throws
		// IllegalArgumentException.
		this.linePaint.setColor(Color.parseColor("#26" + colorHex));
		this.linePaint.setStyle(Style.STROKE);
		this.linePaint.setPathEffect(new CornerPathEffect(0));
		this.glowPaint.setStrokeWidth((float) (base / 2 + 1));
		// An alpha byte of 0x80 gives about 50% opacity.
		this.glowPaint.setColor(Color.parseColor("#80" + colorHex));
		this.glowPaint.setStyle(Style.STROKE);
		this.glowPaint.setDither(true);
		this.glowPaint.setStrokeJoin(Join.ROUND);
		this.glowPaint.setStrokeCap(Cap.ROUND);
		// A BlurMaskFilter is ignored under hardware acceleration on many API levels, so the glow
		// may need a software layer to show.
		this.glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, Blur.NORMAL));
		this.fillPaint.setStrokeWidth((float) ((base * 3) / 4));
		this.fillPaint.setColor(Color.parseColor("#80" + colorHex));
		this.fillPaint.setStyle(Style.FILL);
		this.fillPaint.setDither(true);
		this.fillPaint.setStrokeJoin(Join.ROUND);
		this.fillPaint.setStrokeCap(Cap.ROUND);
		this.fillPaint.setMaskFilter(new BlurMaskFilter(30.0f, Blur.OUTER));
		// A horizontal bar 10*base wide through the centre, plus a circle of radius width/8. With
		// width 1080 the bar runs from 390 to 690 and the radius is 135.
		this.arcPathA.moveTo((float) (middleX - (base * 5)), (float) middleY);
		this.arcPathA.lineTo((float) ((base * 5) + middleX), (float) middleY);
		this.arcPathA.addCircle((float) middleX, (float) middleY, (float) (width / 8), Direction.CW);
		this.path.moveTo((float) middleX, (float) middleY);
		this.path.lineTo((float) middleX, 0.0f);
		this.path.moveTo((float) middleX, (float) middleY);
		this.path.lineTo((float) middleX, (float) height);
		// Fans out 34 pairs of rays from the centre line to the top and bottom edges. Each ray
		// starts i*base/5 from the centre and ends i*(4+i)*base from it. With base 30 and i = 34,
		// the end point is 38760 px from centre, so most rays leave the screen almost at once.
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
		pathLength = new PathMeasure(this.path, false).getLength();
		// ObjectAnimator finds its setter by reflection, so this class needs a public
		// setPhase2(float). Renaming that setter silently stops the animation.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase2", new float[]{1.0f, 0.0f});
		animator.setDuration(4000);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatMode(ValueAnimator.RESTART);
		// A repeat count of -1 is ValueAnimator.INFINITE.
		animator.setRepeatCount(-1);
		// When view_mode is false, the geometry and paints are still built but nothing animates.
		// This keeps a static preview possible.
		if (view_mode) {
			animator.start();
		}
	}
	private void setupPhase1Grid(int width, int height, boolean view_mode){
		prefs=this.context.getSharedPreferences("com.lw.hitechlauncher.pro",  Context.MODE_PRIVATE);
		colorHex=LauncherUtils.getThemeColor(prefs);
		this.width = width;
		this.height = height;
		this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		
		
		int base = width / 35;

		int baseY2 = base * 2;
		int baseY3 = base * 3;
		int baseY4 = base * 4;
		int baseY5 = base * 5;
		int baseY6 = base * 6;
		int baseY7 = base * 7;
		int baseY10 = base * 10;

		int screenCenterX = width / 2;
		// Despite their names, these "ScreenHeight" values are fractions of width, and the
		// "ScreenWidth" values below are fractions of height. The path coordinates depend on them
		// as computed.
		int thirdScreenHeight = width / 3;
		int fifthScreenHeight = width / 5;
		int sixthScreenHeight = width / 6;
		int eightScreenHeight = width / 8;
		int fourthFifthScreenHeight = (width * 4) / 5;
		int fifthSixthScreenHeight = (width * 5) / 6;
		int seventhEightScreenHeight = (width * 7) / 8;

		int screenCenterY = height / 2;
		int thirdFifthScreenWidth = (height * 2) / 3;
		int thirdScreenWidth = height / 3;
		int fourthScreenWidth = height / 4;
		int fifthScreenWidth = height / 5;
		int sixthScreenWidth = height / 6;
		int eightScreenWidth = height / 8;
		// Divides by 11 and 13, not 9 and 12.
		int nineScreenWidth = height / 11;
		int twelthScreenWidth = height / 13;
		int thirdFourthScreenWidth = (height * 3) / 4;
		int fourScreenWidth = height * 4;
		// Equal to (height*4)/5, since fourScreenWidth is height*4.
		int fourthFifthScreenWidth = fourScreenWidth / 5;
		int sevenEightScreenWidth = (height * 7) / 8;
		int tenScreenWidth = (height * 10) / 11;

		// This replaces the paint created a few lines above. Only this styled instance is kept.
		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.linePaint.setDither(true);
		this.linePaint.setColor(Color.parseColor("#26" + colorHex)); 
		this.linePaint.setStyle(Style.STROKE);
		this.linePaint.setStrokeWidth(4);		
		
		this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.glowPaint.setColor(Color.parseColor("#"+colorHex));
		this.glowPaint.setStyle(Style.STROKE);
		this.glowPaint.setStrokeWidth(5);
		this.glowPaint.setStrokeJoin(Join.ROUND);
		this.glowPaint.setStrokeCap(Cap.ROUND);
		this.glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, Blur.OUTER));
		
	
		// This replaces the Path created above. The measured length below covers only what is
		// added from here on.
		this.path = new Path();
		//Left side
		this.path.moveTo((float) sixthScreenHeight, 0.0f);
		this.path.lineTo((float) sixthScreenHeight, (float) twelthScreenWidth);
		this.path.lineTo((float) (sixthScreenHeight + baseY3), (float) twelthScreenWidth);
		this.path.lineTo((float) (sixthScreenHeight + baseY3), (float) sixthScreenWidth);
		this.path.lineTo((float) (sixthScreenHeight + baseY5), (float) sixthScreenWidth);
		this.path.lineTo((float) (sixthScreenHeight + baseY5), (float) (fourthScreenWidth + baseY2));
		this.path.lineTo((float) (sixthScreenHeight + baseY2), (float) (fourthScreenWidth + baseY2));
		this.path.lineTo((float) (sixthScreenHeight + baseY2), (float) (fourthScreenWidth + baseY7));
		this.path.lineTo((float) (sixthScreenHeight - base), (float) (fourthScreenWidth + baseY7));
		this.path.lineTo((float) (sixthScreenHeight - base), (float) (screenCenterY - baseY4));
		this.path.lineTo((float)(sixthScreenHeight + base) , (float)(screenCenterY - baseY4));
		this.path.lineTo((float)(sixthScreenHeight + base) , (float)(thirdFifthScreenWidth - baseY4));
		//-----------------------
		//Middle
		this.path.moveTo((float) screenCenterX, 0.0f);
		this.path.lineTo((float) screenCenterX, (float) nineScreenWidth);
		this.path.lineTo((float) (screenCenterX + baseY5), (float) nineScreenWidth);
		this.path.lineTo((float) (screenCenterX + baseY5), (float) fourthScreenWidth);
		this.path.lineTo((float) (screenCenterX + baseY2), (float) fourthScreenWidth);
		this.path.lineTo((float) (screenCenterX + baseY2), (float) (fourthScreenWidth + baseY7));
		this.path.lineTo((float) screenCenterX, (float) (fourthScreenWidth + baseY7));
		this.path.lineTo((float) screenCenterX, (float) (screenCenterY - baseY4));
		this.path.lineTo((float)screenCenterX, (float)(screenCenterY + base));
		//-----------------------
		//Right side
		this.path.moveTo((float) (width - baseY3), 0.0f);
		this.path.lineTo((float) (width - baseY3), (float) nineScreenWidth);
		this.path.lineTo((float) (width - base), (float) nineScreenWidth);
		this.path.lineTo((float) (width - base), (float) (fourthScreenWidth - baseY4));
		this.path.lineTo((float) (width - baseY4), (float) (fourthScreenWidth - baseY4));
		this.path.lineTo((float) (width - baseY4), (float) fourthScreenWidth);
		this.path.lineTo((float) (width - baseY7), (float) fourthScreenWidth);
		this.path.lineTo((float) (width - baseY7), (float) (fourthScreenWidth + baseY6));
		this.path.lineTo((float) (width - baseY5), (float) (fourthScreenWidth + baseY6));
		this.path.lineTo((float) (width - baseY5), (float) (fourthScreenWidth + baseY10));
		this.path.lineTo((float) (width - baseY3), (float) (fourthScreenWidth + baseY10));
		this.path.lineTo((float) (width - baseY3), (float) thirdFifthScreenWidth);
		//-----------------------
		//Right side
		this.path.moveTo((float) fifthSixthScreenHeight, (float) height);
		this.path.lineTo((float) fifthSixthScreenHeight, (float) (height - baseY3));
		this.path.lineTo((float) (fifthSixthScreenHeight - baseY4), (float) (height - baseY3));
		this.path.lineTo((float) (fifthSixthScreenHeight - baseY4), (float) fourthFifthScreenWidth);
		this.path.lineTo((float) (fifthSixthScreenHeight - baseY2), (float) fourthFifthScreenWidth);
		// fourScreenWidth/6 is (height*4)/6, which is two thirds of height.
		this.path.lineTo((float) (fifthSixthScreenHeight - baseY2), (float) (fourScreenWidth / 6));
		this.path.lineTo((float) fifthSixthScreenHeight, (float) thirdFifthScreenWidth);
		this.path.lineTo((float) fifthSixthScreenHeight, (float) screenCenterY);
		//-----------------------
		//Middle
		this.path.moveTo((float) (screenCenterX - baseY3), (float) height);
		this.path.lineTo((float) (screenCenterX - baseY3), (float) tenScreenWidth);
		this.path.lineTo((float) (screenCenterX - base), (float) tenScreenWidth);
		this.path.lineTo((float) (screenCenterX - base), (float) (thirdFourthScreenWidth + baseY4));
		this.path.lineTo((float) (screenCenterX - baseY4), (float) (thirdFourthScreenWidth + baseY4));
		this.path.lineTo((float) (screenCenterX - baseY4), (float) thirdFourthScreenWidth);
		this.path.lineTo((float) (screenCenterX - baseY7), (float) thirdFourthScreenWidth);
		this.path.lineTo((float) (screenCenterX - baseY7), (float) (thirdFourthScreenWidth - baseY6));
		this.path.lineTo((float) (screenCenterX - baseY5), (float) (thirdFourthScreenWidth - baseY6));
		this.path.lineTo((float) (screenCenterX - baseY5), (float) (thirdFourthScreenWidth - baseY10));
		this.path.lineTo((float) (screenCenterX - baseY3), (float) (thirdFourthScreenWidth - baseY10));
		this.path.lineTo((float) (screenCenterX - baseY3), (float) thirdScreenWidth);
		//-----------------------
		
		pathLength = new PathMeasure(this.path, false).getLength();
		// Short extra segments, not included in the measured length
		this.path.moveTo((float)0, (float)fifthScreenWidth);
		this.path.lineTo((float)fifthScreenHeight, (float)fifthScreenWidth);
		this.path.moveTo((float)width, (float)sevenEightScreenWidth);
		this.path.lineTo((float)fourthFifthScreenHeight, (float)sevenEightScreenWidth);
		this.path.moveTo((float)eightScreenHeight, (float)height);
		this.path.lineTo((float)eightScreenHeight, (float)(screenCenterY + base));
		
		this.path.moveTo((float)width, (float)thirdScreenWidth-baseY2);
		this.path.lineTo((float)seventhEightScreenHeight, (float)thirdScreenWidth-baseY2);
		
		this.path.moveTo((float)0,(float)sevenEightScreenWidth);
		this.path.lineTo((float)thirdScreenHeight, (float)sevenEightScreenWidth);
		
		this.path.moveTo((float)fourthFifthScreenHeight, 0.0f);
		this.path.lineTo((float)fourthFifthScreenHeight, (float)eightScreenWidth);
		//-------------
		//ANIMATION
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase1", new float[]{10.0f, 0.0f});
		animator.setDuration(50000);
		animator.setInterpolator(new LinearInterpolator());
		// REVERSE runs the value 10 to 0, then back from 0 to 10. The full back-and-forth cycle
		// takes 100 seconds.
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setRepeatCount(-1);
		if (view_mode) {
			animator.start();
		}
	}
	RectF arcBounds;
	private Paint glowPaint2;
	private Path arcPathF;
	private Path arcPathG;
	float dashUnit2;
	float dashUnit3;
	private Paint fillPaint2;
	private Paint accentPaint;
	private Paint haloPaint;
	private Paint haloPaint2;
	float dashUnit4;
	float dashUnit5;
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
		this.random = new Random();
		int quarterWidth = width / 4;
		int unit = width / 40;
		// The origin sits off-screen, below and to the right, at 1.25*height and 1.5*width. With
		// width 1080: quarterWidth is 270, unit is 27 and radius is 864.
		int baseY = (height / 4) + height;
		int baseX2 = (width / 2) + width;
		int radius = unit * 32;

		linePaint.setStrokeWidth(3);
		linePaint.setColor(Color.parseColor("#26" + colorHex));
		linePaint.setStyle(Style.STROKE);
		linePaint.setPathEffect(new CornerPathEffect(30));
		
		
		// The stroke widths come from integer division of unit. With unit 27 they are 13, 6, 9, 9
		// and 6. With width under 160, unit/4 becomes 0, which gives a hairline stroke.
		styleBlurStroke(glowPaint, unit/2,colorHex);
		styleBlurStroke(fillPaint, unit/4,colorHex);
		styleBlurStroke(accentPaint, unit/3,colorHex);
		styleBlurStroke(haloPaint, unit/3,colorHex);
		styleBlurStroke(haloPaint2, unit/4,colorHex);
		
		// Six parallel diagonals, each one quarterWidth further out than the last, at multiples 8
		// to 13. They share the same off-screen corner offset by radius.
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
		// pathLength is set to baseY here rather than measured, so dash phases for this style
		// scale with screen height.
		pathLength = (float) baseY;
		// Each property needs a matching public setter for reflection to find it. The different
		// durations keep the six layers out of step.
		startPulse("phase_19_1", 12000, animate);
		startPulse("phase_19_2", 8000, animate);
		startPulse("phase_19_3", 20000, animate);
		startPulse("phase_19_4", 10000, animate);
		startPulse("phase_19_5", 5000, animate);
		startPulse("phase_19_6", 23000, animate);
	}
	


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

		// stylePaint takes a full "#AARRGGBB" string here, unlike styleBlurStroke above, which
		// takes the bare hex value.
		stylePaint(glowPaint, base*5/2,"#59"+colorHex);
		
		// Setting the mask filter after stylePaint keeps this blur even if stylePaint sets its own
		// filter.
		glowPaint.setMaskFilter(new BlurMaskFilter(30.0f, Blur.OUTER));
		
		
		stylePaint(linePaint, lineWidth,"#4D"+colorHex);
		stylePaint(fillPaint, lineWidth,"#4D"+colorHex);
		stylePaint(accentPaint, lineWidth,"#4D"+colorHex);
		stylePaint(haloPaint, lineWidth,"#4D"+colorHex);
		stylePaint(haloPaint2, lineWidth,"#4D"+colorHex);
		stylePaint(glowPaint2, lineWidth,"#4D"+colorHex);
		float angle = 0.0f;
		// With width 1080, base is 30 and innerRadius is 495. Each spoke runs from radius 495 in
		// to radius 165, which is innerRadius/3 using integer division.
		int innerRadius = cx - ((base * 3) / 2);
		float centerX = (float) cx;
		float centerY = (float) cy;
		// Twelve spokes, 30 degrees apart, split across the six paths
		for (int i = 1; i <= 12; i++) {
			float outerX;
			float outerY;
			outerX = (float) ((((double) innerRadius) * Math.cos(Math.toRadians((double) angle))) + ((double) centerX));
			outerY = (float) ((((double) innerRadius) * Math.sin(Math.toRadians((double) angle))) + ((double) centerY));
			float innerX = (float) ((((double) (innerRadius / 3)) * Math.cos(Math.toRadians((double) angle))) + ((double) centerX));
			float innerY = (float) ((((double) (innerRadius / 3)) * Math.sin(Math.toRadians((double) angle))) + ((double) centerY));
			// Spokes are assigned to paths by index. Some paths shift their outer y by
			// innerRadius/4 or innerRadius/2 so the spokes are not all radial. Spokes 2 and 8
			// share arcPathA, but arcPathC holds two spokes with opposite offsets.
			if (i == 1 || i == 7) {
				this.path.moveTo(outerX, outerY);
				this.path.lineTo(innerX, innerY);
			}
			if (i == 2 || i == 8) {
				this.arcPathA.moveTo(outerX, outerY);
				this.arcPathA.lineTo(innerX, innerY);
			}
			if (i == 9 || i == 11) {
				this.arcPathB.moveTo(outerX, outerY - innerRadius / 4);
				this.arcPathB.lineTo(innerX, innerY);
			}
			if (i == 4) {
				this.arcPathC.moveTo(outerX, innerRadius / 2 + outerY);
				this.arcPathC.lineTo(innerX, innerY);
			}
			if (i == 10) {
				this.arcPathC.moveTo(outerX, outerY - innerRadius / 2);
				this.arcPathC.lineTo(innerX, innerY);
			}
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
		// Only the lengths of path, arcPathB and arcPathC are measured. The other paths reuse one
		// of these lengths or none.
		this.pathLength = new PathMeasure(this.path, false).getLength();
		this.dashUnit2 = new PathMeasure(this.arcPathB, false).getLength();
		this.dashUnit3 = new PathMeasure(this.arcPathC, false).getLength();
		// The float is passed to startDelayedPulse. Its meaning is defined there; these six values
		// rise from 0.055 to 1.0 in order across the layers.
		startDelayedPulse("phase_20_1", 0.055f, animate);
		startDelayedPulse("phase_20_2", 0.2f, animate);
		startDelayedPulse("phase_20_3", 0.4f, animate);
		startDelayedPulse("phase_20_4", 0.506f, animate);
		startDelayedPulse("phase_20_5", 0.8f, animate);
		startDelayedPulse("phase_20_6", 1.0f, animate);
		
		
	}

}
