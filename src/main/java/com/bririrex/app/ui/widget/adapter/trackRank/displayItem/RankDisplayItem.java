/*
 * Shared base of the ranking rows: subclasses supply the entry type and call bind with its fields
 * from bindRow. The mine flag, fixed at construction, picks both the layout and which text view
 * takes the rank, and the two format helpers turn raw distance and seconds into the value column.
 */
package com.bririrex.app.ui.widget.adapter.trackRank.displayItem;

import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.adapter.base.recyclerAdapter.IRecycleViewDisplayItem;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.listview.recyclerview.viewholder.BaseRecyclerViewHolder;
import com.fennera.youmera.R;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;

/**
 * A ranking row: avatar, name, rank and value; the "mine" rows use the highlighted layout.
 */
abstract class RankDisplayItem<T> implements IRecycleViewDisplayItem<T> {
    private final boolean mine;
    protected T data;

    RankDisplayItem(boolean mine) {
        this.mine = mine;
    }

    @Override
    public void setDisplayData(T data) {
        this.data = data;
    }

    @Override
    public T getDisplayData() {
        return data;
    }

    @Override
    public int getLayoutId() {
        return mine ? R.layout.rank_mine_list_item : R.layout.rank_list_item;
    }

    /** Binds the row through {@link #bind} with the data's own fields. */
    abstract void bindRow(BaseRecyclerViewHolder holder);

    @Override
    public void bindView(BaseRecyclerViewHolder holder, int position) {
        // A row without data is not bound, so the holder keeps whatever it showed before.
        if (data != null) {
            bindRow(holder);
        }
    }

    void bind(BaseRecyclerViewHolder holder, int rank, String name, String avatar, String value) {
        CircleNetworkImageView avatarView = (CircleNetworkImageView) holder.getView(R.id.civ_user);
        if (TextUtils.isEmpty(avatar)) {
            avatarView.setImageResource(R.drawable.user_img_unknown_user);
        } else {
            avatarView.setImageUrl(avatar);
        }
        ((EmojiconTextView) holder.getView(R.id.tv_name)).setString(name);
        ((TextView) holder.getView(R.id.tv_value)).setText(value);
        // Ranks of zero or less show as a dash, e.g. 0 gives "-" and 7 gives "7".
        holder.setText(mine ? R.id.tv_my_rank : R.id.tv_level, rank > 0 ? String.valueOf(rank) : "-");
    }

    static String mileageText(double km) {
        // Locale.ROOT keeps a dot as the decimal mark; 12.345 gives "12.3 km".
        return String.format(Locale.ROOT, "%.1f km", km);
    }

    static String timeText(long seconds) {
        // Whole hours, then minutes within the hour: 3725 seconds gives "1:02", and leftover
        // seconds are dropped.
        return String.format(Locale.ROOT, "%d:%02d", seconds / 3600, seconds / 60 % 60);
    }
}
