package com.bririrex.app.ui.widget.adapter.trackRank.displayItem;

import com.bririrex.app.sdk.bz.trackRank.model.TimeRank;
import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

/**
 * Time ranking, the user's own row: rank, name, avatar and driving time (h:mm).
 */
public class TimeRankMineDisplayItem extends RankDisplayItem<TimeRank> {

    public TimeRankMineDisplayItem() {
        this(true);
    }

    TimeRankMineDisplayItem(boolean mine) {
        super(mine);
    }

    @Override
    void bindRow(BaseRecyclerViewHolder holder) {
        bind(holder, data.rank, data.nickName, data.avatar, timeText(data.time));
    }
}
