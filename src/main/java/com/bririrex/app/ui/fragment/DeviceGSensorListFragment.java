/*
 * Lists the device's collision sensitivity levels, one row for driving and one for parking, each
 * with its current level text. Tapping a row opens a DeviceSettingParamFragment for that setting
 * inside DeviceSettingNewActivity. setParameters must supply the Device before onCreateView,
 * because building the rows reads mDevice.params. refreshView rebuilds the row texts after the
 * values change.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.activity.DeviceSettingNewActivity;
import com.bririrex.app.ui.device.DeviceIntParam;
import com.bririrex.app.ui.device.utils.SettingUtils;
import com.bririrex.app.ui.widget.listview.recyclerview.BaseRecyclerAdapter;
import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeviceGSensorListFragment extends AbsFragment {

    public static final String TAG = "DeviceGSensorListFragment";

    /**
     * Set through setParameters. createGSensorList dereferences it without a null check, while the
     * click handler ignores taps when it is null.
     */
    private Device mDevice;
    private DeviceGSensorAdapter adapter;

    @Override
    public String getTitle() {
        return getStrings(R.string.device_setting_collision_sensitivity_adjust);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_g_sensor_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        List<GSensorStatusBean> list = createGSensorList();
        adapter = new DeviceGSensorAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        // Type 0 opens the setting with parameter 22 and type 1 with parameter 23. The fragment is
        // switched in only when the host activity is DeviceSettingNewActivity, after
        // setParameters(mDevice) is also called on it.
        adapter.setOnItemClickListener((viewHolder, position) -> {
            if(mDevice == null) {
                return;
            }
            // This reads the list built at view creation, not the one set by refreshView.
            // Positions still match because both lists hold the same two types in the same order.
            GSensorStatusBean bean = list.get(position);
            DeviceSettingParamFragment fragment = null;
            switch (bean.type) {
                case 0: {
                    fragment = new DeviceSettingParamFragment();
                    fragment.setParameters(mDevice, 22);
                }
                break;
                case 1: {
                    fragment = new DeviceSettingParamFragment();
                    fragment.setParameters(mDevice, 23);
                }
                break;
            }
            if(fragment != null) {
                if (activity instanceof DeviceSettingNewActivity) {
                    fragment.setParameters(mDevice);
                    ((DeviceSettingNewActivity) activity).switchFragmentInFragment(fragment);
                }
            }
        });
        return view;
    }

    @Override
    public void setParameters(Object object) {
        mDevice = (Device) object;
    }

    /**
     * Rebuilds both rows from mDevice's current values and hands the new list to the adapter.
     */
    public void refreshView() {
        refreshTitle();
        adapter.setData(createGSensorList());
    }

    @Override
    protected boolean isTitleBarShown() {
        return false;
    }

    private List<GSensorStatusBean> createGSensorList() {
        List<GSensorStatusBean> list = new ArrayList<GSensorStatusBean>();
        list.add(new GSensorStatusBean(0, R.drawable.icon_g_sensor_driving, getStrings(R.string.title_driving), getGSensorStr(mDevice.params.gSensor100Level)));
        list.add(new GSensorStatusBean(1, R.drawable.icon_g_sensor_parking, getStrings(R.string.title_parking), getGSensorStr(mDevice.params.gSensorParking100Level)));
        return list;
    }

    /**
     * Returns the description of the first level whose origin value equals value, and later
     * matches are ignored. When no level matches, it falls back to the raw percentage, so a value
     * of 70 with no matching level gives "70%".
     */
    private String getGSensorStr(int value) {
        List<DeviceIntParam> list = SettingUtils.getNewGSensorLevelList(getContext(), false);
        int curIndex = -1;
        for(int i = 0; i < list.size(); i++){
            DeviceIntParam param = list.get(i);
            if(curIndex == -1 && param.getOriginValue() == value) {
                curIndex = i;
            }
        }
        if(curIndex >= 0) {
            DeviceIntParam param = list.get(curIndex);

            return param.getDes();
        }else{
            return value+"%";
        }
    }

    /**
     * type selects which setting a row opens, and the other fields are only displayed.
     */
    private static class GSensorStatusBean{
        int type;
        int iconRes;
        String title;
        String value;

        public GSensorStatusBean(int type, int iconRes, String title, String value) {
            this.type = type;
            this.iconRes = iconRes;
            this.title = title;
            this.value = value;
        }
    }

    /**
     * Binds each bean's icon, title and current level text to a row.
     */
    private class DeviceGSensorAdapter extends BaseRecyclerAdapter<GSensorStatusBean> {

        DeviceGSensorAdapter(Context context, List<GSensorStatusBean> datas) {
            super(context, R.layout.item_device_g_sensor_list, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder viewHolder, int layoutPos, GSensorStatusBean item) {
            viewHolder.setImageResource(R.id.iv_g_sensor_icon, item.iconRes);
            viewHolder.setText(R.id.tv_g_sensor_title, item.title);
            viewHolder.setText(R.id.tv_g_sensor_value, item.value);
        }
    }
}
