package com.lw.hitechlauncher.pro.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import com.lw.hitechlauncher.pro.LauncherUtils;

public class WallPaperView extends RelativeLayout {

    SharedPreferences prefs;
    String colorHex;
    int width;
    int height;

    Canvas canvas = null;

    private static TimeAnimator animator;

    Context context;

    private Paint glowPaint;

    private Paint linePaint;
    private Path path;

    private Path arcPathA;

    private Path arcPathB;

    float pathLength;

    /**
     * Draws a static backdrop: a full grid of nested square outlines, then solid black blocks
     * placed on a fixed 17-column layout, then rows of binary-digit text, all tinted from colorHex
     * at alpha 0x26.
     */
    private void drawPattern(int width, int height, String colorHex, Canvas canvas) {
        Paint BlackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The "#26" prefix is the alpha byte, about 15% opacity, so the theme colour shows
        // faintly.
        BlackPaint.setColor(Color.parseColor("#26"+colorHex));
        BlackPaint.setStrokeWidth(4);
        BlackPaint.setStyle(Paint.Style.STROKE);

        Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set() copies colour, stroke and style from BlackPaint first, and the lines after it
        // override those, so their order matters. blurPaint is not drawn with in this method.
        blurPaint.set(BlackPaint);
        blurPaint.setColor(Color.parseColor("#26"+colorHex));
        blurPaint.setStrokeWidth(10);
        blurPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // BlurMaskFilter requires a radius above zero, so a width of 0 or 1 makes this constructor
        // throw.
        blurPaint.setMaskFilter(new BlurMaskFilter(width/2, BlurMaskFilter.Blur.NORMAL));

        // All grid geometry is in units of a seventeenth of the width. With width 1080,
        // squareWidth is 63, step is 21, step2 is 10 and wid is 7.
        int squareWidth = width/17;
        RectF S = new RectF();
        int step = squareWidth/3;
        int step2 = squareWidth/6;
        int wid = squareWidth/8;


        // grid of nested squares
        int top = 10;
        int bottom = squareWidth;
        // Rows continue until the top passes height, so the last row may be cut off at the bottom
        // edge.
        for (int y = 0; y < height; y += squareWidth) {
            int left = 10;
            int right = squareWidth;
            for (int x = 0; x < width; x += squareWidth) {
                S.set(left, top, right, bottom);
                BlackPaint.setStrokeWidth(wid);
                canvas.drawRect(S, BlackPaint);
                // Draws two inner squares inset by step2 and then by step; with squareWidth 63 the
                // innermost square is 21 px smaller than the cell on every side.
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
        // Solid blocks reuse the same +10 start offset as the grid so they sit exactly inside grid
        // cells. The row layout reaches 30 squareWidths down; taller screens leave the lower area
        // without blocks.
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
        // Text size is a sixteenth of the width, about one grid cell, so each character roughly
        // fills one column.
        TextPaint.setTextSize(width / 16);
        TextPaint.setLinearText(true);

        // Paint.setLetterSpacing exists only from API 21; on older versions the digits are drawn
        // without the extra spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            // Letter spacing is in ems, so 1 adds a full text-size gap after each digit and most
            // of each string runs past the right edge.
            TextPaint.setLetterSpacing(1);
        }

        // The third argument is the text baseline, so each line sits just above the grid row
        // boundary it is given.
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
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", 0);
        // colorHex is later joined after "#26" for Color.parseColor, so it must be exactly six hex
        // digits without '#'; any other form makes parseColor throw IllegalArgumentException.
        colorHex = LauncherUtils.getThemeColor(prefs);
        this.width = width;
        this.height = height;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();

        arcPathB = new Path();

        arcPathA = new Path();

        // Integer division keeps every ring radius a whole multiple of step; a width under 35
        // gives step 0 and all rings collapse onto radius middleWidth.
        int step = width / 35;

        // Center point
        int middleWidth = width / 2;
        // height / 2 is integer division before the float conversion, so an odd height loses its
        // half pixel.
        float middleHeight = height / 2;
        // Settings
        stylePathPaint(step, glowPaint);
        stylePathPaint(step, linePaint);


        // Radius of the innermost ring, ten steps in from the half width. For width 700 this is
        // 350 - 200 = 150.
        int r = middleWidth - step * 10;

        // lines
        for (int a = 15; a <= 360; a += 15) {
            drawRotatedLine(middleWidth, middleHeight, r, a);
        }

        // The five ring loops alternate arcPathA, arcPathB, arcPathA, arcPathB, arcPathA, so each
        // path holds every other band of segments, with radii stepping by 5*step from r outward to
        // middleWidth + 15*step.
        for (int a = 15; a <= 360; a += 15) {
            double b = a * (Math.PI/180);

            int x1 = (int) (r * Math.cos(b)) + middleWidth;
            float y1 = middleHeight + (int) (r * Math.sin(b));

            // Inner end of the first ring: radius middleWidth - 5*step. With width 700, step is
            // 20, middleWidth is 350 and r is 150, so this ring spans radius 150 to 250.
            int x2 = (int) ((middleWidth - (step * 5)) * Math.cos(b));
            float y2 = (int) ((middleWidth - (step * 5)) * Math.sin(b)) + middleHeight;

            // x2 is passed without adding middleWidth while x1 already includes it, so addSegment
            // receives x2 relative to the centre and x1 in absolute coordinates. Every ring loop
            // below keeps this same convention.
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

        // From here the radii exceed middleWidth, so these bands reach beyond the left and right
        // edges of a portrait view and only their top and bottom parts can show.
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

        // ObjectAnimator resolves "phase_28_1" by reflection to a setter named
        // setPhase_28_1(float) on this class; renaming the property string without a matching
        // setter makes the animator unable to find it, so the animation does nothing.
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(this, "phase_28_1", 1, 0);
        anim3.setDuration(1000);
        anim3.setInterpolator(new LinearInterpolator());
        // Repeat mode 2 is ValueAnimator.REVERSE, so the value runs 1 to 0 and then back 0 to 1
        // instead of jumping back to 1 each cycle.
        anim3.setRepeatMode(2);
        // A repeat count of -1 is ValueAnimator.INFINITE; the animator keeps running until it is
        // cancelled.
        anim3.setRepeatCount(-1);
        anim3.start();

        // Runs the same reversing 1-to-0 sweep as anim3 but drives the separate "phase_28_2"
        // property, which needs its own setPhase_28_2(float) setter.
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(this, "phase_28_2", 1, 0);
        anim4.setDuration(1000);
        anim4.setInterpolator(new LinearInterpolator());
        anim4.setRepeatMode(2);
        anim4.setRepeatCount(-1);
        anim4.start();
    }
}
