/*
 * Wraps a StickyGridHeadersSimpleAdapter in a private SectionAdapter that turns it into grid
 * cells. Each section becomes a header cell, filler cells to complete the header's row, the
 * section's items, and then filler cells to complete the last item row before the next header.
 * Header cells measure as wide as the grid so they span their row, and fillers copy the height of
 * a cell beside them. The cell list depends on the column count, so onMeasure rebuilds it whenever
 * that count changes. The adapter's observer is dropped while detached and added again, with a
 * rebuild, on attach. Any other adapter is passed through unchanged.
 */
package com.bririrex.app.ui.widget.gridview.StickyGrid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with section headers: each run of items with the same header id starts on a new row
 * under a header row as wide as the grid. A tap on a header row goes to the
 * {@link OnHeaderClickListener} with the header's index. Item positions given to and taken from
 * this view are those of the caller's adapter.
 */
public class StickyGridHeadersGridView extends GridView {

    public interface OnHeaderClickListener {
        void onHeaderClick(AdapterView<?> parent, View view, long headerIndex);
    }

    private OnHeaderClickListener onHeaderClickListener;
    private SectionAdapter sectionAdapter;
    /**
     * Column count the cell list was last built for; it is 1 until the first measure reports the
     * real count.
     */
    private int columns = 1;

