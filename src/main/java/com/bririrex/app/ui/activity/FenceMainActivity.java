/*
 * Lists the fences stored for one device, identified by the "extra_uuid" intent extra, and lets
 * the user enable, disable, add or edit them. Once internet availability is reported, the fences
 * are queried from the DAO on a background task, sorted by descending id and handed to the
 * adapter. Each row's switch flips the sign of triggerMode and saves it, undoing the change if the
 * save fails. Tapping a row or the add button puts the fence to edit, or null, in the DAO's shared
 * cuuentEditFence field before opening the edit screen, and a RESULT_OK return reloads the list.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devnet.dao.FenceDao;
import com.bririrex.app.sdk.bz.devnet.model.Fence;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.util.PermissionUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FenceMainActivity extends InternetNeedActivity {

    private static final String TAG = "FenceMainActivity";
    /**
     * Tags edit-screen launches so onActivityResult reloads only for that screen.
     */
    private static final int REQUEST_CODE = 10088;
    /**
     * Replaced wholesale in doPost rather than mutated; the adapter reads it directly for counts
     * and items.
     */
    private List<Fence> fenceList = new ArrayList<>();
    private FenceAdpder adpder;
    private FenceDao fenceDao;
    private String uuid;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.fence_title_main);
        listView = new ListView(this);
        // The header layout holds both buttons; setContentView must run before initView so its
        // findViewById calls can reach them.
        listView.addHeaderView(VViewInflate.inflate(R.layout.activity_fence_main, null));
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setBackgroundColor(getResources().getColor(R.color.white_full));
        listView.setScrollbarFadingEnabled(false);
        listView.setScrollBarSize(0);
        setContentView(listView);
        // The availability answer arrives in onInternetResult, which performs the query.
        requestInternet(true);
        initView();
        initData();
    }

    private void initData(){
        fenceDao = AppLib.getInstance().devnetMgr.fenceDao;
        uuid = getIntent().getStringExtra("extra_uuid");
    }

    private void initView() {
        findViewById(R.id.tv_bind_weixin).setOnClickListener(clickListener);
        findViewById(R.id.tv_add_fence).setOnClickListener(clickListener);
        // The WeChat binding entry is hidden whenever GlobalConfig.isGooglePublish is set.
        ViewUtils.fillVisibleOrGone(!GlobalConfig.isGooglePublish, findViewById(R.id.tv_bind_weixin));
        adpder = new FenceAdpder();
        listView.setAdapter(adpder);
    }

    @Override
    protected void onInternetResult(boolean available) {
        // Without a connection the screen cannot load fences, so it shows an error and closes.
        if (!available) {
            VToast.makeShort(R.string.svr_network_err);
            finish();
            return;
        }
        //查询所有围栏设置
        new VTask<Object, List<Fence>>() {

            @Override
            protected List<Fence> doBackground(Object param) {
                List<Fence> fences = fenceDao.query(uuid);
                //降序排列
                if (fences != null && !fences.isEmpty()) {
                    Collections.sort(fences, new Comparator<Fence>() {

                        @Override
                        public int compare(Fence lhs, Fence rhs) {
                            // Arguments are swapped to sort descending, e.g. ids 3, 7, 5 become 7,
                            // 5, 3; Long.compare avoids the overflow a subtraction could hit.
                            return Long.compare(rhs.id, lhs.id);
                        }
                    });
                }
                return fences;
            }

            @Override
            protected void doPost(List<Fence> fences) {
                // The activity may have closed while the query ran, so the UI is left alone.
                if (isFinishing()) {
                    return;
                }
                // A null result is treated as a failure and closes the screen, while an empty list
                // just shows no rows.
                if (fences == null) {
                    VToast.makeShort(R.string.svr_network_err);
                    finish();
                    return;
                }
                if (fenceList.size() != fences.size()) {
                    adpder.notifyDataSetInvalidated();
                }
                fenceList = fences;
                adpder.notifyDataSetChanged();
            }
        };
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_bind_weixin) {
                Intent intent = new Intent(getContext(), WechatServiceBindActivity.class);
                startActivity(intent);
            } else if (v.getId() == R.id.tv_add_fence) {
                PermissionUtils.requestLocationPermission(FenceMainActivity.this, () -> {
                    // Clears the shared edit target that a row tap would otherwise set to the
                    // tapped fence.
                    fenceDao.cuuentEditFence = null;
                    Intent intent = new Intent(getContext(), FenceEditActivity.class);
                    intent.putExtra("extra_uuid", uuid);
                    startActivityForResult(intent, REQUEST_CODE);
                    return null;
                });
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit leaves the current list untouched.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            onInternetResult(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    class FenceAdpder extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        @Override
        public int getCount() {
            return fenceList.size();
        }

        @Override
        public Fence getItem(int position) {
            return fenceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the row position, not the fence id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View v;
            // Listeners and tags are attached only when a view is first inflated; recycled views
            // reuse their holder, and holder.position is rewritten on every bind so handlers find
            // the current item.
            if (convertView == null) {
                holder = new Holder();
                v = VViewInflate.inflate(R.layout.fence_listitem_view, null);
                v.setTag(holder);
                holder.itemView = v;
                holder.nameView = v.findViewById(R.id.tv_fence_name);
                holder.labelView = v.findViewById(R.id.tv_fence_lable);
                holder.switchView = v.findViewById(R.id.fence_switch);
                holder.switchView.setTag(holder);
                v.setOnClickListener(this);
                holder.switchView.setOnCheckedChangeListener(this);
            } else {
                v = convertView;
                holder = (Holder) v.getTag();
            }
            Fence item = getItem(position);
            holder.position = position;
            holder.nameView.setText(item.name);
            // An id below 1 marks a fence that is not yet set up, so it gets a placeholder label
            // and an unchecked switch.
            if (item.id < 1) {
                holder.labelView.setText(R.string.fence_tag_unsetting);
                holder.switchView.setChecked(false);
            } else {
                StringBuilder labelTextBuilder = new StringBuilder();
                //地址信息
                String line = item.getLocation();
                if (StringUtils.isEmpty(line)) {
                    labelTextBuilder.append(getString(R.string.comm_unknown));
                } else if (line.length() > 8) {
                    labelTextBuilder.append(line.substring(0, 8));
                    labelTextBuilder.append("...");
                } else {
                    labelTextBuilder.append(line);
                }
                labelTextBuilder.append(", ");
                //半径
                if (item.getRadius() < 1000) {
                    labelTextBuilder.append(item.getRadius());
                    labelTextBuilder.append("m");
                } else {
                    labelTextBuilder.append(item.getRadius() / 1000);
                    labelTextBuilder.append("km");
                }
                labelTextBuilder.append(", ");
                //提醒方式
                if (Math.abs(item.triggerMode) == 3) {
                    labelTextBuilder.append(getString(R.string.fence_lable_notify_drive_in));
                } else {
                    labelTextBuilder.append(getString(R.string.fence_lable_notify_drive_out));
                }
                holder.labelView.setText(labelTextBuilder);
                // Positive means enabled. Calling setChecked here can fire onCheckedChanged, but
                // onClick then finds the switch already matches the item and does not save.
                holder.switchView.setChecked(item.triggerMode > 0 ? true : false);
            }
            return v;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Switch changes take the same path as row taps; the switch's tag is the holder, so
            // onClick can resolve the item from either view.
            onClick(buttonView);
        }

        @Override
        public void onClick(View v) {
            Holder holder = (Holder) v.getTag();
            Fence item = getItem(holder.position);
            // A row tap falls through to the editor. A switch on a configured fence saves only
            // when its state differs from the item. A switch on an unconfigured fence opens the
            // editor only when turned on.
            if (v != holder.switchView || item.id >= 1) {
                if (v == holder.switchView) {
                    //再次确认数据
                    if (holder.switchView.isChecked() != (item.triggerMode > 0 ? true : false)) {
                        switchFence(holder, item);
                    }
                    return;
                }
            } else {
                if (!holder.switchView.isChecked()) {
                    return;
                }
            }
            PermissionUtils.requestLocationPermission(FenceMainActivity.this, () -> {
                fenceDao.cuuentEditFence = item;
                Intent intent = new Intent(getContext(), FenceEditActivity.class);
                intent.putExtra("extra_uuid", uuid);
                startActivityForResult(intent, REQUEST_CODE);
                return null;
            });
        }

        //切换围栏状态
        private void switchFence(Holder holder, Fence item) {
            new VTask() {
                // Kept before negation so the item and the switch can be restored if the save
                // fails.
                int oldTriggerMode = item.triggerMode;
                boolean succeeded = false;

                @Override
                protected Object doBackground(Object param) {
                    // Negation flips enabled state but keeps the mode, e.g. 3 becomes -3. An
                    // update result of 0 counts as success.
                    item.triggerMode = -oldTriggerMode;
                    int result = fenceDao.update(item, false);
                    succeeded = result==0?true:false;
                    return null;
                }

                @Override
                protected void doPost(Object param) {
                    // After a revert the switch again matches the item, so the onCheckedChanged it
                    // triggers does not start another save.
                    if (!succeeded) {
                        item.triggerMode = oldTriggerMode;
                        holder.switchView.setChecked(oldTriggerMode > 0);
                    }
                }
            };
        }
    }

    /**
     * Set as the tag of both the row view and its switch, so either click source maps back to one
     * position.
     */
    class Holder {
        int position;
        View itemView;
        TextView nameView;
        TextView labelView;
        SwitchButton switchView;
    }
}
