/*
 * Shows one page of selectable devices, setting each item's name and a highlight background when
 * its item is checked, and reports taps to the page adapter's callback. It does not change
 * selection itself; the caller must update the items and call update again to redraw.
 */
package com.bririrex.app.ui.feedback.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.common.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class OneDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds its own copy of the list, so adding or removing from the caller's list has no effect
     * here until update runs again.
     */
    private final List<SelectItem<Device>> deviceList = new ArrayList<>();
    private FeedbackDevicePageAdapter.FeedbackDeviceCallBack callback;

    public void setCallback(FeedbackDevicePageAdapter.FeedbackDeviceCallBack callback) {
        this.callback = callback;
    }

    public void update(List<SelectItem<Device>> deviceList) {
        this.deviceList.clear();
        if (deviceList != null) {
            this.deviceList.addAll(deviceList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_device_layout, parent, false);
        return new DeviceViewViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DeviceViewViewHolder) holder).bind(position);
    }

    class DeviceViewViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivDeviceImage;
        private final TextView tvDeviceName;
        /**
         * The item last bound to this holder; the click listener, set once in the constructor,
         * reads it so a recycled holder reports its current item.
         */
        private SelectItem<Device> device;

        public DeviceViewViewHolder(@NonNull View itemView) {
            super(itemView);
            ivDeviceImage = itemView.findViewById(R.id.iv_device_image);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            itemView.setOnClickListener(v -> {
                if (device != null && callback != null) {
                    callback.selectDevices(device);
                }
            });
        }

        void bind(int position) {
            device = deviceList.get(position);
            Device data = device.getData();
            tvDeviceName.setText(data.getName());
            // Resource 0 removes the background, so a recycled holder never keeps the highlight
            // from an earlier checked item.
            itemView.setBackgroundResource(device.isCheck()? R.drawable.bg_feedback_select_pre : 0);
        }
    }
}
