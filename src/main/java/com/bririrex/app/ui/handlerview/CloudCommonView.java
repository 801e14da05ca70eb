/*
 * Keeps a paged list of cloud items for one alarm type and shows it in a three-column grid. The
 * grid does not fetch data itself: reaching the end or pulling only asks the OnRefreshListener,
 * which is expected to call setData. pageIndex, loading and noMore decide which page setData asks
 * for and whether it asks at all. Selection lives in each item's isSelect flag; the select methods
 * and the two localResMgr messages change those flags, and notifySelect reports the result to the
 * IFileSelectListener. The constructor registers with localResMgr, and onDestroy or destoryView
 * must run to unregister.
 */
package com.bririrex.app.ui.handlerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.cloudalbum.db.CloudAlbumDao;
import com.bririrex.app.sdk.bz.cloudalbum.model.CloudAlbumData;
import com.bririrex.app.sdk.bz.cloudalbum.model.CollectionsItem;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.activity.CloudAlbumImagePreviewActivity;
import com.bririrex.app.ui.activity.CloudAlbumImageSelectActivity;
import com.bririrex.app.ui.activity.CloudAlbumVideoSelectActivity;
import com.bumptech.glide.Glide;
import com.fennera.youmera.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One tab of the cloud album: the pictures and clips the 4G camera uploaded, as a thumbnail grid
 * loaded page by page (setData loads the next page; the end of the grid asks for more, a pull
 * asks for a refresh). A tap opens the picture preview (view, save, share, delete) or, in select
 * mode, the tick page; ticks come back as message 2293764.
 */
public abstract class CloudCommonView extends AbsHandlerView implements IMsgObserver {

    /**
     * Asked for a full reload on pull (onRefresh) and for the next page when the grid scrolls to
     * its end (loadMore).
     */
    public interface OnRefreshListener {
        void onRefresh();

        void loadMore();
    }

    /**
     * Gets the number of ticked items, whether select mode is on, and whether every loaded item is
     * ticked.
     */
    public interface IFileSelectListener {
        void selectNumCallBack(int selectItemNum, boolean isSelectMode, boolean isSelectAll);
    }

    /**
     * All loaded pages in arrival order; the grid positions index this list directly, and each
     * item's isSelect flag is the selection state.
     */
    protected final List<CloudAlbumData> items = new ArrayList<>();
    protected String uuid;
    protected String bssid;
    /**
     * Number of the last page that came back non-null; 0 before any load, and setData always asks
     * for pageIndex + 1.
     */
    private int pageIndex;
    /**
     * True while a page request is out; it blocks both setData and the scroll-triggered loadMore,
     * so only one request runs at a time.
     */
    private boolean loading;
    /**
     * Set once a page comes back empty; from then on no page is requested until reset clears it.
     */
    private boolean noMore;
    private boolean selectMode;
    private OnRefreshListener refreshListener;
    private IFileSelectListener selectListener;
    private final SwipeRefreshLayout refreshLayout;
    private final BaseAdapter adapter;

