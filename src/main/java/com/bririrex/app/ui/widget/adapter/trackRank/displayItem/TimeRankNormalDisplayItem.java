package com.bririrex.app.ui.widget.adapter.trackRank.displayItem;

import com.bririrex.app.sdk.bz.trackRank.model.TimeRank;

/**
 * Time ranking, another driver's row: rank, name, avatar and driving time (h:mm).
 */
public class TimeRankNormalDisplayItem extends RankDisplayItem<TimeRank> {

    public TimeRankNormalDisplayItem() {
        super(false);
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
