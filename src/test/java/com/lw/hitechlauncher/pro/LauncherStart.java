/*
 * Runs the whole launcher in Robolectric and saves a picture of each pager page. A WeatherServer
 * built from stubs/cities.csv listens on port 8765 for the whole run and is stopped in a finally
 * block even if drawing fails. installApps puts eleven launchable apps into the shadow package
 * manager before Launcher is built, so the drawer page has entries. Each page is then selected
 * without animation, the main looper is advanced two seconds, and the window's decor view is drawn
 * into a bitmap and saved as a PNG.
 */
package com.lw.hitechlauncher.pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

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

    /** Launchable apps as a phone has them, for the drawer page: label, package, icon. */
    private static void installApps() throws Exception {
        // Each row is label, package and a platform drawable id for the icon, read back by index
        // 0, 1 and 2 below.
        Object[][] apps = {
                {"Calculator", "com.android.calculator2", android.R.drawable.ic_menu_add},
                {"Calendar", "com.android.calendar", android.R.drawable.ic_menu_my_calendar},
                {"Camera", "com.android.camera2", android.R.drawable.ic_menu_camera},
                {"Clock", "com.android.deskclock", android.R.drawable.ic_lock_idle_alarm},
                {"Contacts", "com.android.contacts", android.R.drawable.ic_menu_myplaces},
                {"Files", "com.android.documentsui", android.R.drawable.ic_menu_save},
                {"Gallery", "com.android.gallery3d", android.R.drawable.ic_menu_gallery},
                {"Music", "com.android.music", android.R.drawable.ic_media_play},
                {"Messages", "com.android.messaging", android.R.drawable.ic_menu_send},
                {"Phone", "com.android.dialer", android.R.drawable.ic_menu_call},
                {"Settings", "com.android.settings", android.R.drawable.ic_menu_preferences},
        };
        // All packages go into the shadow package manager of Robolectric's application, the one
        // Launcher queries.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (Object[] app : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = (String) app[1];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // An empty temporary file serves as each package's code path, so sourceDir names a
            // file that exists; it is removed when the JVM exits.
            File apk = File.createTempFile(info.packageName, ".apk");
            apk.deleteOnExit();
            info.applicationInfo.sourceDir = apk.getPath();
            packages.installPackage(info);
            // Every app's launcher activity is its package name plus ".MainActivity", e.g.
            // com.android.dialer.MainActivity.
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".MainActivity");
            ActivityInfo activity = packages.addActivityIfNotPresent(main);
            activity.nonLocalizedLabel = (String) app[0];
            // Label and icon are set on the activity, where the drawer reads them for a launcher
            // entry.
            activity.icon = (Integer) app[2];
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // A MAIN and LAUNCHER filter makes the activity show up in queries for launchable
            // apps.
            packages.addIntentFilterForActivity(main, filter);
        }
    }

    @Test
    public void start() throws Exception {
        // The server reads its city list from this path relative to the working directory.
        WeatherServer server = new WeatherServer(Paths.get("stubs/cities.csv"));
        server.start(8765);
        // Everything after the server starts sits in try, so the port is released even if install
        // or drawing throws.
        try {
            installApps();
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            File dir = new File("target/pages");
            dir.mkdirs();
            // Names follow pager order, so index 2, home, is written as page2-home.png.
            String[] names = {"weather", "player", "home", "drawer"};
            for (int page = 0; page < 4; page++) {
                // false jumps straight to the page with no scroll animation.
                Launcher.pager.setCurrentItem(page, false);
                // Twenty steps of 100 ms advance the looper two seconds, running delayed tasks in
                // order as their times come due.
                for (int i = 0; i < 20; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                }
                // The decor view covers the whole window, so the picture includes the pager and
                // anything drawn over it.
                View root = launcher.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File(dir, "page" + page + "-" + names[page] + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 has no effect on the file.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Page " + page + " (" + names[page] + "): " + file.getAbsolutePath());
            }
        } finally {
            // Stops the server in every case, after success or failure.
            server.stop();
        }
    }
}
