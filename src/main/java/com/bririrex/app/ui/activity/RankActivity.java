package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.trackRank.model.AllTrackRank;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.fragment.MileageRankTabFragment;
import com.bririrex.app.ui.fragment.TimeRankTabFragment;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fennera.youmera.R;
import com.fennera.youmera.databinding.RankActivityLayoutBinding;

/**
 * Driving rankings among the user's friends (from the mine tab): the server's track/rank answer
 * feeds a mileage tab and a driving-time tab; without an answer the no-network hint shows.
 */
public class RankActivity extends AbsActionbarActivity {

    private static final String TAG = "RankActivity";
    private RankActivityLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = RankActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new VTask<Object, AllTrackRank>() {
            @Override
            protected AllTrackRank doBackground(Object param) {
                try {
                    HttpRequest req = HttpRequest.get(ServerApiV1.RANKS_QUERY);
                    req.header("Cookie", AppLib.getInstance().userMgr.cookie);
                    if (req.code() == 200) {
                        return new ObjectMapper().readValue(req.body(), AllTrackRank.class);
                    }
                } catch (Exception e) {
                    VLog.e(TAG, e);
                }
                return null;
            }

            @Override
            protected void doPost(AllTrackRank rank) {
                if (!isFinishing()) {
                    show(rank);
                }
            }
        };
    }

    private void show(AllTrackRank rank) {
        binding.rlytNoNetworkHint.setVisibility(rank == null ? View.VISIBLE : View.GONE);
        if (rank == null) {
            return;
        }
        final Bundle args = new Bundle();
        args.putParcelable("All_Rank", rank);
        binding.vpRank.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment f = position == 0 ? new MileageRankTabFragment() : new TimeRankTabFragment();
                f.setArguments(args);
                return f;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.rank_tab_mileage : R.string.rank_tab_time);
            }
        });
        binding.tabs.setupWithViewPager(binding.vpRank);
    }
}
