package com.bririrex.app.ui.widget.github.magicindicator;

/**
 * What a {@link MagicIndicator} shows: told of the pages' scrolling by the indicator.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
