/*
 * Keeps three parallel per-level slots (a tab, a list of choices and the picked entry), all
 * indexed by the current tab. Picking moves forward and wipes the deeper levels, while a tab tap
 * moves back without wiping. The list adapter always reads the current tab's level, so every
 * change of currentTab is followed by a notify call. Listeners are told only after the view is
 * updated.
 */
package com.bririrex.app.ui.widget.addrselector;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.sdk.bz.devnet.model.AddrInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level (province, city, area): a row of tabs with the picked names
 * above the list of the current level. The caller fills each level with {@link #setCities} after
 * it is told of the pick above it; a tap on a tab goes back to that level. When the last level is
 * picked, the whole address goes to the {@link onAddrValueSelectListener}.
 */
public class AddressSelector extends LinearLayout {

    public static class Tab {
        private final int index;
        private final TextView view;

        Tab(int index, TextView view) {
            this.index = index;
            this.view = view;
        }

        public int getIndex() {
            return index;
        }

        public CharSequence getText() {
            return view.getText();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    public interface onAddrValueSelectListener {
        void onValue(String value);
    }

    private static final int TAB_COUNT = 3;
    private static final String PLEASE_PICK = "Please select";

    private final List<Tab> tabs = new ArrayList<>();
    private final List<List<AddrInterface>> levels = new ArrayList<>();
    /**
     * picked[i] is the entry chosen at level i, or null; a null at i hides tab i + 1.
     */
    private final AddrInterface[] picked = new AddrInterface[TAB_COUNT];
    private final ListView listView;
    private final AddrAdapter adapter = new AddrAdapter();
    private int currentTab;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;
    private onAddrValueSelectListener onAddrSelectListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TAB_COUNT; i++) {
            TextView tv = new TextView(context);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final Tab tab = new Tab(i, tv);
            tv.setOnClickListener(v -> selectTab(tab.index));
            tabs.add(tab);
            levels.add(new ArrayList<>());
            tabLayout.addView(tv);
        }
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));
        // Height 0 with weight 1 lets the list take all the height left under the tab row.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // Initial state: only the first tab is shown, reading the placeholder.
        updateTabs();
    }

    /** The addresses of the current level. */
    public void setCities(List<? extends AddrInterface> cities) {
        // Fills whichever level is current. Because pick advances currentTab before it calls out,
        // a caller reacting to a pick lands in the next level.
        List<AddrInterface> level = levels.get(currentTab);
        level.clear();
        if (cities != null) {
            level.addAll(cities);
        }
        adapter.notifyDataSetChanged();
        // Scrolls back to the top of the new list.
        listView.setSelection(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public void setOnAddrSelectListener(onAddrValueSelectListener listener) {
        onAddrSelectListener = listener;
    }

    private void pick(AddrInterface addr) {
        int level = currentTab;
        // A new pick at one level makes every deeper pick and choice list stale, so they are
        // cleared; e.g. a new province empties city and area.
        picked[level] = addr;
        for (int i = level + 1; i < TAB_COUNT; i++) {
            picked[i] = null;
            levels.get(i).clear();
        }
        // At the last level the tab stays put, so the list still shows the areas, with the new
        // pick highlighted.
        if (level < TAB_COUNT - 1) {
            currentTab = level + 1;
        }
        updateTabs();
        adapter.notifyDataSetChanged();
        // The listener gets the level that was picked, not the new current one.
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, addr, level);
        }
        // Only a pick at the last level produces a full address.
        if (level == TAB_COUNT - 1 && onAddrSelectListener != null) {
            onAddrSelectListener.onValue(getAddress());
        }
    }

    /** The picked names, separated by spaces. */
    public String getAddress() {
        // Skips empty levels, so with province A and city B picked the result is "A B"; nothing
        // picked gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (AddrInterface a : picked) {
            if (a != null) {
                sb.append(sb.length() > 0 ? " " : "").append(a.getName());
            }
        }
        return sb.toString();
    }

    private void selectTab(int index) {
        // A level is reachable only once the level above it has a pick; such tabs are hidden
        // anyway.
        if (index > 0 && picked[index - 1] == null) {
            return;
        }
        // Going back keeps the deeper picks and lists; they are cleared only when a new pick is
        // made above them.
        boolean reselected = index == currentTab;
        currentTab = index;
        updateTabs();
        adapter.notifyDataSetChanged();
        if (onTabSelectedListener != null) {
            if (reselected) {
                onTabSelectedListener.onTabReselected(this, tabs.get(index));
            } else {
                onTabSelectedListener.onTabSelected(this, tabs.get(index));
            }
        }
    }

    private void updateTabs() {
        for (int i = 0; i < TAB_COUNT; i++) {
            TextView tv = tabs.get(i).view;
            // A tab is shown for the first level, or when the level above it has a pick. Unpicked
            // levels read the placeholder, and the current tab gets the accent colour.
            boolean shown = i == 0 || picked[i - 1] != null;
            tv.setVisibility(shown ? VISIBLE : GONE);
            tv.setText(picked[i] != null ? picked[i].getName() : PLEASE_PICK);
            tv.setTextColor(i == currentTab ? 0xFF4559D6 : 0xFF333333);
        }
    }

    private final class AddrAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the current level at every call, which is why each currentTab change is paired
            // with notifyDataSetChanged.
            return levels.get(currentTab).size();
        }

        @Override
        public AddrInterface getItem(int position) {
            return levels.get(currentTab).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            AddrInterface addr = getItem(position);
            tv.setText(addr.getName());
            // Highlights by object identity, so an equal entry from a fresh setCities list is not
            // marked as picked.
            tv.setTextColor(addr == picked[currentTab] ? 0xFF4559D6 : 0xFF333333);
            return tv;
        }
    }
}
