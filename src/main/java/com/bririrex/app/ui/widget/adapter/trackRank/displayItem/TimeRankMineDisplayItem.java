package com.bririrex.app.ui.widget.adapter.trackRank.displayItem;

import com.bririrex.app.sdk.bz.trackRank.model.TimeRank;

/**
 * Time ranking, the user's own row: rank, name, avatar and driving time (h:mm).
 */
public class TimeRankMineDisplayItem extends RankDisplayItem<TimeRank> {

    public TimeRankMineDisplayItem() {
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
        return timeText(data.time);
    }
}
