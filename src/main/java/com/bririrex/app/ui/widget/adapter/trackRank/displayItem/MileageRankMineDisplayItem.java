package com.bririrex.app.ui.widget.adapter.trackRank.displayItem;

import com.bririrex.app.sdk.bz.trackRank.model.MileageRank;

/**
 * Mileage ranking, the user's own row: rank, name, avatar and distance.
 */
public class MileageRankMineDisplayItem extends RankDisplayItem<MileageRank> {

    public MileageRankMineDisplayItem() {
        super(true);
    }

    @Override
    int rank() {
        return data.rank;
    }

    @Override
    String name() {
        return data.nickName;
    }

    @Override
    String avatar() {
        return data.avatar;
    }

    @Override
    String value() {
        return mileageText(data.mileage);
    }
}
