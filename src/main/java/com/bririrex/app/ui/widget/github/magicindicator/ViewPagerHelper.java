/*
 * Connects a pager to an indicator by adding a page-change listener that forwards each scroll,
 * selection and state event to the matching indicator method.
 */
package com.bririrex.app.ui.widget.github.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Joins a {@link MagicIndicator} to a ViewPager.
 */
public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // Reports the current page at once, so the indicator shows the right selection before the
        // first page change arrives. Each call to bind adds another listener.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
