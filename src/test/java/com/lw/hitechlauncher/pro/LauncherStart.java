package com.lw.hitechlauncher.pro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import weatherserver.WeatherServer;

/**
 * Starts the app as a phone would, with Robolectric as the host: Launcher goes through its real
 * lifecycle, the weather stand-in answers on this machine, and a picture of each of the four pager
 * pages is written under target/pages/. Not a test (surefire's default includes skip this name):
 * run it with the start command in README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStart {

    @Test
    public void start() throws Exception {
        WeatherServer server = new WeatherServer(Paths.get("stubs/cities.csv"));
        server.start(8765);
        try {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            File dir = new File("target/pages");
            dir.mkdirs();
            String[] names = {"weather", "player", "home", "drawer"};
            for (int page = 0; page < 4; page++) {
                Launcher.pager.setCurrentItem(page, false);
                for (int i = 0; i < 20; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                }
                View root = launcher.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File(dir, "page" + page + "-" + names[page] + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Page " + page + " (" + names[page] + "): " + file.getAbsolutePath());
            }
        } finally {
            server.stop();
        }
    }
}
