package com.lw.hitechlauncher.pro.wallpaper;

import androidx.core.content.ContextCompat;
import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.R;

import java.util.Random;

public class WallPaperView extends RelativeLayout {

    int width;
    int height;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap buffer = null;
    private float maxOffset;
    private Drawable background;
    private float bubbleRadius;
    private static TimeAnimator animator;
    Boolean circleFlag3;

    private void init(int w, int h) {
        String colorCode = LauncherUtils.getThemeColor(Launcher.prefs);
        this.width = w;
        this.height = h;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // TimeAnimator needs API 16, so older devices get no frame ticks and nothing drives
            // WallPaperTimeListener. The animator is static, so a second init replaces the one
            // shared by all instances without stopping the first.
            animator = new TimeAnimator();
            animator.setTimeListener(new WallPaperTimeListener(this));
            animator.start();
        }
            background =  ContextCompat.getDrawable(getContext(), R.drawable.bubble_image);
            // The colour code must be six hex digits, so prefixing it gives the #AARRGGBB form
            // that Color.parseColor accepts; any other length makes it throw. The same rule holds
            // for every "#xx"+colorCode below.
            background.setColorFilter(Color.parseColor("#59"+colorCode), PorterDuff.Mode.SRC_ATOP);
            // Half the larger intrinsic side, e.g. a 120x100 drawable gives a radius of 60.
            bubbleRadius = Math.max(background.getIntrinsicWidth(), background.getIntrinsicHeight()) / 2f;
            // 150dp in pixels, e.g. 450 at density 3.0.
            maxOffset = 150f * getResources().getDisplayMetrics().density;
    }
    /**
     * Concentric rings centred two thirds across and down. Each ring is a thin full circle plus a
     * thicker 210 degree arc over it.
     */
    private void drawRipples(int w, int h, String colorCode, Canvas canvas){


        // Integer division, e.g. w=1080 gives 27 with a stroke of 27/5=5. Below w=40 this is 0 and
        // every ring collapses onto the centre point.
        int deltaW = w/40;//distance between the circles
        int px = w - w/3;//circle x co-ordinate
        int py = h - h/3;//circle y co-ordinate
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF reactangle= new RectF();
        paint.setColor(Color.parseColor("#33"+colorCode));
        paint.setStrokeWidth(deltaW/5);
        paint.setStyle(Paint.Style.STROKE);
        reactangle.set(px-deltaW/2, py-deltaW/2, px+deltaW/2, py + deltaW/2);
        canvas.drawArc(reactangle,0,360,false,paint);

        int r = 0;
        int fillAngle = 100;//fill angle for first circle
        // Even multiples 2..98 of deltaW, so the outer rings lie far past the view. With deltaW=27
        // the last radius is 2646.
        for(int i = 2; i < 100; i+=2){
            r = deltaW * i;//radius
            reactangle.set(px-r, py-r, px+r, r + py);
            paint.setStrokeWidth(deltaW/5);//circle stock width
            canvas.drawArc(reactangle,0,360,false,paint);
            paint.setStrokeWidth(deltaW/3);//arc stock width
            // A negative sweep draws counter-clockwise from fillAngle.
            canvas.drawArc(reactangle,fillAngle,-210,false,paint);
            // Start angles run 100, 80, 60, and so on down past zero. drawArc takes negative
            // angles, so each ring's arc is turned 20 degrees from the ring inside it.
            fillAngle = fillAngle - 2*10;//20 degree less than before
        }
    }

    /**
     * Every line is laid out from fractions of w and h, so the pattern scales with the view. The
     * variable names do not match the divisors actually used.
     */
    private void drawLightning(int w, int h, String colorCode, Canvas canvas){
        int deltaW = w/35;
        int deltaX=2*deltaW;
        int deltaY=4*deltaW;
        int deltasmall=deltaW/2;
        int twoByfour=w/2;
        int oneByThree=w/3;
        int oneByfour=w/4;
        int fiveBynine=w/5;
        int oneByEight=w/7;
        int fiveByeighteen=w/15;
        int oneByTwo=h/2;
        int twoBySixth=h/3;
        int oneBySixth=h/4;
        int fiveBytwo=h/5;

        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#26"+colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(deltasmall);
        Paint mpaint = new Paint();
        mpaint.setStyle(Paint.Style.STROKE);
        mpaint.setColor(Color.parseColor("#26"+colorCode));
        mpaint.setStrokeWidth(deltaX);
        // A 20px blur with deltaX stroke width gives a soft wide glow behind the thin lines.
        MaskFilter blurMaskFilter = new BlurMaskFilter(20,
                BlurMaskFilter.Blur.NORMAL);
        mpaint.setMaskFilter(blurMaskFilter);

        path.reset();
        path.moveTo(0, oneByTwo);
        path.lineTo(oneByEight,oneBySixth);
        path.lineTo (fiveByeighteen, 0);
        path.moveTo(oneByEight,oneBySixth);
        path.lineTo(0, fiveBytwo);
        path.moveTo(oneByEight,oneBySixth);
        path.lineTo(twoByfour,oneByTwo);
        path.lineTo(oneByThree, 0);
        path.moveTo(twoByfour,oneByTwo);
        path.lineTo(oneByThree+deltaX, 0);
        paint.setColor(Color.parseColor("#26"+colorCode));
        path.moveTo(twoByfour,oneByTwo);
        path.lineTo(w-deltaX, 0);
        paint.setColor(Color.parseColor("#26"+colorCode));
        path.moveTo(twoByfour,oneByTwo);
        path.lineTo(w-deltaX, twoBySixth);
        path.lineTo(w,twoBySixth-deltaX);
        path.moveTo(w-deltaX, twoBySixth);
        path.lineTo(w-deltaX, twoBySixth+deltaY);
        path.moveTo(w-deltaX, twoBySixth);
        path.lineTo(oneByEight,oneBySixth);
        path.moveTo(w-deltaX, twoBySixth+deltaY);
        path.lineTo(oneByThree ,oneBySixth+deltaW);
        path.lineTo(twoByfour,oneByTwo);
        path.moveTo(w-deltaX, twoBySixth+deltaY);
        path.lineTo(twoByfour-deltaX,oneByTwo);
        path.lineTo(0,h-twoBySixth);
        path.moveTo(twoByfour-deltaX,oneByTwo);
        path.lineTo(0, h-oneBySixth);
        path.moveTo(twoByfour-deltaX,oneByTwo);
        path.lineTo(fiveBynine, h);
        path.lineTo(w-oneByfour,h-oneBySixth);
        path.lineTo(twoByfour-deltaX,oneByTwo);
        path.lineTo(oneByEight,oneBySixth);
        path.lineTo(0, oneByTwo);
        path.lineTo(w-oneByfour,h-oneBySixth);
        path.lineTo(w,oneByTwo);
        path.moveTo(w-oneByfour,h-oneBySixth);
        path.lineTo(w, h);
        path.moveTo(w,oneByTwo);
        path.lineTo(w-deltaX, oneByTwo-deltaX);
        // The same path is drawn twice: sharp lines first, then the blurred glow on top.
        canvas.drawPath(path,paint);
        canvas.drawPath(path,mpaint);
        // After reset the paint is back to its defaults (fill, opaque black). The path still holds
        // every earlier contour, so this last draw fills all of them.
        paint.reset();
        path.moveTo(0, oneByTwo);
        path.lineTo(oneByEight,oneBySixth);
        path.close();
        canvas.drawPath(path,paint);
    }

    /**
     * Animates a float property of this view from 10 to 0 over 10 s, looping forever. The property
     * name needs a matching setter on this class.
     */
    private void animateProperty(String property,float currentFraction,boolean start){

        // This local animator hides the static field. Nothing else keeps a reference, so when
        // start is false it is simply dropped.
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

    /**
     * Without ANTI_ALIAS_FLAG the view gets a square grid of thin lines spaced w/35 apart.
     */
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
        // For w under 35, delta is 0 and this loop cannot advance, so w must be at least 35. The
        // same holds for every w/35 loop here.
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
        int twoByfour=w/2;
        int oneByThree=w/3;
        int oneByfour=w/4;
        int fiveBynine=w/5;
        int oneByEight=w/7;
        int fiveByeighteen=w/15;
        int oneByTwo=h/2;
        int threeBynine=h/3;
        int oneBySix=h/4;
        int oneByfive=h/5;
        int twoBysix=h/6;
        int oneBySeven=h/7;

        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        // A fresh paint is opaque black fill, so this blacks out the whole canvas before the
        // digits. It must come before setColor below.
        canvas.drawPaint(rectPaint);


        // The text size equals the row step deltaY, so the digits in each column touch without
        // overlapping.
        rectPaint.setColor(Color.parseColor("#33"+colorCode));
        rectPaint.setTextSize(deltaY);
        int rand=0;
        Random random;
        random = new Random();
        // Each loop fills one column, top down, to its own cut-off height, giving ragged column
        // ends. The first digit sits at baseline 0, so it is mostly above the canvas.
        for(int i = 0; i < oneByTwo; i = i + deltaY) {
            // nextInt(9) yields 0..8. A new Random is made on each call, so the digits change on
            // every redraw.
            rand = random.nextInt(9);
            canvas.drawText(""+rand,0,i, rectPaint);
        }
        for(int i = 0; i < h - threeBynine; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,fiveByeighteen,i, rectPaint);
        }
        for(int i = 0; i < h; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,oneByEight-deltaX,i, rectPaint);
        }
        for(int i = 0; i < oneByTwo+deltaY; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,fiveBynine-deltaN,i, rectPaint);
        }
        for(int i = 0; i < oneByTwo+deltaR; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,oneByfour+deltaX,i, rectPaint);
        }
        for(int i = 0; i < h - oneBySix; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,oneByThree,i, rectPaint);
        }
        for(int i = 0; i < threeBynine; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,oneByThree+deltaY+deltaX,i, rectPaint);
        }
        for(int i = 0; i < h - threeBynine; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,twoByfour-delta,i, rectPaint);
        }
        for(int i = 0; i < h - oneBySeven; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,twoByfour+deltaY-deltaX,i, rectPaint);
        }
        for(int i = 0; i < h - oneBySix; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,w-oneByThree-deltaY,i, rectPaint);
        }
        for(int i = 0; i < oneByTwo - deltaY; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,w-oneByThree+deltaX,i, rectPaint);
        }
        for(int i = 0; i < h - oneBySix; i = i + deltaY) {
            rand = random.nextInt(9);
            canvas.drawText(""+rand,w-oneByfour,i, rectPaint);
        }
            for(int i = 0; i < h - twoBysix; i = i + deltaY) {
                rand = random.nextInt(9);
                canvas.drawText(""+rand,w-oneByEight-delta-deltaX,i, rectPaint);
            }
            for(int i = 0; i < h - threeBynine; i = i + deltaY) {
                rand = random.nextInt(9);
                canvas.drawText(""+rand,w-oneByEight+deltaX,i, rectPaint);
            }
            for(int i = 0; i < h - oneByfive; i = i + deltaY) {
                rand = random.nextInt(9);
                canvas.drawText(""+rand,w-fiveByeighteen,i, rectPaint);
            }
    }

    /**
     * Only the background paint is drawn, so the grid appears as blurred lines at 50% opacity in
     * the theme colour.
     */
    private void drawBlurGrid(int w, int h,String colorString, Canvas canvas)
    {
        int delta=w/35;
        Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
        foreground.setColor(Color.parseColor("#" + colorString));
        foreground.setStrokeWidth(4);
        foreground.setStyle(Paint.Style.STROKE);

        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This copies the stroke style and anti-aliasing; colour, width and blur are then
        // overridden below.
        background.set(foreground);


        background.setColor(Color.parseColor("#80" + colorString));
        background.setStrokeWidth(3);
            // BlurMaskFilter is not supported under hardware acceleration on older API levels, and
            // there it may draw unblurred.
            background.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        for(int z=0;z<w;z=z+delta){
            canvas.drawLine(z,0,z,h,background);
        }
        for(int z=0;z<h;z=z+delta){
            canvas.drawLine(0,z,w,z,background);

        }
    }
}
