package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import com.lw.hitechlauncher.pro.LauncherUtils;

public class WallPaperView extends RelativeLayout {

    //region Global variables
    private static TimeAnimator timeAnimator;
    SharedPreferences prefs;
    Context context;
    int width;
    int height;
    String colorHex;
    Bitmap buffer = null;
    Canvas canvas = null;

    float baseUnit;
    float gridStepY;
    float left;
    float right;
    float top;
    float bottom;
    float widthBox;
    float heightBox;


    private Paint glowPaint;
    private Paint linePaint;
    private Paint fillPaint;
    private Paint accentPaint;
    private Paint haloPaint;


    private Path path;
    private Path dashPathA;
    private Path dashPathB;
    private Path dashPathC;
    private Path dashPathD;


    RectF bounds;
    RectF dashCircle;
    float pathLength;
    float dashUnit2;
    float dashUnit3;
    float dashUnit4;
    float dashUnit5;
    //endregion


    //region Setup
    private void setupLayout(int width, int height, boolean startAnimations) {
        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        this.width = width;
        this.height = height;

        // Integer division sets the stroke unit. For a 1080-wide view, space is 30; any width
        // under 35 gives 0.
        int space = width / 35;
        int centerX = width / 2;
        int centerY = height / 2;
        // The radius is deliberately larger than the view, so the box built from it extends past
        // every edge. For 1080x1920: centerY is 960, so arcRadius is 480 + 1080 = 1560.
        int arcRadius = centerY / 2 + width;
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        dashPathA = new Path();
        bounds = new RectF();
        dashCircle = new RectF();
        
        linePaint.setStrokeWidth(space);
        // colorHex must be exactly six hex digits, because a two-digit alpha is prefixed here. Any
        // other length makes Color.parseColor throw IllegalArgumentException.
        linePaint.setColor(Color.parseColor("#99" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        PathEffect effect = new CornerPathEffect(0);
        linePaint.setPathEffect(effect);
        MaskFilter mFilter = new BlurMaskFilter(20F, BlurMaskFilter.Blur.SOLID);
        linePaint.setMaskFilter(mFilter);


        fillPaint.setStrokeWidth(space / 5);
        fillPaint.setColor(Color.parseColor("#26" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        PathEffect eff = new CornerPathEffect(0);
		fillPaint.setPathEffect(eff);

        // With the numbers above, left is 540 - 1560 = -1020, and top is 960 - 1560 = -600.
        left = centerX - arcRadius;
        right = centerX + arcRadius;
        top = centerY - arcRadius;
        bottom = centerY + arcRadius;
        widthBox = right - left;
        heightBox = bottom - top;
        // The oversized box is split into a 34-step grid on each axis. A width of 3120 gives a
        // baseUnit of about 91.8.
        baseUnit = widthBox / 34F;
        gridStepY = heightBox / 34f;

        // Each gap is a whole number of grid steps, trimmed by an eighth of a step. The "inner"
        // gaps use baseUnit while the "outer" ones use gridStepY, so the two differ whenever the
        // box is not square.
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

        path.moveTo(left + baseUnit * 2f, top + gapTopOuter);
        path.lineTo(right - baseUnit * 2f, top + gapTopOuter);
        path.lineTo(right - baseUnit * 2f, bottom - gapTopOuter);
        path.lineTo(left + baseUnit, bottom - gapTopOuter);
        path.lineTo(left + (baseUnit - gridStepY / 4f), bottom - gridStepY * 4f);
        path.lineTo(left + gapTopInner, bottom - gridStepY * 4f);
        path.lineTo(left + gapTopInner, top + gapSideOuter);
        path.lineTo(right - gapTopInner, top + gapSideOuter);
        path.lineTo(right - gapTopInner, bottom - gridStepY * 3f);

        // This must run after the last lineTo, or the length covers only part of the path.
        // PathMeasure.getLength reports the length of the current contour only, so it does not add
        // up the segments started by later moveTo calls.
        PathMeasure meas = new PathMeasure(path, false);
        pathLength = meas.getLength();
		


        dashPathA.moveTo(left + baseUnit, top + gapBottomOuter);
        dashPathA.lineTo(right - baseUnit, top + gapBottomOuter);
        dashPathA.lineTo(right - baseUnit, bottom - gapBottomOuter);
        dashPathA.lineTo(left + baseUnit * 2f, bottom - gapBottomOuter);
        dashPathA.lineTo(left + (baseUnit * 2f - gridStepY / 4f), bottom - gapSideInner);
        dashPathA.lineTo(left + gapBottomInner, bottom - gapSideInner);
        dashPathA.lineTo(left + gapBottomInner, top + gapSideInner);
        dashPathA.lineTo(right - gapBottomInner, top + gapSideInner);
        dashPathA.lineTo(right - gapBottomInner, bottom - gridStepY * 2f);
		

        // These bounds reach four baseUnits past the view horizontally and three vertically, so
        // blurred strokes at the edges stay inside them.
        bounds.set(-baseUnit * 4, -baseUnit * 3, width + baseUnit * 4, height + baseUnit * 3);


        // ObjectAnimator finds the property by name through reflection. This class must therefore
        // expose setPhase_24(float), or the animation does nothing. The value runs linearly from
        // 10 to 0 over 100 seconds.
        ObjectAnimator loopPhase = ObjectAnimator.ofFloat(this, "phase_24", 10f, 0f);
        loopPhase.setDuration(100000);
        loopPhase.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE, so the phase loops for as long as the animator lives.
        loopPhase.setRepeatCount(-1);

        // The animator is built even when it is not started; nothing keeps a reference to it.
        if (startAnimations) {
            loopPhase.start();
        }
    }

    /**
     * This method rebuilds every paint and path from scratch, so a second call discards the
     * earlier geometry. The five paths receive disjoint sets of columns and rows, and each index
     * 0..25 goes to exactly one of them.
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
        dashPathA = new Path();
        dashPathB = new Path();
        dashPathC = new Path();
        dashPathD = new Path();


        // The division is done in int before widening to float. For a width of 1080, s is 30.0,
        // not 30.857.
        float s = width / 35;
        int x_start = width / 2;
        int y_start = height / 2;
        // This is the half-length of the tick field. For a width of 1080 it is 540 - 30 = 510.
        float max_y_len = width / 2F - s;


        setupGlowPaint(glowPaint, 2.5f);
        setupGlowPaint(linePaint, 1.7f);
        setupGlowPaint(fillPaint, 1f);
        setupGlowPaint(accentPaint, 1.9f);
        setupGlowPaint(haloPaint, 1.5f);


        // inset and tickStep hold the same value, max_y_len / 13.5 (about 37.8 for a width of
        // 1080). One is kept as a float and the other as a double; the horizontal loop later
        // changes inset.
        float inset = max_y_len / 13.5F;
        double tickStep = max_y_len / 13.5;
        float start_x = inset;
        float start_y = (float) tickStep;

        // Vertical ticks above and below the centre, spread over five paths by column index
        for (int i = 0; i <= 25; i++) {
            // Each column index belongs to exactly one of the five paths: six indices each go to
            // path, dashPathA and dashPathB, and four each to dashPathC and dashPathD. That makes
            // 26 columns in total.
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                // Each column gets an inner tick that ends start_y short of the centre band, plus
                // an outer stroke that runs to the view edge (0 or height).
                path.moveTo(start_x, y_start - max_y_len * 5F / 4F);
				path.lineTo(start_x, y_start - max_y_len + start_y);
				
                path.moveTo(start_x, y_start + max_y_len * 5F / 4F);
				path.lineTo(start_x, y_start + max_y_len - start_y);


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
			

            // start_y grows by one tickStep for columns 0..11, stays put at column 12, and shrinks
            // from column 13 on. After column 11 it reaches 13 * tickStep, so the middle ticks sit
            // closest to the centre.
            if (i <= 11) {
                start_y = (float) (start_y + tickStep);
            } else if (i > 12) {
                start_y = (float) (start_y - tickStep);
            }


            // The column step is chosen so that 26 columns span from tickStep to width - tickStep.
            // Starting at tickStep and adding 25 steps of (width - 2 * tickStep) / 25 lands
            // exactly on width - tickStep.
            start_x = (float) (start_x + (width - 2.0 * tickStep) / 25.0);
        }

        // The row position starts just below inset. endYI is the half-width of the gap left around
        // the centre column; for a width of 1080 it is (540 - 30) * 1.25 = 637.5.
        float startXI = inset + s / 17F;
        float startXJ = x_start;
        float endYI = (startXJ - s) * 5F / 4F;
        float endYJ = y_start - max_y_len;

		
		
        // Horizontal ticks left and right of the centre
		for (int i = 0; i <= 25; i++) {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                path.moveTo(startXJ - endYI, endYJ + startXI);
                // startXJ - startXJ cancels out, so the left tick always ends at x = inset. The
                // matching right tick ends at 2 * startXJ - inset, which is about width - inset.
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

            // inset follows the same rise, hold at 12, and fall pattern as start_y in the vertical
            // loop, but uses startXJ / 13.5 as its step.
            if (i <= 11) {
                inset = (float) (inset + startXJ / 13.5);
            } else if (i > 12) {
                inset = (float) (inset - startXJ / 13.5);
            }

            // The row spacing uses three step sizes, for rows 0..7, 8..16 and 17..25. The rows
            // therefore tighten toward the bottom instead of being evenly spaced.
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


        // The lengths are measured only after both loops, so they include the horizontal ticks
        // added last. Moving these measurements up would change every length passed on below.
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


        // Each name must match a setter on this class. The second argument differs per path, so
        // each group animates at its own rate.
        animateProperty("phase_26_1", 0.055F, startAnimations);
        animateProperty("phase_26_2", 0.2F, startAnimations);
        animateProperty("phase_26_3", 0.4F, startAnimations);
        animateProperty("phase_26_4", 0.506F, startAnimations);
        animateProperty("phase_26_5", 0.8F, startAnimations);
    }

    /**
     * Dots and triangles are drawn straight onto the given canvas, with new Paint objects on every
     * call. The view's own paints and paths are left untouched.
     */
    private void drawGlowCircles(int width, int height, String color, Canvas canvas) {
        // The same integer unit as setupLayout is used here. Every derived size is also truncated
        // to int: unit / 2 is 15 for a width of 1080.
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
        // dotPaint starts as a copy of borderPaint, including its dither flag, and is then given
        // its own colour, width and fill style.
        dotPaint.set(borderPaint);
        dotPaint.setColor(Color.parseColor("#59" + color));
        dotPaint.setStrokeWidth(10F);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float dotRadius = tinyUnit;
        // BlurMaskFilter requires a radius greater than 0. A width under 70 makes tinyUnit 0, and
        // construction throws IllegalArgumentException.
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

        // The alpha is lowered only after all the circles are drawn, so the triangles below come
        // out fainter than the dots they start from.
        dotPaint.setColor(Color.parseColor("#26" + color));
        Path triangle = new Path();

        float upperMid = halfHeight - eighthHeight;
        float fullWidth = width;
        float sideHigh = halfHeight + doubleUnit;
        float sideLow = halfHeight + sixUnit;

        // One Path is reused for every triangle. reset() before each one keeps earlier shapes from
        // being drawn again.
        triangle.reset();
        triangle.moveTo(dotLeftColumn, dotLeftColumn);
        triangle.lineTo(halfWidth - doubleUnit, upperMid);
        triangle.lineTo(halfWidth - quadUnit, upperMid);
        triangle.lineTo(dotLeftColumn, dotLeftColumn);
        canvas.drawPath(triangle, dotPaint);

        triangle.reset();
        triangle.moveTo(dotLeftSecond, dotLeftColumn);
        // These triangles cross the whole view: a dot near the top left reaches the right edge
        // (fullWidth), and the mirrored dot reaches x = 0.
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

        // The lower triangles aim a fixed tenth of the height below centre, with tips raised by
        // quadUnit.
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
     * This uses the same paint setup as drawGlowCircles. It draws open rays and outline triangles
     * rather than filled wedges.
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
        // The ray ends step down the right edge in sevenths of the height. For a height of 1920,
        // seventhHeight is 274, so the last end is at 1918, just above the bottom.
        for (int i = 0; i < 8; i++) {
            triangle.reset();
            triangle.moveTo(0, 0);
            triangle.lineTo(dotFillWidth, i * seventhHeight);
            canvas.drawPath(triangle, dotPaint);
        }

        // This loop starts at 8, so its first ray ends below the view (8 * 274 = 2192 for a height
        // of 1920) and is clipped. No ray ends at y = 0.
        for (int i = 8; i > 0; i--) {
            triangle.reset();
            triangle.moveTo(0, height);
            triangle.lineTo(dotFillWidth, i * seventhHeight);
            canvas.drawPath(triangle, dotPaint);
        }

        // The colour stays the same alpha as the rays, so circles and rays match.
        dotPaint.setColor(Color.parseColor("#4D" + color));
        canvas.drawCircle(dotColumn, dotTopMid, dotRadius, dotPaint);
        canvas.drawCircle(dotColumn, dotBottomMid, dotRadius, dotPaint);
        canvas.drawCircle(dotColumn, dotTopLow, dotRadius, dotPaint);
        canvas.drawCircle(dotColumn, dotBottomHigh, dotRadius, dotPaint);
        canvas.drawCircle(dotSecond, halfHeight, dotRadius, dotPaint);
        canvas.drawCircle(dotInner, halfHeight, dotRadius, dotPaint);

        // The outer triangle joins the two left dots to the dot at thirdWidth. The inner one, left
        // open, reaches only thirdWidth - eighthWidth, so it nests inside the outer triangle.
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


}
