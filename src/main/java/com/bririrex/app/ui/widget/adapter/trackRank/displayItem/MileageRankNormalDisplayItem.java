package com.bririrex.app.ui.widget.adapter.trackRank.displayItem;

/**
 * Mileage ranking, another driver's row: as the user's own row in the plain layout.
 */
public class MileageRankNormalDisplayItem extends MileageRankMineDisplayItem {

    public MileageRankNormalDisplayItem() {
        super(false);
    }
}
