package com.bririrex.app.ui.widget.adapter.trackRank.displayItem;

/**
 * Time ranking, another driver's row: as the user's own row in the plain layout.
 */
public class TimeRankNormalDisplayItem extends TimeRankMineDisplayItem {

    public TimeRankNormalDisplayItem() {
        super(false);
    }
}
