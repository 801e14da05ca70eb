/*
 * Shows one single-choice settings list, chosen by an action code: time format, app storage quota
 * or distance unit. setParameter must supply the code before the activity is created, because
 * onActivityCreated builds the adapter in initViews, fills mAppParamList through the matching init
 * method, and only then attaches itemClickListener. The adapter keeps the checked row in
 * itemSelectedMap. Clicking an unchecked row applies that choice to the config, the time format or
 * the unit setting, then moves the check. Changes go out through onDataChangeCallback, and the
 * opening fragment is told when this view is destroyed.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.confmgr.service.ConfigMgr;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.model.DetailAppSdCardInfo;
import com.bririrex.app.sdk.common.VCallBack;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.framework.language.VTimeFormat;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.QuickClickUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.listview.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 传入一个actionCode,根据code不同初始化不同参数
 */
public class AppSettingParamFragment extends AbsTabFragment {
    private static final String TAG = "AppSettingParamFragment";

    private TextView mTvAppParamDes;//显示一些辅助文字说明
    /**
     * The adapter holds this same list, so rows added by the init methods appear once
     * notifyDataSetChanged runs.
     */
    private List<AbstractParam> mAppParamList = new ArrayList<>();
    private AppParamAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ConfigMgr mConfigMgr;
    //actionCode
    private int mActionCode;
    //可用空间实体类
    private DetailAppSdCardInfo mSdCardInfo;
    /**
     * Told through onSubFragmentClosed when this view is destroyed; it may be null.
     */
    private AbsFragment fromFragment;
    /**
     * Invoked with null after a storage or unit change so the caller can refresh; it may be null.
     */
    private VCallBack onDataChangeCallback;

    //时间格式
    public static final int TIME_FORMAT = 2;
    //可用空间
    public static final int AVAILABLE_SPACE = 4;
    //里程单位
    public static final int UNIT_PARMAS = 8;

    /**
     * Returns null when mActionCode matches none of the three codes, for example when setParameter
     * was never called and the code is still 0.
     */
    @Override
    public String getTitle() {
        switch (mActionCode) {
            case TIME_FORMAT:
                return getStrings(R.string.setting_lable_time_format);
            case AVAILABLE_SPACE:
                return getStrings(R.string.app_setting_available_space);
            case UNIT_PARMAS:
                return getStrings(R.string.setting_unit_param);
        }
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first, because it creates mAdapter, which the init methods in
        // initData fill and select on.
        initViews();
        initData();
        mAdapter.setOnItemClickListener(itemClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fetched here so it is ready before initData reads config.appStorageSize in
        // onActivityCreated.
        mConfigMgr = AppLib.getInstance().configMgr;
        View rootView = inflater.inflate(R.layout.fragment_app_setting_param, container, false);
        mTvAppParamDes = (TextView) rootView.findViewById(R.id.tv_app_param_des);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.app_setting_recycler_view);
        return rootView;
    }

