package com.lw.hitechlauncher.pro.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.Utils;

import java.util.Random;

// Wallpaper view that builds its paints and its random circuit-like paths
// from the screen size and the theme colour.
public class WallPaperView extends RelativeLayout {

    /**
     * width and height store the values passed to initDrawing. The paths are built from the screen
     * size, not from these values.
     */
    int width;
    int height;
    String colorHex;

    private Paint glowPaint;
    private Paint fillPaint;
    private Paint accentPaint;

    private Path path;
    private Path arcPathA;
    private Path arcPathB;

    SharedPreferences prefs;
    Context context;
    Random random;
    /**
     * buffer starts null and is not assigned in initDrawing.
     */
    Bitmap buffer = null;

    private void initDrawing(int w, int h) {

        // The theme colour is read from this private preferences file each time. A colour change
        // only shows after initDrawing runs again.
        prefs = context.getSharedPreferences("com.lw.hitechlauncher.pro", Context.MODE_PRIVATE);
        colorHex = Utils.getThemeColor(prefs);
        width = w;
        height = h;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
        arcPathA = new Path();
        arcPathB = new Path();
        // The Random is unseeded, so every call to initDrawing produces a different pattern. A
        // fixed seed would be needed to get a repeatable one.
        random = new Random();

        // The paths are scaled from the screen size, not from w and h. The pattern is therefore
        // the same scale whatever size this view is given.
        int swidth = Utils.getScreenWidth(context);
        int sheight = Utils.getScreenHeight(context);

        // The division is done on ints before the result becomes a float, so the fraction is
        // dropped. A 1080 px wide screen gives 1080/40 = 27, and 1079 gives 26. Every random step
        // below is at most this size, so it sets the scale of the whole pattern.
        float smallInnerSize = swidth / 40;
        // This is integer division, so an odd height is rounded down. For example, 1921 gives 960.
        float hs = sheight / 2;
        float pathStrokeWidth = smallInnerSize / 4;

        fillPaint.setStrokeWidth(pathStrokeWidth);
        // This builds an eight-digit ARGB string with alpha 0x0D, which is 13/255 or about 5%
        // opacity. It needs colorHex to be exactly six hex digits with no leading '#'. Any other
        // form makes Color.parseColor throw IllegalArgumentException, and initDrawing stops before
        // any path is built.
        fillPaint.setColor(Color.parseColor("#0D"+ colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        glowPaint.setStrokeWidth(smallInnerSize / 2);
        // This is the same theme colour as fillPaint but fully opaque, because a six-digit string
        // gets alpha 0xFF. The glow stroke is twice as wide as the fill stroke (smallInnerSize / 2
        // against / 4), so 13.5 px against 6.75 px when smallInnerSize is 27.
        glowPaint.setColor(Color.parseColor("#" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        // The blur radius is a fixed 20 px and is not scaled by screen size, so the glow looks
        // relatively wider on small screens.
        glowPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));

        // With the FILL style set below, the stroke width, join and cap have no effect on drawing.
        // They only matter if the style is changed to STROKE or FILL_AND_STROKE.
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

        // The main trace starts at the left edge, half-way down the screen. All its later points
        // are relative to this start, because each loop adds a random step to the last point.
        arcPathA.moveTo(accentx, accenty);
        // A loop with the bound "<= n" runs n + 1 times. This one adds 4 segments, each moving
        // right and up by 0 to just under smallInnerSize, so at most about 4 * 27 = 108 px each
        // way when the step is 27.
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

        // moveTo starts a new contour in arcPathB at the current end of the main trace, so each
        // branch visibly sprouts from it. This only works if it comes after the arcPathA loop that
        // set accentx and accenty.
        arcPathB.moveTo(accentx, accenty);
        // The branch walks on its own copy of the coordinates so that the main trace continues
        // from where it was, not from the branch tip.
        branchx = accentx;
        branchy = accenty;
        for(int fillAccentCount = 0; fillAccentCount <= 4 ; fillAccentCount++) {
            branchx = branchx + (random.nextFloat() * smallInnerSize) ;
            branchy = branchy + (random.nextFloat() * smallInnerSize/2);
            arcPathB.lineTo(branchx, branchy);
        }

        // This is integer division, for example 1920/4 = 480. None of the coordinates built from
        // these offsets are clamped, so loose traces can start or run past the screen edges and
        // are simply clipped when drawn.
        float quarterHeight = sheight/4;
        // Each loose trace in path is placed relative to the end of the branch just drawn. A
        // change to a branch loop therefore also moves the loose trace that follows it.
        pathx = branchx + swidth/3;
        pathy = branchy + quarterHeight;
        // Each moveTo opens a separate contour in path, so consecutive loose traces are never
        // joined by a line.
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

        // The integer form is kept because it is used again near the bottom edge. For example,
        // 1920/6 = 320, and the float copy is 320.0.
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
        // This offsets by half the screen height, so the trace starts about one screen half above
        // the branch end and may begin off screen.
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
        // This offsets by half the screen height downward, so for branches already low on screen
        // the trace can start below the bottom edge.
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

        // The integer value is kept for the second loop's start. For example, 1080/8 = 135.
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
            // From here on, branches and main-trace steps use half the vertical step. The traces
            // become flatter, with up to about 13.5 px of vertical movement per segment when
            // smallInnerSize is 27.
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
        // This branch has 40 segments, the longest in the first block. It can reach up to 40 * 27
        // = 1080 px to the right, which is a full screen width at that size.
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

        // This is int arithmetic before the assignment. For example, 1080/2 + 135 = 675. It starts
        // a second shape near the upper right, at hs/4, which is 240 for a 1920 px screen.
        accentx = swidth/2 + eighthWidthPx;
        accenty = hs/4;

        // Both paths start new contours here, so the second shape is not joined to where the first
        // main trace ended.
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

        // close() joins the last point back to the moveTo point set when this contour began, so
        // this second main-trace shape is closed. Because the later moveTo calls start new
        // contours, they are not affected.
        arcPathA.close();

        // The third shape starts at the left edge, a fifth of the half height down. For example,
        // 960/5 = 192 for a 1920 px screen.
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

        // accentx has to be reset to 0 here because it still holds the end of the closed shape.
        // The moveTo above used 0 directly, not this variable.
        accentx = 0;

        for(int fillAccentCount = 0; fillAccentCount <= 19 ; fillAccentCount++) {
            accentx = accentx + (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        // This loop has more steps moving left than the one above had moving right (30 against
        // 20), so the trace usually ends at or past the left edge.
        for(int fillAccentCount = 0; fillAccentCount <= 29 ; fillAccentCount++) {
            accentx = accentx - (random.nextFloat() * smallInnerSize) ;
            accenty = accenty + (random.nextFloat() * smallInnerSize) ;
            arcPathA.lineTo(accentx, accenty);
        }

        // The start point is random within the top-left quarter of the screen.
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

        // The start point is random in x between swidth/7 and swidth/7 + swidth/4. In y it lies
        // within the bottom eighth of the screen, at most sheight/8 above the bottom.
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

        // This starts at the top-left corner. The first loop lowers y, so those segments lie above
        // the top edge, where y is negative.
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

        // This starts at the top-right corner and moves left and down.
        pathx = swidth;
        pathy = 0;

        path.moveTo(pathx, pathy);

        for(int pathCount = 0; pathCount <= 9 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        // Only two segments are added here, because the bound "<= 1" runs twice.
        for(int pathCount = 0; pathCount <= 1 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize) ;
            pathy = pathy - (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

        // This is fifthWidth across and one sixth of the height up from the bottom. For example,
        // 1920 - 320 = 1600 for a 1920 px screen.
        pathx = fifthWidth;
        pathy = sheight - sixthHeightPx;
        path.moveTo(pathx, pathy);

        // With 26 steps of up to half smallInnerSize each, this trace climbs at most about 26 *
        // 13.5 = 351 px when smallInnerSize is 27.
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
        // sheight/11 is integer division. For example, 1920/11 = 174, so the start y is 1746.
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

        // The last trace starts at the right edge, half-way down, and runs left and down.
        pathx = swidth;
        pathy = hs;

        path.moveTo(pathx, pathy);

        for(int pathCount = 0; pathCount <= 9 ; pathCount++) {
            pathx = pathx - (random.nextFloat() * smallInnerSize/2) ;
            pathy = pathy + (random.nextFloat() * smallInnerSize/2) ;
            path.lineTo(pathx, pathy);
        }

    }
}
