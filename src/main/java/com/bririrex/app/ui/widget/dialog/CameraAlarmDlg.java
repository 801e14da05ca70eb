/*
 * Pops up at the top of the screen with a short list of user messages, showing at most the first
 * two of the batch passed in. The inner adapter lays out each row according to the message's type:
 * collisions, high temperature, low voltage, SIM events, after-sale notices, cloud notices and
 * data-plan notices. Tapping any row or the scan-more text opens the message list activity and
 * dismisses the dialog. show passes timeOut to VDialog's timed show and makes the dialog
 * cancelable, including by an outside touch. Dismissing also clears the list the caller passed in.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.util.PositionUtil;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.utils.GpsUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.SimCardActivateMsgDetail;
import com.bririrex.app.ui.usermsg.ui.UsermsgListActivity;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshAndSwipeMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息弹出框
 */
public class CameraAlarmDlg extends VDialog implements View.OnClickListener {
    private PullToRefreshAndSwipeMenu msgLv;
    private TextView scanMoreTv;
    private View viewDialog;
    private Context context;
    /**
     * This is the caller's list, kept by reference so that dismiss can clear it.
     */
    private List<UserMsg> msgs;
    private MsgAdapter adapter;
    /**
     * A capped copy of msgs that backs the adapter; dismiss does not clear it.
     */
    private List<UserMsg> msgforAdapter = new ArrayList<UserMsg>();
    /**
     * The cap applies in two places: when msgforAdapter is filled and in getCount.
     */
    private int showMaxNum = 2;
    /** 自动关闭的时间 ***/
    private int timeOut = 5;