    @Override
    public void tabFragmentAppear(boolean visible) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fromFragment != null) {
            fromFragment.onSubFragmentClosed();
        }
    }

    /**
     * Must be called before the fragment reaches onActivityCreated. The code chosen here decides
     * the title, the rows and how clicks are handled.
     */
    public void setParameter(int actionCode, AbsFragment fromFragment, VCallBack onDataChangeCallback) {
        this.mActionCode = actionCode;
        this.fromFragment = fromFragment;
        this.onDataChangeCallback = onDataChangeCallback;
    }

    private void initViews() {
        mAdapter = new AppParamAdapter(activity, mAppParamList, mActionCode);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, R.drawable.list_view_divider_padding_line));
        mRecyclerView.setAdapter(mAdapter);
        // Only the storage screen sets and shows the explanatory text. For the other codes the
        // view keeps its layout visibility.
        if (mActionCode == AVAILABLE_SPACE) {
            mTvAppParamDes.setVisibility(View.VISIBLE);
            mTvAppParamDes.setText(getStrings(R.string.available_space_des));
        }
    }

    private void initData() {
        // An unknown code adds no rows and leaves the list empty.
        switch (mActionCode) {
            case TIME_FORMAT:
                initTimeFormat();
                break;
            case AVAILABLE_SPACE:
                initAvailableSpace();
                break;
            case UNIT_PARMAS:
                initUnitParams();
                break;
        }
    }

    AppParamAdapter.OnItemClickListener itemClickListener = new AppParamAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // A click on the row that is already checked does nothing. This also protects
            // selectItem, which writes true and then false and would leave the row unchecked if
            // position equalled lastSelectedPosition.
            if (mAdapter.itemSelectedMap.get(position)) {
                return;
            }
            switch (mActionCode) {
                case AVAILABLE_SPACE:
                    if (!QuickClickUtils.isClickable()) {
                        return;
                    }
                    AbstractParam abstractParam = mAdapter.getItem(position);
                    if (abstractParam instanceof AvailableParam) {
                        AvailableParam availableParam = (AvailableParam) abstractParam;
                        long freeSize = mSdCardInfo.getFreeSize();
                        VLog.v(TAG, "sdcard free size = " + Formatter.formatFileSize(getContext(), freeSize));
                        // storageSize is in megabytes, and multiplying by 1024L twice turns it
                        // into bytes using long arithmetic, e.g. 512 becomes 536870912. The quota
                        // is accepted only if the card has strictly more free bytes than that.
                        if (freeSize > availableParam.storageSize * 1024L * 1024L) {
                            // The new quota is saved and the download manager started before the
                            // row is checked and the caller notified.
                            mConfigMgr.config.appStorageSize = availableParam.storageSize;
                            mConfigMgr.configDao.update(mConfigMgr.config);
                            AppLib.getInstance().localResMgr.downMgr.start(null);
                            mAdapter.selectItem(position);
                            if (onDataChangeCallback != null) {
                                VLog.v(TAG, "find the AppStorageFragment to updateViews");
                                onDataChangeCallback.callBack(null);
                            }
                        } else {
                            // A rejected quota leaves both the config and the checked row
                            // unchanged.
                            VToast.makeShort(R.string.strorage_not_enough_download_forbid);
                        }
                    }
                    break;
                case TIME_FORMAT:
                    TimeFormatParam timeFormatParam = (TimeFormatParam) mAdapter.getItem(position);
                    // Row 0 is the automatic entry, so it passes null instead of its pattern.
                    boolean success = VTimeFormat.setDefault(position == 0 ? null : timeFormatParam.pattern);
                    if (success) {
                        // 通知时间格式已变更
                        LanguageMgr.getInstance().notifyMessage(65538, VTimeFormat.getCurrent());
                        mAdapter.selectItem(position);
                    } else {
                        // On failure the row is rebound, so its checkbox shows itemSelectedMap
                        // again and the previous choice stays checked.
                        mAdapter.notifyItemChanged(position);
                    }
                    break;
                case UNIT_PARMAS:
                    mAdapter.selectItem(position);
                    // The row index is stored as the unit index, so the row order in
                    // initUnitParams (metric first, then English) defines the mapping.
                    GlobalConfig.setIndexUnit(position);
                    if (onDataChangeCallback != null) {
                        VLog.v(TAG, "find the UNIT_PARAMS to initUnitParams");
                        onDataChangeCallback.callBack(null);
                    }

                    // 同步公英制配置给设备
                    final Device device = AppLib.getInstance().devMgr.getCurConnectDev();
                    // The device sync runs in the background, and only when a connected device
                    // supports more than one length unit.
                    if (device != null && device.isConnected && GlobalConfig.isSupportMulticLengthUnit()) {
                        SystemUtils.asyncTaskExec(new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                AppLib.getInstance().devMgr.synUnit2Device(device);
                                return null;
                            }
                        });
                    }
                    break;
            }

        }
    };

    private void initTimeFormat() {
        List<String> timeFormats;
        String selectLan = LanguageMgr.getAppLanStr();
        // When the app language is Russian, a separate pattern list is used.
        if (!selectLan.equals("ru_RU")) {
            timeFormats = VTimeFormat.getFulls();
        } else {
            timeFormats = VTimeFormat.getFullsRu();
        }
        String autoStr = getStrings(R.string.setting_other_auto_time_format);
        // Puts the automatic entry at index 0 and shifts every pattern down by one, which is why
        // row 0 is treated specially in titles, selection and clicks.
        timeFormats.add(0, autoStr);
        for (int i = 0; i < timeFormats.size(); i++) {
            TimeFormatParam timeFormatParam = new TimeFormatParam();
            // Each pattern row is titled with the current time rendered in that pattern, so the
            // user sees an example rather than the pattern text.
            timeFormatParam.title = (i == 0 ? timeFormats.get(0) : TimeUtils.format(System.currentTimeMillis(),
                    timeFormats.get(i), true));
            timeFormatParam.pattern = timeFormats.get(i);
            mAppParamList.add(timeFormatParam);
        }
        // If the saved format is not found (-1) or matches the automatic entry, row 0 is checked.
        int location = timeFormats.indexOf(VTimeFormat.getUserFull());
        if (location <= 0) {
            location = 0;
        }
        mAdapter.setSelected(location);
        mAdapter.notifyDataSetChanged();
    }

    //初始化可用空间
    private void initAvailableSpace() {
        String[] availableSelects = getRes().getStringArray(R.array.app_storage_available_space);
        int initCheckedPosition = 0;

        for (int i = 0; i < availableSelects.length; i++) {
            String spaceStr = availableSelects[i];
            AvailableParam availableParam = new AvailableParam();
            // The first four entries are titled in megabytes. Later ones take their first
            // character plus GB, e.g. an entry of 2048 would read "2 GB", while storageSize keeps
            // the full megabyte value.
            if (i <= 3) {
                availableParam.title = spaceStr + " MB";
                availableParam.storageSize = Integer.valueOf(spaceStr);
            } else {
                availableParam.title = spaceStr.substring(0, 1) + " GB";
                availableParam.storageSize = Integer.valueOf(spaceStr);
            }
            mAppParamList.add(availableParam);

            // The row whose value equals the saved quota is checked at first; if none matches, row
            // 0 stays checked.
            if (mConfigMgr.config.appStorageSize == Integer.valueOf(spaceStr)) {
                initCheckedPosition = i;
            }
        }
        // Set up once here for the free-size check in the click handler, with remainSize set to
        // the current quota in bytes.
        mSdCardInfo = new DetailAppSdCardInfo();
        mSdCardInfo.isArriveDoorsill(mConfigMgr.config.appStorageSize);
        mSdCardInfo.updateResSize();
        mSdCardInfo.remainSize = (long) mConfigMgr.config.appStorageSize * 1024 * 1024;
        mAdapter.setSelected(initCheckedPosition);
        mAdapter.notifyDataSetChanged();
    }

    private void initUnitParams() {
        mAppParamList.add(new AbstractParam(getStrings(R.string.setting_unit_metric)));
        mAppParamList.add(new AbstractParam(getStrings(R.string.setting_unit_english)));
        // The stored index picks the initial row, with 0 for metric and 1 for English as added
        // above.
        mAdapter.setSelected(GlobalConfig.getIndexMetric());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * app 配置参数 实体类
     */
    private static class AbstractParam {
        /**
         * Text shown in the row. Subclasses add the value that the click handler applies.
         */
        String title;

        public AbstractParam(String title) {
            this.title = title;
        }

        public AbstractParam() {
        }
    }

    private static class AvailableParam extends AbstractParam {
        /**
         * Quota in megabytes, parsed from the resource array entry.
         */
        int storageSize;
    }

    private static class TimeFormatParam extends AbstractParam {
        /**
         * Pattern passed to VTimeFormat.setDefault. In row 0 it holds the automatic label, and the
         * click handler passes null instead.
         */
        String pattern;
    }

    /**
     * Binds each AbstractParam to a row with a title and a checkbox. The check state lives in
     * itemSelectedMap, not in the items.
     */
    private static final class AppParamAdapter extends RecyclerView.Adapter<AppParamAdapter.BaseAppParamViewHolder> {
        private List<AbstractParam> appParamList;
        private LayoutInflater inflater;
        private int actionCode;
        private OnItemClickListener onItemClickListener;
        /**
         * A row missing from the map reads as false, which means unchecked.
         */
        private SparseBooleanArray itemSelectedMap = new SparseBooleanArray();
        private int lastSelectedPosition = 0;

        AppParamAdapter(Context mContext, List<AbstractParam> appParamList, int actionCode) {
            this.appParamList = appParamList;
            this.actionCode = actionCode;
            inflater = LayoutInflater.from(mContext);
        }

        private AbstractParam getItem(int position) {
            return appParamList.get(position);
        }

        /**
         * Used for the initial selection. It marks the row and records it, but neither unchecks
         * other rows nor notifies, so callers follow it with notifyDataSetChanged.
         */
        void setSelected(int position) {
            itemSelectedMap.put(position, true);
            lastSelectedPosition = position;
        }

        /**
         * Sets the new row before clearing the old one, then rebinds both rows so their checkboxes
         * redraw.
         */
        void selectItem(int position) {
            itemSelectedMap.put(position, true);
            itemSelectedMap.put(lastSelectedPosition, false);
            notifyItemChanged(position);
            notifyItemChanged(lastSelectedPosition);
            lastSelectedPosition = position;
        }

        @Override
        public int getItemCount() {
            return appParamList.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(BaseAppParamViewHolder holder, int position) {
            AbstractParam param = getItem(position);
            holder.titleView.setText(param.title);
            holder.checkBox.setChecked(itemSelectedMap.get(position));
        }

        @Override
        public BaseAppParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppParamViewHolder(inflater.inflate(R.layout.app_setting_param_list_item, parent, false));
        }

        interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        /**
         * A click on a row's view is passed to onItemClickListener with the holder's current
         * adapter position. Nothing happens if no listener is set.
         */
        abstract class BaseAppParamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView titleView;
            CheckBox checkBox;

            BaseAppParamViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_param_title);
                checkBox = (CheckBox) itemView.findViewById(R.id.cb_change_param);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }

        }

        private class AppParamViewHolder extends BaseAppParamViewHolder {

            AppParamViewHolder(View itemView) {
                super(itemView);
            }

        }
    }
}
