/*
 * Fills the shared rank row from a mileage entry. The public constructor makes the highlighted own
 * row, and the package constructor lets the plain-row subclass pass false.
 */
package com.bririrex.app.ui.widget.adapter.trackRank.displayItem;

import com.bririrex.app.sdk.bz.trackRank.model.MileageRank;
import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

/**
 * Mileage ranking, the user's own row: rank, name, avatar and distance.
 */
public class MileageRankMineDisplayItem extends RankDisplayItem<MileageRank> {

    public MileageRankMineDisplayItem() {
        this(true);
    }

    MileageRankMineDisplayItem(boolean mine) {
        super(mine);
    }

    @Override
    void bindRow(BaseRecyclerViewHolder holder) {
        bind(holder, data.rank, data.nickName, data.avatar, mileageText(data.mileage));
    }
}