    public CameraAlarmDlg(Context context, List<UserMsg> msgs) {
        super(context, "camera_alarm_dlg");
        // A null msgs list throws here, before anything else is built.
        VLog.d("VDialog", msgs.toString());
        this.context = context;
        this.msgs = msgs;
        // Fills msgforAdapter before the adapter is created and bound below.
        initMsgsAdapter();
        Window win = getWindow();
        win.setGravity(Gravity.TOP);
        win.setWindowAnimations(R.style.dialog_style);
        viewDialog = getLayoutInflater().inflate(R.layout.camera_alarm_dlg, null);
        msgLv = viewDialog.findViewById(R.id.msg_lv);
        scanMoreTv = viewDialog.findViewById(R.id.scan_more);
        scanMoreTv.setOnClickListener(this);
        DisplayMetrics displayMetrics = DisplayUtils.getDisplaySize(context);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeigh = displayMetrics.heightPixels;
        // In portrait the dialog takes the exact screen width; in landscape it matches the parent.
        // In both cases the height wraps the content.
        if (screenWidth < screenHeigh) {
            setViewLayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setViewLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        adapter = new MsgAdapter(context, msgforAdapter);
        msgLv.setAdapter(adapter);
        msgLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoPushMsgShowActivity();
            }
        });
    }

    private void gotoPushMsgShowActivity() {
        Intent it = new Intent(getContext(), UsermsgListActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if the list activity is already in the task, the
        // activities above it are closed instead of a second copy being stacked.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(it);
        dismiss();
    }

    /**
     * Copies in order and stops at showMaxNum: 5 messages copy the first 2, and 1 message copies
     * just that one.
     */
    private void initMsgsAdapter() {
        int size = msgs.size();
        for (int i = 0; i < size; i++) {
            if (i >= showMaxNum)
                break;
            msgforAdapter.add(msgs.get(i));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Empties the list the constructor received, so a caller that keeps that list sees it
        // cleared after dismissal.
        msgs.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.scan_more:
            gotoPushMsgShowActivity();
            break;
        default:
            break;
        }
    }

    /**
     * The first argument is used directly as the dialog width, which may be a pixel count or a
     * LayoutParams constant.
     */
    public void setViewLayoutParams(int windowWidth, int dialogHeight) {
        int dialogWidth = windowWidth;
        setContentView(viewDialog, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    @Override
    public void show() {
        super.show(timeOut);
        // Set after the timed show, so it applies to the shown dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private class MsgAdapter extends BaseAdapter {
        private Context context;
        private List<UserMsg> msgs;

        public MsgAdapter(Context context, List<UserMsg> msgs) {
            super();
            this.msgs = msgs;
            this.context = context;
        }

        @Override
        public int getCount() {
            // Caps the count again, so 3 entries report 2 rows.
            return (msgs.size() > showMaxNum) ? showMaxNum : msgs.size();
        }

        @Override
        public Object getItem(int position) {
            return msgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the message id as the row id.
            return msgs.get(position).getMsgId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: child views are looked up once per inflated row and then
            // cached in its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.camera_alarm_msg_item, null);
                holder = new ViewHolder();
                holder.thumbImage = convertView.findViewById(R.id.msg_thumb_img_iv);
                holder.locationText = convertView.findViewById(R.id.msg_location_tv);
                holder.timeText = convertView.findViewById(R.id.msg_time_tv);
                holder.titleText = convertView.findViewById(R.id.msg_title);
                holder.tipText = convertView.findViewById(R.id.msg_tip_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ViewHolder viewHolder = holder;
            UserMsg msg = msgs.get(position);
            // Hidden by default on every bind because rows are recycled; only the SIM activation
            // branch shows it again.
            holder.tipText.setVisibility(View.GONE);
            if (msg.getType() == BaseMsgDetail.TYPE_DEVICE_EVENT_COLLISION) {
                holder.titleText.setText(context.getString(R.string.g4_dev_collide_alarm));
                holder.locationText.setVisibility(View.VISIBLE);
                JSONObject detail = null;
                // Malformed or missing detail falls back to an empty JSONObject, so the opt
                // lookups below return their defaults instead of throwing.
                try {
                    detail = new JSONObject(msg.getDetail());
                } catch (Exception e) {
                    detail = new JSONObject();
                }
                holder.thumbImage.setImageResource(R.drawable.icon_collide_warn);
                holder.timeText.setText(
                        context.getString(R.string.camera_alarm_time_tip) + TimeUtils.formatFull(detail.optLong("crashTime"), true));
                // A coordinate that is exactly zero skips the address lookup, and the location
                // text is left unchanged.
                if (detail.optDouble("latitude") != 0 && detail.optDouble("longitude") != 0) {
                    // Turns the latitude and longitude strings into a two-element array; index 0
                    // is read as latitude and index 1 as longitude below.
                    final double[] location = PositionUtil.format(
                            new String[] { String.valueOf(detail.optDouble("latitude")), String.valueOf(detail.optDouble("longitude")) },
                            new double[2]);
                    // Resolves the coordinates to an address with GpsUtils.transLocation and
                    // writes it into the captured holder in doPost. The holder is captured through
                    // the final viewHolder variable. A null result leaves the location text as it
                    // was.
                    new VTask<Void, VLocationInfo>() {

                        @Override
                        protected VLocationInfo doBackground(Void param) {
                            VLocationInfo info = GpsUtils.transLocation(new VLatLng(location[0], location[1], 0));
                            return info;
                        }

                        @Override
                        protected void doPost(VLocationInfo result) {
                            if (result != null) {
                                viewHolder.locationText.setText(context.getString(R.string.camera_alarm_location_tip) + result.getAddress());
                            }
                        }
                    };
                }
            } else if (msg.getType() == BaseMsgDetail.TYPE_DEVICE_EVENT_HIGH_TEMPERATURE) {
                holder.thumbImage.setImageResource(R.drawable.ic_device_high_temperature);
                holder.locationText.setVisibility(View.GONE);
                holder.titleText.setText(context.getString(R.string.g4_dev_high_temperature_alarm));
                holder.timeText.setText(context.getString(R.string.camera_alarm_time_tip) + TimeUtils.formatFull(msg.getTime(), true));
            } else if (msg.getType() == BaseMsgDetail.TYPE_DEVICE_EVENT_LOW_VOLTAGE) {
                holder.thumbImage.setImageResource(R.drawable.ic_msg_camera_alarm);
                holder.locationText.setVisibility(View.GONE);
                holder.titleText.setText(context.getString(R.string.g4_dev_low_voltate_alarm));
                holder.timeText.setText(context.getString(R.string.camera_alarm_time_tip) + TimeUtils.formatFull(msg.getTime(), true));
                // Besides filling the row, binding a low-voltage message sends a notification
                // through devnetMgr, and this happens each time the row is bound.
                AppLib.getInstance().devnetMgr.notifyMessage(2228226, null);
            } else if (msg.getType() == BaseMsgDetail.TYPE_SIM_CARD_ACTIVATE) {
                JSONObject json_data;
                try {
                    json_data = new JSONObject(msg.getDetail());
                } catch (Exception e) {
                    json_data = new JSONObject();
                }
                // Only an eventType equal to the activation constant counts as activation; any
                // other value, including a missing one, renders as a card change.
                boolean isSimActivate = (json_data.optInt("eventType") == SimCardActivateMsgDetail.MSG_TYPE_SIM_ACTIVATE);
                holder.thumbImage.setImageResource(isSimActivate ? R.drawable.sim_activate : R.drawable.sim_card_change);
                holder.locationText.setVisibility(View.GONE);
                holder.titleText.setText(context.getString(isSimActivate ? R.string.sim_activated : R.string.sim_card_change));
                holder.tipText.setVisibility(View.VISIBLE);
                holder.tipText.setText(context.getString(isSimActivate ? R.string.sim_activated_tip : R.string.sim_change_tip));
                holder.timeText.setText(context.getString(R.string.camera_alarm_time_tip) + TimeUtils.formatFull(msg.getTime(), true));
            } else if (msg.getType() == BaseMsgDetail.TYPE_QUALITY_AFTER_SALE) {
                holder.thumbImage.setImageResource(R.drawable.ic_sale_after);
                holder.locationText.setVisibility(View.VISIBLE);
                holder.titleText.setText(msg.getTitle());
                // The message content is inserted into the repair description format string.
                holder.locationText.setText(String.format(context.getString(R.string.title_repair_msg_desc), msg.getContent()));
                holder.timeText.setText(context.getString(R.string.camera_alarm_time_tip) + TimeUtils.formatFull(msg.getTime(), true));
            } else if (msg.getType() == BaseMsgDetail.TYPE_DEVICE_CLOUD_FAILARMY) {
                holder.thumbImage.setImageResource(R.drawable.ic_cloud_collections_msg_push);
                holder.locationText.setVisibility(View.GONE);
                holder.titleText.setText(context.getString(R.string.title_cloud_collections_msg_push));
                holder.timeText.setText(context.getString(R.string.camera_alarm_time_tip) + TimeUtils.formatFull(msg.getTime(), true));
            }else if(msg.getType() == BaseMsgDetail.TYPE_SIM_FLOW_USEUP){
            	holder.locationText.setVisibility(View.GONE);
            	holder.thumbImage.setImageResource(R.drawable.ic_sim_low_network_flow);
            	holder.titleText.setText(msg.getTitle());
            	holder.timeText.setText(context.getString(R.string.camera_alarm_time_tip) + TimeUtils.formatFull(msg.getTime(), true));
            }else if (msg.getType() == BaseMsgDetail.TYPE_SIM_CARD_DELIVER){
                holder.thumbImage.setImageResource(R.drawable.ic_repair_new_msg);
                holder.locationText.setVisibility(View.GONE);
                holder.titleText.setText(msg.getTitle());
                holder.timeText.setText(context.getString(R.string.camera_alarm_time_tip) + TimeUtils.formatFull(msg.getTime(), true));
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child views so getView can skip repeated findViewById calls on recycled rows.
     */
    private static class ViewHolder {
        VNetworkImageView thumbImage;
        TextView locationText;
        TextView timeText;
        TextView titleText;
        TextView tipText;
    }
}
