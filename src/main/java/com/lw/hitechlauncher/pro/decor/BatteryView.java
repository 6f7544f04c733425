/*
 * Draws a battery gauge panel: a short antenna line, a dashed translucent track with a brighter
 * dashed fill whose length follows the charge, and three text lines for the label, percentage and
 * charging state. onDraw reads the charge through the two static helpers, which query the sticky
 * battery broadcast. As a result the panel only shows a new level when the view is redrawn. All
 * sizes derive from unit, a fortieth of the view width.
 */
package com.lw.hitechlauncher.pro.decor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.Log;
import android.widget.RelativeLayout;

import com.lw.hitechlauncher.pro.LauncherUtils;
import com.lw.hitechlauncher.pro.Launcher;
import com.lw.hitechlauncher.pro.R;

public class BatteryView extends RelativeLayout {
    Context context;
    RectF bounds;
    Paint paint;
    String colorHex;
    Path path;
    Activity activity;
    SharedPreferences prefs;
    Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Canvas bufferCanvas = null;


    public BatteryView(Context ctx, String color, SharedPreferences prefs, Activity parentActivity) {
        super(ctx);
        context = ctx;
        this.colorHex = color;
        this.prefs = prefs;
        this.activity = parentActivity;
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * registerReceiver with a null receiver only returns the last sticky ACTION_BATTERY_CHANGED
     * intent and registers nothing. A full battery counts as charging; no intent or any exception
     * yields false.
     */
    public static boolean isCharging(Context context) {
        boolean isCharging = false;
        try {
            Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ContentValues", "Exception occurred while isCharging: " + e);
        }
        return isCharging;
    }
    /**
     * Returns the charge as a percentage of the reported scale, e.g. level 90 on scale 200 gives
     * 45. A null context, no sticky intent or a missing extra all fall back to 50.
     */
    public static float getBatteryLevel(Context context) {
        if(context==null){
            return  50f;
        }
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if(batteryIntent != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if(level == -1 || scale == -1) {
                return 50f;
            }
            return ((float) level / scale) * 100.0f;
        }
        return 50f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        // With a width of 400, unit is 10, the antenna stroke is 2 and the percentage text is 60
        // px.
        int unit = w / 40;

        paint.setTypeface(LauncherUtils.loadTypeface(activity,prefs));
        paint.setStrokeWidth(unit / 5);
        paint.setStyle(Paint.Style.STROKE);
        //DRAW ANTENNA
        paint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        // The antenna is a vertical line at the horizontal centre, starting a quarter of the way
        // down, with a length of 3/60 of the launcher's screen width.
        path.moveTo(w / 2, h / 4);
        path.lineTo(w / 2, h / 4 + Launcher.screenWidth * 3 / 60);
        canvas.drawPath(path, paint);

        // Truncated to a whole percent before choosing the fill length below.
        int battery = (int) getBatteryLevel(context);
        //DRAW BATTERY
        path.reset();

        // Prefixing 80 as the alpha byte draws the track at about half opacity. colorHex is
        // expected to be six hex digits for both this and the plain "#" form.
        paint.setColor(Color.parseColor("#80" + colorHex));
        // Dashes use integer math: 4 units on and unit/3 + unit/7 off, so unit 10 gives 40 on and
        // 4 off, splitting the bar into segments.
        DashPathEffect effects = new DashPathEffect(new float[]{unit * 4, unit / 3 + unit / 7}, 1);
        paint.setPathEffect(effects);
        // A thick stroke centred at h/8 covers the top quarter of the view, less half a unit at
        // each edge.
        paint.setStrokeWidth((h / 4) - unit);

        path.moveTo(unit / 2, (h / 8));
        path.lineTo(w - unit / 2, h / 8);
        canvas.drawPath(path, paint);

        // The fill reuses the same dashes and is drawn from the right edge toward xStart.
        paint.setColor(Color.parseColor("#" + colorHex));
        int xStart;
        // A higher charge moves xStart left, so the fill grows in ten coarse steps rather than
        // linearly. With w 400, 55% gives xStart 133 and a fill from 395 to 133, while 5% gives
        // 356. Levels at or below 10, negatives included, use the shortest step, and anything
        // above 100 starts at w, leaving only a sliver.
        if (battery <= 10) {
            xStart = w - w / 9;
        } else if (battery > 10 && battery <= 20) {
            xStart = w - w / 6;
        } else if (battery > 20 && battery <= 30) {
            xStart = w - w / 4;
        } else if (battery > 30 && battery <= 40) {
            xStart = w - w / 3;
        } else if (battery > 40 && battery <= 50) {
            xStart = w / 2;
        } else if (battery > 50 && battery <= 60) {
            xStart = w / 3;
        } else if (battery > 60 && battery <= 70) {
            xStart = w / 4;
        } else if (battery > 70 && battery <= 80) {
            xStart = w / 6;
        } else if (battery > 80 && battery <= 90) {
            xStart = w / 9;
        } else if (battery > 90 && battery <= 100) {
            xStart = unit / 2;
        } else {
            xStart = w;
        }

        path.reset();
        path.moveTo(w - unit / 2, (h / 8));
        path.lineTo(xStart, h / 8);
        canvas.drawPath(path, paint);

        // Cleared so the text paths below are not dashed.
        paint.setPathEffect(null);

        //DRAW TEXT BATTERY PERCENTAGE
        path.reset();
        // Each text line first draws its path in transparent paint, which shows nothing, then
        // writes along that same horizontal path starting 5 units from the left.
        paint.setColor(Color.TRANSPARENT);
        paint.setStrokeWidth(unit);

        // The percentage sits 9 units below the vertical middle in 6-unit text; the status line
        // sits at 15 units in 3-unit text and the label at 1 unit in 5-unit text.
        path.moveTo(unit * 5, (h / 2) + unit * 9);
        path.lineTo(w - unit, (h / 2) + unit * 9);

        canvas.drawPath(path, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(unit * 6);
        paint.setStyle(Paint.Style.FILL);
        // Reads the level again instead of reusing battery, so the text and the fill come from
        // separate reads.
        canvas.drawTextOnPath((int) getBatteryLevel(context) + "%", path, 0, 0, paint);


        //DRAW CHARGING STATUS
        path.reset();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        path.moveTo(unit * 5, (h / 2) + unit * 15);
        path.lineTo(w - unit, (h / 2) + unit * 15);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(unit * 3);
        paint.setStyle(Paint.Style.FILL);


        // The status string follows isCharging, so a full battery shows as charging.
        if (isCharging(context)) {
            canvas.drawTextOnPath(context.getResources().getString(R.string.charging), path, 0f, 0f, paint);
        } else {
            canvas.drawTextOnPath(context.getResources().getString(R.string.disCharging), path, 0f, 0f, paint);
        }

        //DRAW 'BATTERY' LABEL
        path.reset();
        paint.setColor(Color.TRANSPARENT);
        paint.setStrokeWidth(unit);
        path.moveTo(unit * 5, (h / 2) + unit);
        path.lineTo(w - unit, (h / 2) + unit);
        canvas.drawPath(path, paint);
        paint.setTextSize(unit * 5);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawTextOnPath(context.getResources().getString(R.string.battery), path, 0f, 0f, paint);
    }
}
