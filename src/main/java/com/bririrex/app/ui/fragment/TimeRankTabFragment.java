/*
 * Shows the duration leaderboard as a vertical list. onCreateView reads an AllTrackRank from the
 * "All_Rank" argument, turns its timeRank entries into display items for a
 * UniversalRecyclerViewAdapter, and shows the invite-friends hint when the ranking reports no
 * friends. The first entry is drawn as the user's own row and the rest as normal rows.
 */
package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.trackRank.model.AllTrackRank;
import com.bririrex.app.sdk.bz.trackRank.model.TimeRank;
import com.bririrex.app.ui.widget.adapter.ConvertFountional;
import com.bririrex.app.ui.widget.adapter.base.recyclerAdapter.IRecycleViewDisplayItem;
import com.bririrex.app.ui.widget.adapter.base.recyclerAdapter.UniversalRecyclerViewAdapter;
import com.bririrex.app.ui.widget.adapter.trackRank.displayItem.TimeRankMineDisplayItem;
import com.bririrex.app.ui.widget.adapter.trackRank.displayItem.TimeRankNormalDisplayItem;

import java.util.List;

/**
 * 功能 时长排行榜
 */
public class TimeRankTabFragment extends AbsFragment {
    private static final String TAG          = MileageRankTabFragment.class.getName();
    private              AllTrackRank allTrackRank;
    private UniversalRecyclerViewAdapter mAdapter;
    private List<TimeRank> timeRankList;
    private RelativeLayout rlytNoFriendHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rank_fragment_layout, container, false);
        RecyclerView vRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        rlytNoFriendHint = (RelativeLayout)rootView.findViewById(R.id.rlyt_no_friend_hint);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        vRecyclerView.setLayoutManager(layoutManager);
        vRecyclerView.setHasFixedSize(true);
        // With no "All_Rank" parcelable, allTrackRank and timeRankList stay null, and the hint
        // stays hidden because isNoFriend then returns false.
        allTrackRank = (AllTrackRank) getArguments().getParcelable("All_Rank");
        if (allTrackRank != null)
            timeRankList = allTrackRank.timeRank;
        mAdapter = new UniversalRecyclerViewAdapter(getContext());
        vRecyclerView.setAdapter(mAdapter);
        // The list is converted and handed to the adapter once here; this fragment does not refill
        // it later.
        mAdapter.setList(convertAdapterDataType(timeRankList));
        vRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //当没得有朋友时，在空白位置显示邀请好友
        if(isNoFriend()){
            rlytNoFriendHint.setVisibility(View.VISIBLE);
        }else{
            rlytNoFriendHint.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }
    /**
     * Position decides the row type: index 0 becomes a TimeRankMineDisplayItem and every later
     * index a TimeRankNormalDisplayItem, each given its TimeRank as display data. For three
     * entries the rows are mine, normal, normal.
     */
    private List<IRecycleViewDisplayItem> convertAdapterDataType(List<TimeRank> timeRankList) {
        return ConvertFountional.forEach(timeRankList, new ConvertFountional.Processor<TimeRank, IRecycleViewDisplayItem>() {
            @Override
            public IRecycleViewDisplayItem process(TimeRank data, int i) {
                IRecycleViewDisplayItem item;
                if (i == 0) {
                    item = new TimeRankMineDisplayItem();
                    item.setDisplayData(data);
                } else {
                    item = new TimeRankNormalDisplayItem();
                    item.setDisplayData(data);
                }
                return item;
            }
        });
    }
    /**
     * 判断是否没有好友
     */
    private boolean isNoFriend(){
        // Missing ranking data counts as having friends, so the hint is hidden.
        if (allTrackRank != null) {
            return allTrackRank.isNoFriend;
        }
        return false;
    }
}
