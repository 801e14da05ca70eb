/*
 * Feeds a grid of function tiles, each drawn from a GridItem in the adapter's own list. The
 * constructor copies the given items, and addItem and clearData change that list and then notify
 * the grid so it redraws. getView reuses a recycled tile when the grid gives one. It sets the
 * label, the top icon and the enabled state, and shows the red dot only when the item both wants a
 * dot and has news.
 */
package com.bririrex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The function grid of a 4G camera card (layout device_4g_griditem_options_youmera): each item an
 * icon with its name, a red dot when it has news, and the screen it opens.
 */
public class Device4GAdapter extends BaseAdapter {
    private final Context context;
    private final List<GridItem> items = new ArrayList<>();

    public Device4GAdapter(Context context, List<GridItem> items) {
        this.context = context;
        // A null list gives an empty grid; later changes to the caller's list do not reach this
        // one.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(GridItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GridItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are added or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.device_4g_griditem_options_youmera, parent, false);
        GridItem item = items.get(position);
        TextView label = v.findViewById(R.id.iv_options_lable);
        ImageView dot = v.findViewById(R.id.iv_red_point);
        label.setText(item.name);
        // The icon sits above the text as the label's top compound drawable.
        label.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        label.setEnabled(item.enable);
        // needRedPoint says whether the tile can show a dot at all; hasNewMsg turns it on. Both
        // must be true.
        dot.setVisibility(item.needRedPoint && item.hasNewMsg ? View.VISIBLE : View.GONE);
        return v;
    }

    public static class GridItem {
        private final Class<?> activityCls;
        private final int iconRes;
        private final String name;
        private final String tag;
        private final boolean needAccountLogin;
        private final boolean enable;
        /**
         * These two flags stay mutable, so callers can update badges and then refresh the grid.
         */
        private boolean needRedPoint;
        private boolean hasNewMsg;

        public GridItem(Class<?> activityCls, int iconRes, String name, String tag, boolean needAccountLogin, boolean enable) {
            this.activityCls = activityCls;
            this.iconRes = iconRes;
            this.name = name;
            this.tag = tag;
            this.needAccountLogin = needAccountLogin;
            this.enable = enable;
        }

        public Class<?> getActivityCls() {
            return activityCls;
        }

        public boolean isNeedAccountLogin() {
            return needAccountLogin;
        }

        public void setNeedRedPoint(boolean needRedPoint) {
            this.needRedPoint = needRedPoint;
        }

        public void setHasNewMsg(boolean hasNewMsg) {
            this.hasNewMsg = hasNewMsg;
        }
    }
}
