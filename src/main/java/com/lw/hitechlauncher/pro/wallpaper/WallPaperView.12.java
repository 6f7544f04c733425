package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.os.Build.VERSION;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.Random;

public class WallPaperView extends RelativeLayout {

    String colorHex;
    Canvas canvas = null;

    private static TimeAnimator animator;
    SharedPreferences prefs;
    private float maxOffset;
    int width, height;
    private final Random random2;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint;
    private Paint glowPaint;
    private Path path;
    ParticleSystem pattern;
    int wallpaperType = 1;

    private float bubbleRadius;

    private final Particle[] particles;

    public static class Particle {
        private float endX;
        private float startX;
        private float startY;
        private float alpha;
        private float length;
    }

    private void drawRings(int width, int height, String colorHex, Canvas canvas) {
        int gridWidth = width / 40;
        int gridHeight = height / 40;
        int centerX = width / 2;
        int centerY = height / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF bounds = new RectF();

        // Each ring's corners come from whole-number multiples of gridWidth = width / 40. The
        // fractions 51/4, 57/4, 31/2 and 33/2 multiply before they divide, so they keep more
        // precision than dividing first. With width 1080, gridWidth is 27 and 27 * 51 / 4 = 344.
        paint.setColor(android.graphics.Color.parseColor("#33" + colorHex));
        paint.setMaskFilter(new BlurMaskFilter(2, Blur.NORMAL));
        paint.setStyle(Style.STROKE);
        // The stroke is a quarter of one grid cell, using integer division. When width is under
        // 160, gridWidth / 4 is 0, and Paint draws a zero width stroke as a hairline.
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
        // The stroke is wider than the arc's own radius (height / 3), so each 3 px dash turns into
        // a long radial tick spread across the screen. The 3-on, 65-off dash pattern spaces those
        // ticks around the full 360-degree arc.
        paint.setStrokeWidth(height / 7 + centerY);
        bounds.set(centerX - height / 3, centerY - height / 3, centerX + height / 3, centerY + height / 3);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // The dash effect is cleared here so that the dark center block and the small squares
        // drawn next use solid strokes.
        paint.setPathEffect(null);

        // This is a heavily blurred black rectangle over the middle, 16 cells in from every edge,
        // drawn after the rings. It fades out whatever already sits beneath the center.
        paint.setMaskFilter(new BlurMaskFilter(30, Blur.NORMAL));
        paint.setColor(android.graphics.Color.parseColor("#000000"));
        paint.setStyle(Style.FILL_AND_STROKE);
        paint.setStrokeWidth(gridWidth / 5);
        bounds.set(gridWidth * 16, gridHeight * 16, width - gridWidth * 16, height - gridHeight * 16);
        canvas.drawRect(bounds, paint);

        paint.setStyle(Style.STROKE);
        paint.setMaskFilter(new BlurMaskFilter(3, Blur.NORMAL));
        paint.setColor(android.graphics.Color.parseColor("#80" + colorHex));
        // The two identical squares below overlap exactly. Every square after them is sized from
        // gridWidth only, so they stay square even when gridHeight differs.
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
        // In this pair and the next ones, the second rectangle repeats the first shifted by a
        // third of a cell right and half a cell up, which gives a doubled outline. In the first
        // pair, top is larger than bottom; RectF keeps those values as they are.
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

    /**
     * This must run before anything reads width, height, pattern or glowPaint. The stroke width of
     * 2 / density gives about 2 physical pixels, e.g. 2 / 3.0 ≈ 0.67 px at density 3.
     */
    private void setup(int width, int height, String colorHex) {
        this.width = width;
        this.height = height;
        this.pattern = new ParticleSystem(colorHex, width, height);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint.setStrokeWidth(2.0f / getResources().getDisplayMetrics().density);
        this.glowPaint.setColor(android.graphics.Color.BLACK);
    }

    /**
     * This draws a solid dot of radius len, then two wide, faint, blurred lines that cross at its
     * center. hlen = len + 2 makes the cross reach 2 px past the dot. With len 4, the lines span
     * 12 px and are 48 px thick. After that it leaves the stroke width at w / 3 for whichever
     * caller draws next.
     */
    private void drawGlowDot(Canvas canvas, Paint paint, int x1, int y1, int len, int w) {
        final int hlen = len + 2;

        paint.setMaskFilter(null);
        // colorHex must hold 6 or 8 hex digits with no '#'. Color.parseColor throws
        // IllegalArgumentException for anything else, and for a null value the "#" + null
        // concatenation fails in the same way. The same rule covers every "#xx" + colorHex prefix
        // in this class.
        paint.setColor(android.graphics.Color.parseColor("#" + this.colorHex));
        canvas.drawCircle((float) x1, (float) y1, (float) len, paint);
        paint.setColor(android.graphics.Color.parseColor("#26" + this.colorHex));
        paint.setStrokeWidth((float) (hlen * 8));
        paint.setMaskFilter(new BlurMaskFilter(30, Blur.NORMAL));
        canvas.drawLine((float) (x1 - hlen), (float) y1, (float) (x1 + hlen), (float) y1, paint);
        canvas.drawLine((float) x1, (float) (y1 - hlen), (float) x1, (float) (y1 + hlen), paint);
        paint.setStrokeWidth((float) (w / 3));
    }

    /**
     * The fraction is used twice: once as a start delay in milliseconds, and once, on API 22 and
     * above, as the starting point within the cycle. A fraction above 1 can only be read as a
     * delay. The animated property name must match a float setter on this view.
     */
    private void startDelayedPulse(String name, float fraction, boolean autoStart) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, name, 1.0f, 0.0f);
        animator.setDuration(400);
        animator.setStartDelay((long) fraction);
        // setCurrentFraction was added in API 22. Older devices only get the delay, so all pulses
        // begin in step there.
        if (VERSION.SDK_INT >= 22) {
            animator.setCurrentFraction(fraction);
        }
        animator.setInterpolator(new LinearInterpolator());
        // With REVERSE, the value goes 1 → 0 and then 0 → 1, so it changes smoothly. startPulse
        // leaves out this call and uses the default RESTART, which jumps straight back to 1 after
        // each cycle.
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
        // The stroke is 1.5 times w, using integer division: w = 5 gives 5 + 2 = 7.
        p.setStrokeWidth((float) (w + (w / 2)));
        p.setColor(android.graphics.Color.parseColor("#" + color));
        p.setStyle(Style.STROKE);
        p.setDither(true);
        p.setStrokeJoin(Join.ROUND);
        p.setStrokeCap(Cap.ROUND);
        // SOLID blur keeps the stroke opaque and adds a soft halo around the outside of it.
        p.setMaskFilter(new BlurMaskFilter(8, Blur.SOLID));
    }

    private void stylePaint(Paint paint, Style style, String color) {
        paint.setStrokeWidth(3f);
        paint.setStyle(style);
        paint.setColor(android.graphics.Color.parseColor(color));
        // A corner radius of 0 leaves the corners sharp. Setting it still replaces any path effect
        // the Paint already had, such as a dash.
        paint.setPathEffect(new CornerPathEffect(0.0f));
    }

    private void setupGlowPaint(Paint paint, float thickness) {
        paint.setStrokeWidth(thickness);
        paint.setColor(android.graphics.Color.parseColor("#80" + this.colorHex));
        paint.setStyle(Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Join.ROUND);
        paint.setStrokeCap(Cap.ROUND);
        // INNER blur with a radius equal to the stroke thickness blurs only inward, so the whole
        // stroke comes out soft with no glow outside it.
        paint.setMaskFilter(new BlurMaskFilter(thickness, Blur.INNER));
    }

    /**
     * isLaidOut exists only from API 19. Older versions fall back on a positive width and height,
     * which can be true before the first layout pass has finished.
     */
    public static boolean isViewLaidOut(View view) {
        if (VERSION.SDK_INT >= 19) {
            return view.isLaidOut();
        }
        return (view.getWidth() <= 0 || view.getHeight() <= 0) ? false : true;
    }

    // Moves the particles up by the elapsed milliseconds and recycles those that left the top
    private void updateParticles(float f) {
        // Here f is in milliseconds and length is a speed in pixels per second. At 16 ms and
        // length 300, a particle moves up 4.8 px.
        float f2 = f / 1000.0f;
        int width = getWidth();
        int height = getHeight();
        for (Particle particle : this.particles) {
            particle.startY -= particle.length * f2;
            // A particle is recycled only when its bottom edge (startY + endX * bubbleRadius) has
            // passed above 0, so it never vanishes while partly on screen.
            if (particle.startY + (particle.endX * this.bubbleRadius) < 0.0f) {
                resetParticle(particle, width, height);
            }
        }
    }

    private void resetParticle(Particle particle, int width, int height) {
        // endX is a size scale in [0.45, 1.0). It drives radius, opacity and speed, so larger
        // particles look closer, more opaque and faster.
        particle.endX = (this.random2.nextFloat() * 0.55f) + 0.45f;
        particle.startX = (float) width * this.random2.nextFloat();
        particle.startY = (float) height;
        // The particle starts one radius below the bottom edge plus up to a quarter of the height
        // more. This staggers the entries so that particles reset together do not come back in a
        // row.
        particle.startY += particle.endX * this.bubbleRadius;
        particle.startY += (((float) height) * this.random2.nextFloat()) / 4.0f;
        // alpha falls in [0.225, 1.0). Speed = maxOffset * alpha * endX, so a particle with endX 1
        // and alpha 1 rises at maxOffset px/s.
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

    /**
     * The segment runs from (startX, startY) to (originX + dx, endY). Callers pass the same x for
     * startX and originX, so dx is the horizontal reach.
     */
    private void addSegment(int originX, int dx, Path path, int startX, float startY, float endY) {
        path.moveTo(startX, startY);
        path.lineTo(dx + originX, endY);
    }

    // Adds a line of the given length from (x, y) at the given angle in degrees
    private void drawRotatedLine(int x, float y, int length, int angle) {
        // This is the degrees-to-radians factor, π / 180. Both offsets are cut to int, so short
        // lines lose up to 1 px: length 10 at 45° reaches (7, 7), not (7.07, 7.07).
        double radians = ((double) angle) * 0.017453292519943295;
        addSegment(x, (int) (Math.cos(radians) * ((double) length)), this.path, x, y, (int) (((double) length) * Math.sin(radians)) + y);
    }

    private static PathEffect createDashEffect(float contentScale, float dp1, float currentPageIncludingOverscrollXProgress, float spacing, float offset) {
        // The dash phase never drops below offset, whatever the progress times spacing gives, so a
        // scroll value of 0 or less still starts the pattern at offset.
        return new DashPathEffect(new float[]{contentScale, dp1}, Math.max(spacing * currentPageIncludingOverscrollXProgress, offset));
    }

    /**
     * Types run from 1 to 15. Any other value draws nothing and does not throw. Type 15 only
     * builds a path here and does not draw on the canvas.
     */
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
            drawGridForWidth(width, colorHex, canvas);
        } else if (selectedType == 15) {
            buildRectPath(width, height);
        }
    }

    private void drawCircuit(int width, int height, String colorHex, Canvas canvas) {
        // All step offsets are multiples of width / 35, so the pattern scales with screen width.
        // At width 1080, unit is 30 and unit10 is 300. On screens narrower than 35 px, unit is 0
        // and the steps collapse onto straight lines.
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
        // 4 * height / 5 is computed from fourHeights; later, fourHeights / 6 gives 2/3 of the
        // height. Multiplying before dividing keeps the remainder: height 1920 gives 1536 and
        // 1280.
        int fourFifthsHeight = fourHeights / 5;
        int sevenEighthsHeight = (height * 7) / 8;
        int tenEleventhsHeight = (height * 10) / 11;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(android.graphics.Color.parseColor("#26" + colorHex));
        paint.setStrokeWidth(4);
        paint.setStyle(Style.STROKE);
        Paint glow = new Paint(Paint.ANTI_ALIAS_FLAG);
        // glow copies the base stroke settings before the path effect and caps are set below. The
        // glow paths therefore keep sharp corners and butt caps, while the thin line drawn over
        // them is rounded.
        glow.set(paint);
        glow.setColor(android.graphics.Color.parseColor("#CC" + colorHex));
        glow.setStrokeWidth(10f);
        // Each trace is drawn twice. First comes a wide, 80% opaque blurred stroke as a halo, then
        // the 15% opaque thin line on top of it. Reversing the order would hide the thin line
        // under the glow.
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
        // These settings repeat before every trace without changing anything, so the thin paint's
        // state stays the same for all paths.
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
        // The line here runs diagonally from 2/3 of the height down to fourFifthsHeight... rather,
        // this step from fourHeights / 6 (also 2/3 of the height) is the only non-axis-aligned
        // move in the circuit; the later trace end at halfHeight matches the pad drawn below.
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

        // Each pad's center matches the end point of one trace above. Moving a trace end means
        // moving its pad here too. FILL_AND_STROKE stays set on paint after this method returns,
        // but paint is local.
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

}
