package com.lw.hitechlauncher.pro;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change callbacks of the launcher pager. The pages start and stop their own pollers through
 * setUserVisibleHint, which the pager adapter calls, so nothing has to happen here.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Never read; the empty callbacks below exist because the interface declares all three.
     */
    final Launcher launcher;

    PageChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
