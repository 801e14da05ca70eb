/*
 * Lists the pairing options for a device and opens a bind or unbind screen when one is tapped. The
 * options come from device.params.carBindType: 1 gives only the names[0] entry, 2 gives only the
 * names[1] entry, and any other value gives both. Each entry is marked bound from the device
 * parameters: the first from iovIsBind, the second when pairInfo.deviceType equals 2. A tap reads
 * the same flags again to choose between RelievePairingFragment and a binding fragment. That
 * fragment is shown only through DeviceSettingNewActivity.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.DeviceParamInfo;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.widget.listview.recyclerview.BaseRecyclerAdapter;
import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DevicePairListFragment extends AbsFragment {

    public static final String TAG = "DevicePairListFragment";
    /**
     * Pair type for the names[0] entry, which uses the banma icon; the click handler switches on
     * it.
     */
    private static final int BANMA_CAR_PAIR = 2;
    /**
     * Pair type for the names[1] entry, which uses the amap icon.
     */
    private static final int AMAP_BOX_PAIR = 4;
    private Device mDevice;

    /**
     * Binds each row's icon and name, and shows the paired label only when the entry is bound.
     */
    private static final class DevicePairAdapter extends BaseRecyclerAdapter<DevicePair> {
        DevicePairAdapter(@NonNull Context context, @NonNull List<DevicePair> entities) {
            super(context, R.layout.device_pair_list_item, entities);
        }

        @Override
        public void convert(@NonNull BaseRecyclerViewHolder holder, int position, @NonNull DevicePair data) {
            holder.setImageResource(R.id.iv_device_image, data.iconRes);
            holder.setText(R.id.tv_device_name, data.name);
            holder.setVisibility(R.id.tv_device_pair_status, data.bound ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One row of the list: an icon resource, a display name, the bound flag at build time and the
     * pair type constant.
     */
    private static class DevicePair {

        int iconRes;
        String name;
        boolean bound;
        @PairType
        int pairType;


        DevicePair(@DrawableRes int iconRes, @NonNull String name, boolean bound, @PairType int pairType) {
            this.iconRes = iconRes;
            this.name = name;
            this.bound = bound;
            this.pairType = pairType;
        }
    }

    /**
     * Marks int fields and parameters that hold one of the pair type constants.
     */
    private @interface PairType {}

    @Override
    public String getTitle() {
        return getStrings(R.string.intelligent_device_pair);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_pair_list, container, false);
        // The string array needs at least two entries, because index 0 and index 1 are read.
        String[] names = getRes().getStringArray(R.array.device_pair_names);
        final List<DevicePair> pairs = new ArrayList<>();
        // setParameters must supply a Device before the view is built, since params is read here
        // with no null check.
        DeviceParamInfo deviceParamInfo = mDevice.params;
        //智能设备绑定
        int carBindType = deviceParamInfo.carBindType;
        // Branches 3 and else build the same two rows, and 1 and 2 each build one. So with bind
        // type 2 the list has a single amap row at position 0.
        if (carBindType == 1) {
            pairs.add(new DevicePair(R.drawable.ic_device_pair_banma, names[0], deviceParamInfo.iovIsBind, BANMA_CAR_PAIR));
        } else if (carBindType == 2) {
            pairs.add(new DevicePair(R.drawable.ic_device_pair_amap, names[1], deviceParamInfo.pairInfo.deviceType == 2, AMAP_BOX_PAIR));
        } else if (carBindType == 3) {
            pairs.add(new DevicePair(R.drawable.ic_device_pair_banma, names[0], deviceParamInfo.iovIsBind, BANMA_CAR_PAIR));
            pairs.add(new DevicePair(R.drawable.ic_device_pair_amap, names[1],
                mDevice.params.pairInfo.deviceType == 2, AMAP_BOX_PAIR));
        } else {
            pairs.add(new DevicePair(R.drawable.ic_device_pair_banma, names[0], deviceParamInfo.iovIsBind, BANMA_CAR_PAIR));
            pairs.add(new DevicePair(R.drawable.ic_device_pair_amap, names[1], mDevice.params.pairInfo.deviceType == 2, AMAP_BOX_PAIR));
        }
        RecyclerView rvDevicePairList = view.findViewById(R.id.rv_device_pair);
        // The row count is fixed once the list is built, so a fixed size holds.
        rvDevicePairList.setHasFixedSize(true);
        LinearLayoutManager devicePairLayoutMgr = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvDevicePairList.setLayoutManager(devicePairLayoutMgr);
        BaseRecyclerAdapter<DevicePair> adapter = new DevicePairAdapter(getContext(), pairs);
        rvDevicePairList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                if (mDevice == null) {
                    return;
                }
                // The position indexes the same list given to the adapter, so row and entry match.
                DevicePair pair = pairs.get(position);
                AbsFragment fragment = null;
                switch (pair.pairType) {
                    case BANMA_CAR_PAIR:
                        // The bound state is read again at tap time rather than taken from
                        // pair.bound, so changes since the list was built still pick the right
                        // screen.
                        if (mDevice.params.iovIsBind) {
                            fragment = new RelievePairingFragment();
                        } else {
                            fragment = new SettingDeviceBindIOVFragment();
                        }
                        break;
                    case AMAP_BOX_PAIR:
                        if (mDevice.params.pairInfo.deviceType == 2) {
                            fragment = new RelievePairingFragment();
                        } else {
                            fragment = new SettingDeviceBindAMapFragment();
                        }
                        break;
                }
                // Nothing happens unless the host activity is a DeviceSettingNewActivity; the
                // chosen fragment gets the same device.
                if (fragment != null && activity instanceof DeviceSettingNewActivity) {
                    fragment.setParameters(mDevice);
                    ((DeviceSettingNewActivity) activity).switchFragmentInFragment(fragment);
                }
            }
        });
        return view;
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void setParameters(Object _object) {
        // The cast throws ClassCastException for anything that is not a Device; a null argument
        // leaves mDevice null.
        this.mDevice = (Device) _object;
    }

    public void updateTitle() {
        // Sets the action bar to the same title string as getTitle.
        actionBar.setTitle(R.string.intelligent_device_pair);
    }

}
