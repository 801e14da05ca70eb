/*
 * Pages feedback type groups in a ViewPager, one page per group, each showing that group's types
 * as wrapping chips in a RecyclerView driven by OneFeedbackTypeAdapter. With no groups it shows a
 * single load-failure page whose button asks the callback to reload. The callback given through
 * setCallback is handed to each child adapter when its page is built, so clicks on types reach the
 * same listener.
 */
package com.bririrex.app.ui.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.fennera.youmera.R;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackTypeGroup;

import java.util.ArrayList;
import java.util.List;

public class FeedbackCategoryPageAdapter extends PagerAdapter {
	private final List<FeedbackTypeGroup> feedbackTypeGroups = new ArrayList<>();

	private FeedbackCategoryCallBack callback;

	public interface FeedbackCategoryCallBack {
		void reload();
		void selectType(FeedbackTypeGroup.FeedbackType data);
	}

	public void update(List<FeedbackTypeGroup> feedbackTypeGroups) {
		this.feedbackTypeGroups.clear();
		if (feedbackTypeGroups != null) {
			this.feedbackTypeGroups.addAll(feedbackTypeGroups);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Never returns 0: an empty list still gives one page, the placeholder.
		return feedbackTypeGroups.size() > 0 ? feedbackTypeGroups.size() : 1;
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		// The placeholder page gets a fixed title; otherwise position must be a valid group index.
		return feedbackTypeGroups.size() > 0 ? feedbackTypeGroups.get(position).getSeries() : "其他";
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// As getCount is at least 1, every page gets POSITION_NONE, so each notifyDataSetChanged
		// destroys and rebuilds all pages from the current list.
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
		if (feedbackTypeGroups.isEmpty()) {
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
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.comm_load_fail_layout, container, false);
		// The callback field is read at click time, so a callback set after the page exists still
		// receives reload.
		view.findViewById(R.id.tv_load).setOnClickListener(v -> {
			if (callback != null) {
				callback.reload();
			}
		});
		return view;
	}

	private View createDeviceView(ViewGroup container, int position) {
		Context context = container.getContext();
		View view = LayoutInflater.from(context).inflate(R.layout.feedback_recycle_list, container, false);
		RecyclerView rvContain = view.findViewById(R.id.rv_contain);

		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
		flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
		flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

		rvContain.setLayoutManager(flexboxLayoutManager);
		OneFeedbackTypeAdapter adapter = new OneFeedbackTypeAdapter();
		// Unlike the reload button, the child adapter keeps the callback it had when this page was
		// built; a later setCallback reaches it only after the page is rebuilt.
		adapter.setCallback(callback);
		rvContain.setItemAnimator(null);
		rvContain.setHasFixedSize(true);
		rvContain.setAdapter(adapter);
		adapter.update(feedbackTypeGroups.get(position).getTypes());
		return view;
	}

	public void setCallback(FeedbackCategoryCallBack callback) {
		this.callback = callback;
	}
}
