/*
 * Builds its rows in code from the device's params: init stores the device and refresh rebuilds
 * everything, with one header per non-empty list and one row per resolution. A row counts as
 * current when its setting content equals that of params.getRideResolution(), and that check also
 * sets each item's check flag, which the tap handler reads. Tapping a row that isn't current hands
 * the save to a VRunnable; only on success are params.resCurLvl and the list updated.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.model.GeneralParam;
import com.bririrex.app.sdk.bz.devmgr.model.RidingResolution;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.VRunnable;

import java.util.List;

/**
 * The resolution choices of a riding camera, the wide-angle ones and then the narrow ones, with
 * the current one ticked. Choosing another saves it to the camera (res_cur_lvl); the tick moves
 * when the camera accepts it.
 */
public class RidingResolutionView extends LinearLayout {
    private static final String TAG = "RidingResolutionView";
    private static final String KEY_RES_CUR_LVL = "res_cur_lvl";
    private Device device;

    public RidingResolutionView(Context context) {
        this(context, null);
    }

    public RidingResolutionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(Device device) {
        this.device = device;
        refresh();
    }

    private void refresh() {
        // Cleared first so repeated refreshes replace the rows rather than append to them; with no
        // device or params the view stays empty.
        removeAllViews();
        if (device == null || device.params == null) {
            return;
        }
        RidingResolution current = device.params.getRideResolution();
        addGroup("Wide angle", device.params.ridingResolutionWidthList, current);
        addGroup("Narrow angle", device.params.ridingResolutionNarrowList, current);
    }

    private void addGroup(String title, List<RidingResolution> list, RidingResolution current) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        TextView header = new TextView(getContext());
        header.setText(title);
        header.setTextColor(0xFF999999);
        header.setPadding(pad, pad, pad, pad / 2);
        addView(header);
        for (RidingResolution r : list) {
            // A null setting content on either side never matches, so no row is ticked when the
            // current resolution is unknown.
            boolean checked = current != null && r.getSettingContent() != null
                    && r.getSettingContent().equals(current.getSettingContent());
            r.setCheck(checked);
            TextView row = new TextView(getContext());
            row.setText(r.getTitle() + (checked ? "  \u2713" : ""));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                // Taps on the ticked row do nothing, so no save is sent for the value already in
                // use.
                if (!r.isCheck()) {
                    save(r);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void save(final RidingResolution r) {
        // Captures the device at tap time, so a later init with another device does not change
        // where this save goes.
        final Device dev = device;
        new VRunnable(TAG) {
            @Override
            public void vrun() {
                int result = AppLib.getInstance().devMgr.generalSaveParams(dev, new GeneralParam(KEY_RES_CUR_LVL, r.getSettingContent())).faultNo;
                VLog.v(TAG, "save ride resolution " + r.getSettingContent() + " result:" + result);
                // A faultNo of 0 counts as success; on any other result nothing changes and the
                // old tick stays.
                if (result == 0) {
                    dev.params.resCurLvl = r.getSettingContent();
                    // refresh rebuilds views, so it is posted back to the view's UI thread rather
                    // than called here.
                    post(RidingResolutionView.this::refresh);
                }
            }
        }.start();
    }
}
