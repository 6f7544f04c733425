/*
 * Animates a burst of small translucent circles around a point inside a width-by-height area. init
 * builds the per-particle offsets, restart rewinds the clock and activates the effect, and each
 * draw paints one frame and advances progress until duration ends.
 */
package com.lw.hitechlauncher.pro.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lw.hitechlauncher.pro.LauncherUtils;

import java.util.Random;

class SparkleEffect {

    private float[] offsetX;
    private float[] offsetY;

    private float areaWidth;
    private float areaHeight;

    private float centerX;
    private float centerY;

    private String colorHex;

    private int particleCount;

    private float duration;

    private float spread;

    private float progress;

    boolean inactive = true;

    SparkleEffect(String colorHex, int areaWidth, int areaHeight, int spread) {
        this.colorHex = colorHex;
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        this.spread = spread;
    }

    void init(int size, int particleCount, int duration, long seed) {
        // Twenty extra slots are always added, e.g. 40 requested gives 60.
        this.particleCount = particleCount + 20;
        this.duration = duration;

        Random r = new Random(seed);

        offsetX = new float[this.particleCount];
        offsetY = new float[this.particleCount];

        // The centre comes from LauncherUtils rather than the seeded generator r.
        centerX = LauncherUtils.randomInt((int) this.areaWidth);
        centerY = LauncherUtils.randomInt((int) this.areaHeight);

        for (int i = 0; i < this.particleCount; i++) {
            // With size 100 the divisor 1 or 2 subtracts 100 or 50, giving x in [-100, 50) or
            // [-50, 100).
            offsetX[i] = (r.nextFloat() + r.nextFloat() / 2) * size - (float) size / (r.nextInt(2) + 1);
            offsetY[i] = (r.nextFloat() + r.nextFloat() / 2) * size * 7 / 8 - (float) size / (r.nextInt(5) + 4);
        }
    }

    public void restart() {
        this.progress = 0;
        inactive = false;
    }

    void draw(Canvas canvas, Paint paint) {
        if (!inactive) {
            if (progress < duration) {
                paint.setColor(Color.parseColor("#40" + colorHex));
                // Only a quarter of the slots are drawn; 60 slots draw 15 circles.
                for (int i = 0; i < particleCount / 4; i++) {

                    // At progress 100, time is 1 and x reaches its full offset.
                    double time = progress / 100d;
                    float posX = (int) (offsetX[i] * time);
                    // Spread times progress squared pulls particles downward over time, e.g.
                    // progress 50 gives time 0.5 and subtracts 0.25 spread.
                    float posY = (int) (offsetY[i] * time - spread * time * time);

                    // Subtracting posY from centerY makes positive offsets rise on screen.
                    if (canvas != null)
                        canvas.drawCircle(centerX + posX, centerY - posY, 2, paint);
                }

                progress += 1;
            } else {
                inactive = true;
            }
        }
    }
}
