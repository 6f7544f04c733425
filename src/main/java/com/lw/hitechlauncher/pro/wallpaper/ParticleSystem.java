package com.lw.hitechlauncher.pro.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lw.hitechlauncher.pro.LauncherUtils;

class ParticleSystem {
    private transient SparkleEffect[] particles;
    private int count;
    public int spread;
    private transient boolean initialized;
    private String colorHex;
    private int width;
    private int height;

    ParticleSystem(String colorHex, int width, int height) {
        this.count = 15;
        this.spread = 400;
        this.initialized = false;
        this.colorHex = colorHex;
        this.width = width;
        this.height = height;
    }

    /**
     * Particles are created lazily on the first draw, 15 by default, each with the current
     * spread of 400.
     */
    private void initParticles() {
        initialized = true;
        particles = new SparkleEffect[count];
        for (int i = 0; i < count; i++) {
            particles[i] = new SparkleEffect(colorHex, width, height,spread);
        }
    }

    void draw(Canvas canvas,Paint paint) {

        if (canvas != null) {
            // Clears the frame to black before any particle is drawn.
            canvas.drawColor(Color.BLACK);
        }

        if (!initialized)
            initParticles();

        if (initialized) {
            // Becomes true only when every particle is inactive. Nothing below reads it.
            boolean shouldRespawn = true;
            for (int i = 0; i < count; i++) {
                shouldRespawn = shouldRespawn && particles[i].inactive;
            }
            for (int j = 0; j < count; j++) {
                // Random sizes and counts are drawn from 0 to 999 whatever the view size, and new
                // values are drawn for every particle on every frame.
                int size = LauncherUtils.randomInt(1000);
                int particleCount = LauncherUtils.randomInt(1000);
                int duration = LauncherUtils.randomInt(68);
                long seed = LauncherUtils.randomInt(2000);

                SparkleEffect particle = particles[j];
                // an inactive particle is respawned at random
                if (particle.inactive && LauncherUtils.randomInt(count * 4) < 2) {
                    particle.init(size, particleCount, duration,seed);
                    particle.restart();
                }
                if (initialized) {

                    // Every particle is drawn, whether it is active or not.
                    particle.draw(canvas,paint);
                }
            }
        }
    }
}