    public CloudCommonView(Context context) {
        super(context);
        refreshLayout = new SwipeRefreshLayout(context);
        GridView grid = new GridView(context);
        // Three columns, matching the cell height of parent width / 3 in ThumbAdapter.getView.
        grid.setNumColumns(3);
        adapter = new ThumbAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(items.get(position));
            }
        });
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last row is visible: for example first 9, visible 3, total 12
                // gives 12 >= 12 and asks for more. An empty grid (total 0) never asks.
                if (total > 0 && first + visible >= total && !loading && !noMore && refreshListener != null) {
                    refreshListener.loadMore();
                }
            }
        });
        refreshLayout.addView(grid);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; the reload itself shows no progress in this view.
                refreshLayout.setRefreshing(false);
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2293764 carries a tick change and 2293763 a deleted item's id; both stay registered
        // until onDestroy unregisters this view.
        AppLib.getInstance().localResMgr.register(2293764, this);
        AppLib.getInstance().localResMgr.register(2293763, this);
    }

    /** Whether an item is a clip (opened in the clip page) rather than a picture: its url is the clip's. */
    protected boolean isVideo(CloudAlbumData data) {
        return data.isVideo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnFileSelectListener(IFileSelectListener listener) {
        selectListener = listener;
    }

    /** Loads the next page of the given alarm type. */
    public void setData(final int type) {
        // A call made while a request is out, or after an empty page, is dropped rather than
        // queued, and its type is lost.
        if (loading || noMore) {
            return;
        }
        loading = true;
        // The page number is fixed here, so pageIndex only advances when this request's result
        // arrives.
        final int page = pageIndex + 1;
        new VTask<Object, List<CloudAlbumData>>() {
            @Override
            protected List<CloudAlbumData> doBackground(Object param) {
                // uuid is read when the query runs, so setUuid has to come before the first
                // setData.
                return new CloudAlbumDao().queryCloudAlbum(type, page, uuid);
            }

            @Override
            protected void doPost(List<CloudAlbumData> list) {
                loading = false;
                // A null result clears loading but leaves pageIndex and noMore unchanged, so the
                // next setData asks for the same page again.
                if (list == null) {
                    return;
                }
                pageIndex = page;
                // For example, if pages 1 and 2 return items and page 3 returns none, pageIndex
                // ends at 3 and noMore stops further loads.
                noMore = list.isEmpty();
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        };
    }

    /** Drops what was loaded so the next setData starts from the first page. */
    protected void reset() {
        // Leaves selectMode and the listeners as they are; only the paging state and the list are
        // cleared.
        items.clear();
        pageIndex = 0;
        noMore = false;
        adapter.notifyDataSetChanged();
    }

    private void open(CloudAlbumData data) {
        Context ctx = getContext();
        Intent intent;
        // resType 1 or 3 is passed to the preview as a front-camera image.
        boolean front = data.resType == 1 || data.resType == 3;
        // Clips always open the clip page, in or out of select mode; pictures open the tick page
        // only in select mode and the preview otherwise.
        if (isVideo(data)) {
            intent = new Intent(ctx, CloudAlbumVideoSelectActivity.class);
            intent.putExtra(CloudAlbumVideoSelectActivity.ITEM_ID, data.id);
            intent.putExtra(CloudAlbumVideoSelectActivity.IS_SELECT, data.isSelect);
            intent.putExtra(CloudAlbumVideoSelectActivity.VIDEO_URL, data.hdurl);
            intent.putExtra(CloudAlbumVideoSelectActivity.PIC_TIME, data.commitDate);
            intent.putExtra(CloudAlbumVideoSelectActivity.RES_TYPE, data.resType);
        } else if (selectMode) {
            intent = new Intent(ctx, CloudAlbumImageSelectActivity.class);
            intent.putExtra(CloudAlbumImageSelectActivity.ITEM_ID, data.id);
            intent.putExtra(CloudAlbumImageSelectActivity.IS_SELECT, data.isSelect);
            intent.putExtra(CloudAlbumImageSelectActivity.PIC_URL, data.hdurl);
            intent.putExtra(CloudAlbumImageSelectActivity.PIC_TIME, data.commitDate);
            intent.putExtra(CloudAlbumImageSelectActivity.RES_TYPE, data.resType);
        } else {
            intent = new Intent(ctx, CloudAlbumImagePreviewActivity.class);
            intent.putExtra(CloudAlbumImagePreviewActivity.REMOTE_PIC_ID, data.id);
            intent.putExtra(CloudAlbumImagePreviewActivity.REMOTE_PIC_PATH, data.hdurl);
            intent.putExtra(CloudAlbumImagePreviewActivity.REMOTE_PIC_DOWNLOAD_FLAG, data.isDownload);
            intent.putExtra(CloudAlbumImagePreviewActivity.LOCAL_PIC_URL, data.localUrl);
            intent.putExtra(CloudAlbumImagePreviewActivity.PIC_DATE, data.commitDate);
            intent.putExtra(CloudAlbumImagePreviewActivity.IS_FRONT_IMG, front);
            // The preview learns from the runtime type of this tab whether the item came from the
            // urgent tab.
            intent.putExtra(CloudAlbumImagePreviewActivity.ISFROM_URGENT_FILE, this instanceof CloudAlbumUrgentView);
            intent.putExtra(CloudAlbumImagePreviewActivity.DEVICE_BSSID, bssid);
        }
        ctx.startActivity(intent);
    }

    @Override
    public boolean msgArrival(int what, final Object obj) {
        // Every item with the deleted id is removed, and the new counts are then reported through
        // notifySelect.
        if (what == 2293763 && obj instanceof Long) {
            // an item deleted in the preview leaves the grid
            runOnUi(() -> {
                for (Iterator<CloudAlbumData> it = items.iterator(); it.hasNext(); ) {
                    if (it.next().id == (Long) obj) {
                        it.remove();
                    }
                }
                notifySelect();
            });
            return false;
        }
        // Any other message is ignored.
        if (what != 2293764) {
            return false;
        }
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // The object may be a CloudAlbumData or a CollectionsItem; any other type yields
                // id -1 and false, which changes only items whose id is -1.
                long id = obj instanceof CloudAlbumData ? ((CloudAlbumData) obj).id
                        : obj instanceof CollectionsItem ? ((CollectionsItem) obj).itemId : -1;
                boolean select = obj instanceof CloudAlbumData ? ((CloudAlbumData) obj).isSelect
                        : obj instanceof CollectionsItem && ((CollectionsItem) obj).isSelect;
                boolean mine = false;
                for (CloudAlbumData d : items) {
                    if (d.id == id) {
                        d.isSelect = select;
                        mine = true;
                    }
                }
                // only the tab holding the item answers: the other would end the select mode
                if (mine) {
                    notifySelect();
                }
            }
        });
        return false;
    }

    private void notifySelect() {
        adapter.notifyDataSetChanged();
        if (selectListener != null) {
            int n = getSelected().size();
            // The all-ticked flag needs at least one tick: with 30 items, 30 ticks give true,
            // while 0 items and 0 ticks give false.
            selectListener.selectNumCallBack(n, selectMode, n > 0 && n == items.size());
        }
    }

    /**
     * Built fresh on each call from the isSelect flags, whether or not select mode is on.
     */
    public List<CloudAlbumData> getSelected() {
        List<CloudAlbumData> list = new ArrayList<>();
        for (CloudAlbumData d : items) {
            if (d.isSelect) {
                list.add(d);
            }
        }
        return list;
    }

    public boolean getSelectMode() {
        return selectMode;
    }

    public void toSelectMode() {
        // Ticks made earlier are kept; only the mode and the report change.
        selectMode = true;
        notifySelect();
    }

    public void exitSelectMode() {
        selectMode = false;
        for (CloudAlbumData d : items) {
            d.isSelect = false;
        }
        notifySelect();
    }

    /**
     * Ticks only the items loaded so far; pages loaded later keep their own isSelect values.
     */
    public void toSelectAll() {
        for (CloudAlbumData d : items) {
            d.isSelect = true;
        }
        notifySelect();
    }

    public void cancelSelectAll() {
        for (CloudAlbumData d : items) {
            d.isSelect = false;
        }
        notifySelect();
    }

    @Override
    public void refreshUI() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        // One call drops both message registrations.
        AppLib.getInstance().localResMgr.unRegister(this);
    }

    /** Removes the view from its container and lets go of the listeners. */
    public void destoryView() {
        // Runnables already posted by msgArrival can still run afterwards, but notifySelect checks
        // for the null listener below.
        onDestroy();
        refreshListener = null;
        selectListener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private final class ThumbAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Cells are square at a third of the grid width; before layout the width is 0, so a
            // 240 px height is used instead.
            int size = parent.getWidth() / 3;
            image.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, size > 0 ? size : 240));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CloudAlbumData data = items.get(position);
            Glide.with(parent.getContext()).load(data.thumUrl).into(image);
            // The tint is set on every bind, so a recycled view that was ticked is reset to
            // transparent when its new item is not.
            image.setColorFilter(selectMode && data.isSelect ? Color.argb(0x80, 0, 0x90, 0xFF) : Color.TRANSPARENT);
            return image;
        }
    }
}
