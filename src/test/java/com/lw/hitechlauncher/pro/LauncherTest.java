/*
 * Builds the launcher under Robolectric and checks its first screen: a pager of four pages, opened
 * on page 2, with eleven tiles in the home grid.
 */
package com.lw.hitechlauncher.pro;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.lw.hitechlauncher.pro.appdrawer.LauncherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void startsOnHomePageOfFourWithTheTilesOfTileDatabase() {
        Robolectric.buildActivity(Launcher.class).setup();

        assertEquals(4, Launcher.pager.getAdapter().getCount());
        assertEquals(2, Launcher.pager.getCurrentItem());
        // Home page child 1 is the tile grid; each tile carries its app name and package name as
        // view tags keyed by string resource ids.
        ViewGroup grid = (ViewGroup) LauncherFragment.pageView.getChildAt(1);
        assertEquals(11, grid.getChildCount());
        assertEquals("Maps", grid.getChildAt(0).getTag(R.string.APP_NAME));
        assertEquals("com.instagram.android", grid.getChildAt(10).getTag(R.string.APP_PACKAGE_NAME));
    }
}
