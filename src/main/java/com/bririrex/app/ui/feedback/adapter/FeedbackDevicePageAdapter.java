/*
 * Splits a device list into pages of at most three and shows each page as a three-column grid
 * filled by OneDeviceAdapter, with a single placeholder page when the list is empty. update
 * rebuilds the pages and notifies the pager, which then recreates every page.
 */
package com.bririrex.app.ui.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.ui.common.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDevicePageAdapter extends PagerAdapter {
	/**
	 * Serves both as the page size and as the grid's column count, so each page fills at most one
	 * row.
	 */
	public static final int NUMBER_PER_PAGE = 3;
	private final List<List<SelectItem<Device>>> deviceList = new ArrayList<>();

	private FeedbackDeviceCallBack callback;

	public interface FeedbackDeviceCallBack {
		void selectDevices(SelectItem<Device> data);
	}

	public void update(List<SelectItem<Device>> deviceList) {
		this.deviceList.clear();
		if (deviceList != null) {
			// For 7 devices, total is ceil(7 / 3.0) = 3, giving ranges 0-3, 3-6 and 6-7; an empty
			// list gives 0 pages.
			int total = (int) Math.ceil(deviceList.size() * 1.0 / NUMBER_PER_PAGE);
			for (int i = 0; i < total; i++) {
				if ((i + 1) * NUMBER_PER_PAGE > deviceList.size()) {
					// subList keeps views of the caller's list, not copies, so that list must not
					// be structurally changed while these pages are in use.
					this.deviceList.add(deviceList.subList(i * NUMBER_PER_PAGE, deviceList.size()));
				} else {
					this.deviceList.add(deviceList.subList(i * NUMBER_PER_PAGE, (i + 1) * NUMBER_PER_PAGE));
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// An empty list still yields one page so the placeholder can show.
		return deviceList.size() > 0 ? deviceList.size() : 1;
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// getCount is never below 1, so this always returns POSITION_NONE and a data change
		// rebuilds every page.
		if (getCount() > 0) {
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return object == view;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {

		View view;
		if (deviceList.isEmpty()) {
			view = createEmptyView(container);
		} else {
			view = createDeviceView(container, position);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	private View createEmptyView(@NonNull ViewGroup container) {
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.comm_empty_layout, container, false);
		((ImageView)view.findViewById(R.id.iv_empty)).setVisibility(View.GONE);
		((TextView)view.findViewById(R.id.empty_view)).setText("暂无设备");
		return view;
	}

	private View createDeviceView(ViewGroup container, int position) {
		Context context = container.getContext();
		View view = LayoutInflater.from(context).inflate(R.layout.feedback_recycle_list, container, false);
		RecyclerView rvContain = view.findViewById(R.id.rv_contain);
		rvContain.setNestedScrollingEnabled(false);
		rvContain.setLayoutManager(new GridLayoutManager(context, NUMBER_PER_PAGE));
		OneDeviceAdapter adapter = new OneDeviceAdapter();
		// The callback is fixed into each grid when its page is built.
		adapter.setCallback(callback);
		rvContain.setAdapter(adapter);
		adapter.update(deviceList.get(position));
		return view;
	}

	public void setCallback(FeedbackDeviceCallBack callback) {
		this.callback = callback;
	}
}
