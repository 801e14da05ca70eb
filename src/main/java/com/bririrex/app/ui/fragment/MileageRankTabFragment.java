/*
 * Shows the mileage tab of a track ranking: it reads an AllTrackRank from the fragment arguments,
 * turns its mileage list into display items for a generic recycler adapter, and shows a no-friends
 * hint when the ranking says there are none. The first ranking entry is rendered with the
 * own-entry item type and every later one with the normal type. All of this happens once in
 * onCreateView, and nothing in this class refreshes the list afterwards.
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
import com.bririrex.app.sdk.bz.trackRank.model.MileageRank;
import com.bririrex.app.ui.widget.adapter.ConvertFountional;
import com.bririrex.app.ui.widget.adapter.base.recyclerAdapter.IRecycleViewDisplayItem;
import com.bririrex.app.ui.widget.adapter.base.recyclerAdapter.UniversalRecyclerViewAdapter;
import com.bririrex.app.ui.widget.adapter.trackRank.displayItem.MileageRankMineDisplayItem;
import com.bririrex.app.ui.widget.adapter.trackRank.displayItem.MileageRankNormalDisplayItem;

import java.util.List;

public class MileageRankTabFragment extends AbsFragment {

    private final static String TAG = MileageRankTabFragment.class.getName();

    private RelativeLayout rlytNoFriendHint;

    private AllTrackRank allTrackRank;

    /**
     * Stays null when the arguments carry no ranking.
     */
    private List<MileageRank> mileageRankList;

    private UniversalRecyclerViewAdapter mAdapter;

    /**
     * 将里程排行数据转换为列表展示项
     */
    private List<IRecycleViewDisplayItem> convertAdapterDataType(List<MileageRank> scoreSnapshot) {

        // The processor receives each element together with its index; for a list of three, index
        // 0 becomes a MileageRankMineDisplayItem and indices 1 and 2 become
        // MileageRankNormalDisplayItem.
        List<IRecycleViewDisplayItem> convertedDataList =
                ConvertFountional.forEach(scoreSnapshot, new ConvertFountional.Processor<MileageRank, IRecycleViewDisplayItem>() {
                    @Override public IRecycleViewDisplayItem process(MileageRank inputData, int index) {

                        IRecycleViewDisplayItem displayData;

                        if(index == 0){//第一条是自身数据
                            displayData = new MileageRankMineDisplayItem();
                            displayData.setDisplayData(inputData);
                        } else {
                            displayData = new MileageRankNormalDisplayItem();
                            displayData.setDisplayData(inputData);
                        }

                        return displayData;
                    }
                });

        return convertedDataList;
    }


    private boolean isNoFriend() {
        // A missing ranking counts as having friends, so the hint stays hidden.
        return allTrackRank != null && allTrackRank.isNoFriend;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rank_fragment_layout, container, false);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        rlytNoFriendHint = (RelativeLayout) view.findViewById(R.id.rlyt_no_friend_hint);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size tells the RecyclerView that changes to its items will not change the size of
        // the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);

        Bundle bundle = getArguments();

        // The ranking must be stored as a Parcelable under the key All_Rank, and the arguments
        // bundle must be set before the view is created.
        allTrackRank = bundle.getParcelable("All_Rank");
        if(allTrackRank != null){
            mileageRankList = allTrackRank.mileageRank;
        }

        mAdapter = new UniversalRecyclerViewAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setList(convertAdapterDataType(mileageRankList));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The hint is shown alongside the list, not instead of it; the list keeps whatever entries
        // were converted.
        if(isNoFriend()){
            rlytNoFriendHint.setVisibility(View.VISIBLE);
        }else{
            rlytNoFriendHint.setVisibility(View.GONE);
        }
        return view;
    }

    @Override protected boolean isAutoGravityEnabled() {
        return false;
    }

    @Override public String getTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