    public StickyGridHeadersGridView(Context context) {
        this(context, null);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turned off so that a header cell drawn wider than its column is not clipped.
        setClipChildren(false);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The grid reports cell positions; the wrapper maps them back to the adapter's item
        // position, held in the cell's second field, before calling the listener. Only item cells
        // are enabled, so only they are passed here.
        super.setOnItemClickListener(listener == null ? null : (parent, view, position, id) ->
                listener.onItemClick(parent, view, sectionAdapter == null ? position : sectionAdapter.cells.get(position)[1], id));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sectionAdapter != null) {
            // Registers again on the wrapped adapter and rebuilds, which picks up changes made
            // while the view was detached.
            sectionAdapter.observe(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sectionAdapter != null) {
            sectionAdapter.observe(false);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Stops the previous wrapper from listening before it is replaced.
        if (sectionAdapter != null) {
            sectionAdapter.observe(false);
        }
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            sectionAdapter = new SectionAdapter((StickyGridHeadersSimpleAdapter) adapter);
            super.setAdapter(sectionAdapter);
        } else {
            sectionAdapter = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // Callers pass an item position. It is turned into that item's grid cell, or into the
        // header's cell when the item begins a section, so the header scrolls into view too.
        super.smoothScrollToPosition(sectionAdapter == null ? position : sectionAdapter.toGridPosition(position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getNumColumns gives the count worked out during the measure just done, which an auto-fit
        // grid only knows after measuring.
        int n = Math.max(1, getNumColumns());
        if (n != columns) {
            columns = n;
            if (sectionAdapter != null) {
                sectionAdapter.rebuild();
                // Measures again because the cell list, and with it the number and height of rows,
                // has changed.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /** Lays out the wrapped adapter's items with header and filler cells between the sections. */
    private final class SectionAdapter extends BaseAdapter {
        /**
         * Cell kinds: an item, a filler that ends an item row before the next header, a header,
         * and a filler that completes the header's own row.
         */
        private static final int KIND_ITEM = 0;
        private static final int KIND_HEADER = 1;
        private static final int KIND_FILLER = 2;
        private static final int KIND_HEADER_FILLER = 3;
        private final StickyGridHeadersSimpleAdapter delegate;
        /** The last item and header cell handed out: a filler takes the height of its row's cells. */
        private View lastItem, lastHeader;
        /** Per grid cell: {kind, delegate position, header index}. */
        private final List<int[]> cells = new ArrayList<>();
        private DataSetObserver observer;
        /**
         * Starts true because the constructor registers the observer.
         */
        private boolean registered = true;

        SectionAdapter(StickyGridHeadersSimpleAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    rebuild();
                }

                @Override
                public void onInvalidated() {
                    rebuild();
                }
            });
            // Built with the current column count; onMeasure rebuilds once the real count is
            // known.
            build();
        }

        private void build() {
            cells.clear();
            // Header index is -1 before the first item, so the first section gets index 0.
            int header = -1;
            long lastId = 0;
            for (int i = 0; i < delegate.getCount(); i++) {
                long id = delegate.getHeaderId(i);
                // A section starts at the first item and wherever the header id differs from the
                // previous item's. Sections are runs, so an id that comes back after a different
                // one starts a new section.
                if (i == 0 || id != lastId) {
                    // With 3 columns and sections of 2 and 1 items, this gives: header, 2 header
                    // fillers, item, item, filler, header, 2 header fillers, item. That is 10
                    // cells. An empty adapter gives no cells.
                    while (cells.size() % columns != 0) {
                        cells.add(new int[]{KIND_FILLER, i, header});
                    }
                    header++;
                    cells.add(new int[]{KIND_HEADER, i, header});
                    while (cells.size() % columns != 0) {
                        cells.add(new int[]{KIND_HEADER_FILLER, i, header});
                    }
                    lastId = id;
                }
                cells.add(new int[]{KIND_ITEM, i, header});
            }
        }

        void rebuild() {
            build();
            notifyDataSetChanged();
        }

        void observe(boolean on) {
            if (on == registered) {
                return;
            }
            registered = on;
            if (on) {
                delegate.registerDataSetObserver(observer);
                rebuild();
            } else {
                delegate.unregisterDataSetObserver(observer);
            }
        }

        /** The grid cell of the item, or of its section's header when it starts one. */
        int toGridPosition(int position) {
            for (int i = 0; i < cells.size(); i++) {
                int[] c = cells.get(i);
                // Fillers also hold the next item's position, so they are skipped. A header comes
                // before its first item, so for that item the header's cell is found first.
                if (c[1] == position && (c[0] == KIND_ITEM || c[0] == KIND_HEADER)) {
                    return i;
                }
            }
            // Falls back to the position unchanged when no cell matches, for example a position
            // past the end.
            return position;
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            int[] c = cells.get(position);
            return c[0] == KIND_ITEM ? delegate.getItem(c[1]) : null;
        }

        @Override
        public long getItemId(int position) {
            int[] c = cells.get(position);
            // Cells that are not items get their own negative ids: cell 0 gives -1 and cell 5
            // gives -6.
            return c[0] == KIND_ITEM ? delegate.getItemId(c[1]) : -1 - position;
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int[] c = cells.get(position);
            if (c[0] == KIND_ITEM) {
                int type = delegate.getItemViewType(c[1]);
                return type < 0 ? type : type + 2;
            }
            // Headers are view type 0 and both kinds of filler are type 1. The delegate's types
            // are shifted up by 2 so they never clash with these, and negative types are passed
            // through as they are.
            return c[0] == KIND_HEADER ? 0 : 1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return cells.get(position)[0] == KIND_ITEM && delegate.isEnabled(cells.get(position)[1]);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int[] c = cells.get(position);
            if (c[0] == KIND_ITEM) {
                // Stored so that a filler later in the same row can take this cell's height.
                lastItem = delegate.getView(c[1], convertView, parent);
                return lastItem;
            }
            // Header and filler cells both use HeaderCell; their separate view types keep recycled
            // item views from being passed in here.
            HeaderCell cell = convertView instanceof HeaderCell ? (HeaderCell) convertView : new HeaderCell(getContext());
            View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
            if (c[0] == KIND_HEADER) {
                // The delegate may reuse the previous header child; it is replaced only when a
                // different view comes back.
                View header = delegate.getHeaderView(c[1], old, cell);
                if (header != old) {
                    cell.removeAllViews();
                    cell.addView(header);
                }
                cell.filler = false;
                lastHeader = cell;
            } else {
                // Fillers hold no child; their height comes from target when they are measured.
                cell.removeAllViews();
                cell.filler = true;
                cell.target = c[0] == KIND_HEADER_FILLER ? lastHeader : lastItem;
            }
            // Each cell reports its own header index. Fillers get the listener too but are made
            // unclickable just below.
            cell.setOnClickListener(v -> {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeaderClick(StickyGridHeadersGridView.this, v, c[2]);
                }
            });
            cell.setClickable(!cell.filler);
            return cell;
        }
    }

    /** A grid cell holding a header across the whole width of the grid, or an empty filler as high as its row. */
    private final class HeaderCell extends FrameLayout {
        boolean filler;
        View target;

        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // A filler takes target's measured height, or 0 without one, and a header cell with no
            // child is 0 high. A header is measured at the grid's inner width, so it spans every
            // column, and its height is left free.
            int cellWidth = MeasureSpec.getSize(widthMeasureSpec);
            if (filler || getChildCount() == 0) {
                setMeasuredDimension(cellWidth, filler && target != null ? target.getMeasuredHeight() : 0);
                return;
            }
            // Grid width minus padding: a grid 1080 px wide with 16 px of padding on each side
            // gives 1048. The cell's own width is used when larger, for example before the grid
            // has a width.
            int fullWidth = StickyGridHeadersGridView.this.getWidth() - StickyGridHeadersGridView.this.getPaddingLeft()
                    - StickyGridHeadersGridView.this.getPaddingRight();
            View header = getChildAt(0);
            header.measure(MeasureSpec.makeMeasureSpec(Math.max(fullWidth, cellWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(Math.max(fullWidth, cellWidth), header.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (getChildCount() > 0) {
                View header = getChildAt(0);
                // Placed at the cell's top left, at its measured size.
                header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            }
        }
    }
}
