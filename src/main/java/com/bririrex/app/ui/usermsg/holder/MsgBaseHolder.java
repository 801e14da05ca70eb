/*
 * Binds one user message to a message item view by filling a fixed set of child views. The
 * constructor looks up every child view, hides the optional ones and zeroes the margins of the
 * public block. updateViewContent parses the message's JSON detail into a type-specific
 * BaseMsgDetail, hides the optional views again, sets read state, title and time, and then passes
 * this holder to the detail's updateView. Most setters make a view visible and set its content in
 * one step, so any view a detail never touches stays hidden. The userMsg and baseMsgDetail fields
 * hold the message currently bound, and getAddress's background task compares against userMsg
 * before writing back to the views.
 */
package com.bririrex.app.ui.usermsg.holder;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import com.bumptech.glide.Glide;
import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.util.PositionUtil;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.IBaseViewHolder;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.utils.GpsUtils;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.RemoteUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.bean.VItemTask;
import com.bririrex.app.ui.usermsg.msgdetail.DefaultMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailattention.CommentFavMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailattention.FansAttentionMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailattention.StoryFavMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailmessage.FeedbackReplyMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailmessage.StoryCommentMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailmessage.StoryCommentReplyMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailmessage.StoryVoteResultMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailmessage.TrafficEventResultMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceBindReplaceMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceCameraCrashMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceCloudFailarmyMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceFenceDriveInMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceFenceDriveOutMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceFireAccOffMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceFireAccOnMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceHighTemperatureMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceLowVoltageMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.DeviceStatusChangeMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.OrderDeliveryMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.OrderSimFlowRenewMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.RepairTraceBackMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.RepairUnmatchedMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.SimCardDestroyMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.SimFlowExpireMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailnotice.SimFlowUseupMsgDetail;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

import java.io.File;

public class MsgBaseHolder implements IBaseViewHolder {

    public CircleNetworkImageView user_image;
    public TextView user_author_tag;
    public EmojiconTextView user_title;
    public TextView user_des_small;
    public EmojiconTextView user_des;
    public TextView user_follow;

    public TextView traffic_no;//交通事件No
    public TextView traffic_no_pass;

    public ConstraintLayout reply_layout;
    public EmojiconTextView reply_user;
    public EmojiconTextView reply_content;

    public ConstraintLayout public_layout;
    public LinearLayout ll_public;
    public EmojiconTextView public_user;
    public EmojiconTextView public_content;

    public ImageView msg_state;//消息未读标识
    public ImageView image_res;//图片信息

    public ConstraintLayout traffic_layout;
    public TextView traffic_state;
    public ImageView traffic_img;
    public TextView traffic_num;
    public TextView traffic_reason;//处理状态
    public TextView traffic_site;//事件地址
    public TextView traffic_time;//事件时间
    public TextView copy_btn;

    public TextView create_time;
    /**
     * For view types 0 and 2, updateViewContent points this placeholder at create_time, which
     * moves the time view into the placeholder's position in the layout.
     */
    public Placeholder time_holder;

    public ImageView msg_go_detail;

    private static final String TAG = "MsgBaseHolder";
    /**
     * Obtained once per holder; every address lookup started by getAddress runs under this group
     * name.
     */
    private final String itemTaskGroupName = VItemTask.obtainGroupName();
    public View holderView;
    /**
     * Used for resources, strings, Glide requests and the isDestroyed check in getAddress's
     * callback, so it must outlive the holder's pending work or be checked as doPost does.
     */
    public Activity activity;
    /**
     * Fixed for the holder's lifetime; updateViewContent uses it to choose how the time and small
     * description are styled (0, 1 or 2).
     */
    public int viewType;
    /**
     * The message currently bound; set first in updateViewContent, written and persisted by
     * updateMsg_state, and compared by identity in getAddress's doPost to spot a rebind.
     */
    public UserMsg userMsg;

    public BaseMsgDetail baseMsgDetail;

    /**
     * Views are looked up at once, so the layout must contain every id used in initeViewState; a
     * missing id gives a null field and setViewGone then throws a NullPointerException.
     */
    public MsgBaseHolder(View holderView, int viewType, Activity activity) {
        this.holderView = holderView;
        this.activity = activity;
        this.viewType = viewType;
        initeViewState(holderView);
    }

    /**
     * Looks up all child views, then leaves the item in its empty state: optional views gone and
     * public_layout margins at zero.
     */
    private void initeViewState(View view) {

        user_image = view.findViewById(R.id.user_image);
        user_title = view.findViewById(R.id.user_title);

        traffic_state = view.findViewById(R.id.traffic_state);
        traffic_img = view.findViewById(R.id.traffic_img);
        user_author_tag = view.findViewById(R.id.user_author_tag);
        user_des_small = view.findViewById(R.id.user_des_small);
        user_des = view.findViewById(R.id.user_des);
        user_follow = view.findViewById(R.id.user_follow);

        create_time = view.findViewById(R.id.create_time);
        time_holder = view.findViewById(R.id.time_holder);
        traffic_no= view.findViewById(R.id.traffic_no);
        traffic_no_pass = view.findViewById(R.id.traffic_no_pass);

        reply_layout = view.findViewById(R.id.reply_layout);
        reply_user = view.findViewById(R.id.reply_user);
        reply_content = view.findViewById(R.id.reply_content);

        public_layout = view.findViewById(R.id.public_layout);
        ll_public = view.findViewById(R.id.ll_public);
        image_res = view.findViewById(R.id.image_res);
        public_user = view.findViewById(R.id.public_user);
        public_content = view.findViewById(R.id.public_content);

        traffic_layout = view.findViewById(R.id.traffic_layout);
        traffic_num= view.findViewById(R.id.traffic_num);
        traffic_reason = view.findViewById(R.id.traffic_reason);
        traffic_site = view.findViewById(R.id.traffic_site);
        copy_btn = view.findViewById(R.id.copy_btn);

        traffic_time = view.findViewById(R.id.traffic_time);
        msg_state = view.findViewById(R.id.msg_state);
        msg_go_detail = view.findViewById(R.id.msg_go_detail);

        setViewGone();
        // public_layout's params are cast to LinearLayout.LayoutParams, so its parent in the
        // layout must be a LinearLayout or this throws ClassCastException.
        setPublic_layoutMarginDp(0, 0, 0, 0);
    }

    /**
     * No setter turns a shown view back to GONE on its own (except the boolean ones), so this
     * reset before every bind keeps a reused holder from showing views left over from an earlier
     * message. user_image, create_time and public_layout are not in this list and keep whatever
     * visibility they had.
     */
    private void setViewGone() {
        user_title.setVisibility(View.GONE);
        traffic_state.setVisibility(View.GONE);
        traffic_img.setVisibility(View.GONE);
        user_author_tag.setVisibility(View.GONE);
        user_des_small.setVisibility(View.GONE);
        user_des.setVisibility(View.GONE);
        user_follow.setVisibility(View.GONE);

        time_holder.setVisibility(View.GONE);
        traffic_no.setVisibility(View.GONE);
        traffic_no_pass.setVisibility(View.GONE);

        reply_layout.setVisibility(View.GONE);
        reply_user.setVisibility(View.GONE);
        reply_content.setVisibility(View.GONE);

        ll_public.setVisibility(View.GONE);
        image_res.setVisibility(View.GONE);
        public_user.setVisibility(View.GONE);
        public_content.setVisibility(View.GONE);

        traffic_layout.setVisibility(View.GONE);
        traffic_num.setVisibility(View.GONE);
        traffic_reason.setVisibility(View.GONE);
        traffic_site.setVisibility(View.GONE);
        copy_btn.setVisibility(View.GONE);

        traffic_time.setVisibility(View.GONE);
        msg_state.setVisibility(View.GONE);
        msg_go_detail.setVisibility(View.GONE);
    }

    @Override
    public void updateViewContent(UserMsg userMsg) {
        // Stored before anything else because updateMsg_state and getAddress read this field
        // rather than the argument.
        this.userMsg = userMsg;
        baseMsgDetail = baseMsgDetailByType(userMsg);
        // A null detail means the JSON could not be turned into a detail object; the optional views
        // are then hidden and the method returns before anything is set.
        if (baseMsgDetail == null) {
            setViewGone();
            return;
        }
        // Reset again on the success path so views shown for the previous message are hidden
        // before the new detail fills its own.
        setViewGone();
        // Only status 1 counts as read here; any other value shows the unread marker.
        setMsg_state(userMsg.getStatus() == 1);
        user_title.setString(userMsg.getTitle());

        create_time.setText(TimeUtils.formatSocailDateTime(activity, userMsg.getTime()));
        // Type 1 restyles the time to 11sp and the small description to 13sp bold black, while
        // types 0 and 2 only move the time into time_holder; any other view type gets neither
        // change.
        if (viewType == 0) {
            time_holder.setContentId(R.id.create_time);
        } else if (viewType == 1) {
            create_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            user_des_small.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            user_des_small.setTypeface(Typeface.DEFAULT_BOLD);
            user_des_small.setTextColor(activity.getResources().getColor(R.color.black_full));
        } else if (viewType == 2) {
            time_holder.setContentId(R.id.create_time);
        }

        if (userMsg.getStatus() == 0) {
            updateMsg_state(true);
        }

        // Runs last so the detail's setter calls are applied on top of the reset and default state
        // set above.
        baseMsgDetail.updateView(this);
    }

    /**
     * Chooses the detail class from the message type and parses the message's detail JSON into it;
     * unlisted types fall through to DefaultMsgDetail. It also assigns the baseMsgDetail field as
     * a side effect, so a failed parse leaves the field null as well as returning null.
     */
    public BaseMsgDetail baseMsgDetailByType(UserMsg userMsg) {
        int type = userMsg.getType();
        switch (type) {
            case BaseMsgDetail.TYPE_DEVICE_ACC_ON:
                baseMsgDetail = JsonUtils.toObject(DeviceFireAccOnMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_ACC_OFF:
                baseMsgDetail = JsonUtils.toObject(DeviceFireAccOffMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_EVENT_COLLISION:
                baseMsgDetail = JsonUtils.toObject(DeviceCameraCrashMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_EVENT_LOW_VOLTAGE:
                baseMsgDetail = JsonUtils.toObject(DeviceLowVoltageMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_EVENT_HIGH_TEMPERATURE:
                baseMsgDetail = JsonUtils.toObject(DeviceHighTemperatureMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_FENCE_OUT:
                baseMsgDetail = JsonUtils.toObject(DeviceFenceDriveOutMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_FENCE_IN:
                baseMsgDetail = JsonUtils.toObject(DeviceFenceDriveInMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_BIND_REPLACE:
                baseMsgDetail = JsonUtils.toObject(DeviceBindReplaceMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_STATUS_CHANGE:
                baseMsgDetail = JsonUtils.toObject(DeviceStatusChangeMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_DEVICE_CLOUD_FAILARMY:
                baseMsgDetail = JsonUtils.toObject(DeviceCloudFailarmyMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_SIM_FLOW_EXPIRE:
                baseMsgDetail = JsonUtils.toObject(SimFlowExpireMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_SIM_FLOW_USEUP:
                baseMsgDetail = JsonUtils.toObject(SimFlowUseupMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_SIM_CARD_LOGOUT:
                baseMsgDetail = JsonUtils.toObject(SimCardDestroyMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_ORDER_SIM_FLOW_RENEW:
                baseMsgDetail = JsonUtils.toObject(OrderSimFlowRenewMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_ORDER_SIM_CARD_DELIVERY:
                baseMsgDetail = JsonUtils.toObject(OrderDeliveryMsgDetail.class, userMsg.getDetail());
                break;
            // Both quality-illegal and repair-unmatched messages are parsed into the same detail
            // class.
            case BaseMsgDetail.TYPE_QUALITY_DEVICE_ILLEGAL:
            case BaseMsgDetail.TYPE_REPAIR_UNMATCHED:
                baseMsgDetail = JsonUtils.toObject(RepairUnmatchedMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_QUALITY_AFTER_SALE:
                baseMsgDetail = JsonUtils.toObject(RepairTraceBackMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_ACCOUNT_FANS_FOLLOW:
                baseMsgDetail = JsonUtils.toObject(FansAttentionMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_FRAGMENT_COMMENT_NEW:
                baseMsgDetail = JsonUtils.toObject(StoryCommentMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_FRAGMENT_COMMENT_REPLY:
                baseMsgDetail = JsonUtils.toObject(StoryCommentReplyMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_FRAGMENT_COMMENT_LIKE:
                baseMsgDetail = JsonUtils.toObject(CommentFavMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_FRAGMENT_USER_LIKE:
                baseMsgDetail = JsonUtils.toObject(StoryFavMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_FRAGMENT_VOTE_RESULT:
                baseMsgDetail = JsonUtils.toObject(StoryVoteResultMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_FRAGMENT_TRAFFIC_EVENT_ACCEPT:
                baseMsgDetail = JsonUtils.toObject(TrafficEventResultMsgDetail.class, userMsg.getDetail());
                break;
            case BaseMsgDetail.TYPE_FEEDBACK_MSG_REPLY:
                baseMsgDetail = JsonUtils.toObject(FeedbackReplyMsgDetail.class, userMsg.getDetail());
                break;
            default:
                baseMsgDetail = JsonUtils.toObject(DefaultMsgDetail.class, userMsg.getDetail());
                break;
        }
        // The detail receives the message type and is attached to the message only when parsing
        // produced an object; on null the message's detail is left as it was.
        if (baseMsgDetail != null) {
            baseMsgDetail.setType(type);
            userMsg.setMsgDetail(baseMsgDetail);
        }
        return baseMsgDetail;
    }

    /**
     * Unlike setMsg_state, this also changes the stored status (true gives 1, false gives 0) and
     * writes the whole message through the DAO on the calling thread. userMsg must already be set,
     * as updateViewContent does first.
     */
    public void updateMsg_state(boolean isReaded) {
        msg_state.setVisibility(isReaded ? View.GONE : View.VISIBLE);
        userMsg.setStatus(isReaded ? 1 : 0);
        UserMsgService.getInstance().userMsgDao.update(userMsg);
    }

    /**
     * Changes only the marker's visibility; the message and the database are left unchanged.
     */
    public void setMsg_state(boolean isReaded) {
        msg_state.setVisibility(isReaded ? View.GONE : View.VISIBLE);
    }

    public void setUser_image(int resId) {
        user_image.setVisibility(View.VISIBLE);
        user_image.setImageResource(resId);
    }

    /**
     * A null or empty path shows the unknown-user drawable; otherwise the path is turned into a
     * download URL by RemoteUtils before loading.
     */
    public void setUser_image(String urlPath) {
        user_image.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(urlPath)) {
            user_image.setImageResource(R.drawable.user_img_unknown_user);
        } else {
            user_image.setImageUrl(RemoteUtils.getImgDownUrls(urlPath));
        }
    }

    public void setUser_title(String title) {
        user_title.setVisibility(View.VISIBLE);
        user_title.setString(title);
    }

    public void setTraffic_state(String state) {
        traffic_state.setVisibility(View.VISIBLE);
        traffic_state.setText(state);
    }

    public void setTraffic_img(int resId) {
        traffic_img.setVisibility(View.VISIBLE);
        traffic_img.setImageResource(resId);
    }

    public void setTraffic_no(String trafficNo) {
        traffic_no.setVisibility(View.VISIBLE);
        traffic_no.setText(trafficNo);
    }

    public void setTraffic_no_pass(String trafficNoPass) {
        traffic_no_pass.setVisibility(View.VISIBLE);
        traffic_no_pass.setText(trafficNoPass);
    }

    /**
     * Can hide the tag as well as show it, unlike most setters here.
     */
    public void setUser_author_tag(boolean isAuthor) {
        user_author_tag.setVisibility(isAuthor ? View.VISIBLE : View.GONE);
    }

    public void setUser_des_small(String desSmall) {
        // An empty value returns early, so the view keeps the GONE state set by setViewGone during
        // the bind.
        if (TextUtils.isEmpty(desSmall)) return;
        user_des_small.setVisibility(View.VISIBLE);
        user_des_small.setText(desSmall);
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE. The left margin is changed on
     * the view's existing params object in place.
     */
    public void setuser_des_smallMiddle() {
        user_des_small.setVisibility(View.INVISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) user_des_small.getLayoutParams();
        layoutParams.leftMargin = 0;
    }

    public void setUser_des(String des) {
        // An empty value returns early and the view stays hidden.
        if (TextUtils.isEmpty(des)) return;
        user_des.setVisibility(View.VISIBLE);
        user_des.setString(des);
    }

    /**
     * true shows the already-following text with the follow background; false shows the follow
     * prompt with the not-followed background.
     */
    public void setUser_follow(boolean follow) {
        user_follow.setVisibility(View.VISIBLE);
        user_follow.setText(activity.getString(follow ? R.string.onroad_follows_already : R.string.user_to_follow));
        user_follow.setBackgroundResource(follow ? R.drawable.onroad_follow_bg : R.drawable.onroad_not_follow_bg);
    }

    /**
     * Only reply_user is made visible; its parent reply_layout is shown by the setReply_content
     * overloads, so a name without a reply_content call stays hidden.
     */
    public void setReply_user(String userName) {
        reply_user.setVisibility(View.VISIBLE);
        reply_user.setString(userName);
    }

    public void setReply_content(String content) {
        reply_layout.setVisibility(View.VISIBLE);
        reply_content.setVisibility(View.VISIBLE);
        reply_content.setString(content);
    }

    /**
     * The extra names and colors are passed through unchanged to EmojiconTextView.setString.
     */
    public void setReply_content(String content, String loudLoudName, String replyName, int color, int replyMeTextColor) {
        reply_layout.setVisibility(View.VISIBLE);
        reply_content.setVisibility(View.VISIBLE);
        reply_content.setString(content, loudLoudName, replyName, color, replyMeTextColor);
    }

    public void setReply_content(String content, String authorName, String replyUserName, String commentText, int color, int unreadColor) {
        reply_layout.setVisibility(View.VISIBLE);
        reply_content.setVisibility(View.VISIBLE);
        reply_content.setString(content, authorName, replyUserName, commentText, color, unreadColor);
    }

    /**
     * A new rounded drawable is built on each call; setCornerRadius takes pixels, so the radius is
     * 10px whatever the screen density.
     */
    public void setPublic_layoutBgGray() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(activity.getResources().getColorStateList(R.color.color_fafafa));
        gradientDrawable.setCornerRadius(10);
        public_layout.setBackground(gradientDrawable);
    }

    /**
     * resId must name a color resource because it is read with getColorStateList.
     */
    public void setPublic_layoutBg(int resId) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(activity.getResources().getColorStateList(resId));
        gradientDrawable.setCornerRadius(10);
        public_layout.setBackground(gradientDrawable);
    }

    /**
     * Arguments are in dp and in the order top, left, bottom, right, not Android's usual left,
     * top, right, bottom; for example (8, 0, 0, 0) gives only a top margin of 8dp in pixels.
     */
    public void setPublic_layoutMarginDp(int topMargin, int leftMargin, int bottomMargin, int rightMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) public_layout.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(activity, topMargin);
        layoutParams.leftMargin = DisplayUtils.dip2px(activity, leftMargin);
        layoutParams.bottomMargin = DisplayUtils.dip2px(activity, bottomMargin);
        layoutParams.rightMargin = DisplayUtils.dip2px(activity, rightMargin);
        public_layout.setLayoutParams(layoutParams);
    }

    /**
     * Same dp order as setPublic_layoutMarginDp, but ll_public's params are cast to
     * ConstraintLayout.LayoutParams, so its parent must be a ConstraintLayout.
     */
    public void setLl_publicMargin(int topMargin, int leftMargin, int bottomMargin, int rightMargin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_public.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(activity, topMargin);
        layoutParams.leftMargin = DisplayUtils.dip2px(activity, leftMargin);
        layoutParams.bottomMargin = DisplayUtils.dip2px(activity, bottomMargin);
        layoutParams.rightMargin = DisplayUtils.dip2px(activity, rightMargin);
        ll_public.setLayoutParams(layoutParams);
    }

    public void setLl_publicBgColor(int resId) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(activity.getResources().getColorStateList(resId));
        gradientDrawable.setCornerRadius(10);
        ll_public.setBackground(gradientDrawable);
    }

    /**
     * Shows the ll_public container as well; an empty name returns first and leaves the whole
     * container hidden.
     */
    public void setPublic_user(String userName) {
        if (TextUtils.isEmpty(userName)) return;
        ll_public.setVisibility(View.VISIBLE);
        public_user.setVisibility(View.VISIBLE);
        public_user.setString(userName);
    }

    public void setPublic_userTypeface(Typeface typeface) {
        public_user.setTypeface(typeface);
    }

    public void setMsg_go_detail(boolean isVisible) {
        msg_go_detail.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Glide binds the load to the activity's lifecycle; the string may be a URL or a local file
     * path, as getImageRes passes both.
     */
    public void setImage_res(String imgPath) {
        image_res.setVisibility(View.VISIBLE);
        Glide.with(activity).load(imgPath).into(image_res);
    }

    public void setImage_res(int resId) {
        image_res.setVisibility(View.VISIBLE);
        Glide.with(activity).load(resId).into(image_res);
    }

    /**
     * Does not show ll_public, so content appears only when setPublic_user has also been called
     * with a non-empty name.
     */
    public void setPublic_content(String content) {
        if (TextUtils.isEmpty(content)) return;
        public_content.setVisibility(View.VISIBLE);
        public_content.setString(content);
    }

    public void setTraffic_num(String trafficNum) {
        traffic_num.setVisibility(View.VISIBLE);
        traffic_num.setText(trafficNum);
    }

    /**
     * The reason, site and time setters also show traffic_layout; traffic_num does not.
     */
    public void setTraffic_reason(String reason) {
        traffic_layout.setVisibility(View.VISIBLE);
        traffic_reason.setVisibility(View.VISIBLE);
        traffic_reason.setText(reason);
    }

    public void setTraffic_site(String site) {
        traffic_layout.setVisibility(View.VISIBLE);
        traffic_site.setVisibility(View.VISIBLE);
        traffic_site.setText(site);
    }

    /**
     * The text is stored as a view tag keyed by R.id.copy_btn, and it is set even when the button
     * is hidden.
     */
    public void setCopy_btn(boolean isVisible, String content) {
        copy_btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        copy_btn.setTag(R.id.copy_btn, content);
    }

    public void setTraffic_time(String time) {
        traffic_layout.setVisibility(View.VISIBLE);
        traffic_time.setVisibility(View.VISIBLE);
        traffic_time.setText(time);
    }

    public void startToOnroadActivity(long time) {


    }

    /**
     * PositionUtil.format converts the two coordinates into the wgs84 array; a zero in either
     * result is treated as no fix and shows the not-found text. Otherwise a parsing placeholder is
     * shown while a background task looks up the address, saves it on the message and updates the
     * view.
     */
    public void getAddress(double lat, double lon) {
        double[] wgs84 = new double[2];
        String[] data = new String[]{String.valueOf(lat), String.valueOf(lon)};
        wgs84 = PositionUtil.format(data, wgs84);
        if (wgs84[0] == 0 || wgs84[1] == 0) {
            setPublic_user(activity.getString(R.string.camera_alarm_location_not_found));
        } else {
            setPublic_user(activity.getString(R.string.camera_alarm_location_parse));
            // The anonymous task can only capture effectively final locals, and msg fixes which
            // message the lookup belongs to even if the holder is rebound.
            double[] finalWgs = wgs84;
            final UserMsg msg = userMsg;
            new VItemTask<Object, VLocationInfo>(itemTaskGroupName) {
                @Override
                protected VLocationInfo doBackground(Object param) {
                    VLocationInfo location = GpsUtils.transLocation(new VLatLng(finalWgs[0], finalWgs[1], 0));
                    if (location != null) {
                        // The address is saved and persisted on the captured message whenever a
                        // location is found, even if the holder now shows another message.
                        msg.setAddress(location.getAddress());
                        UserMsgService.getInstance().userMsgDao.update(msg);
                    }
                    return location;
                }

                @Override
                protected void doPost(VLocationInfo location) {
                    // Skips the view update when the activity is gone or the holder has been
                    // rebound to a different message, so an address never lands on the wrong item.
                    if (activity.isDestroyed()) return;
                    if (userMsg != msg) return;
                    if (location == null) {
                        setPublic_user(activity.getString(R.string.camera_alarm_location_not_found));
                    } else {
                        // The shown text is the location label string followed directly by the
                        // address.
                        setPublic_user(activity.getString(R.string.track_detail_point_location) + location.getAddress());
                    }
                }
            }.start(null);
        }
    }

    /**
     * Without a cached picture name, the mini URL is preferred and picUrl is used only as a
     * thumbnail through RemoteUtils. With a picture name, the cached file under the parking alarm
     * folder is shown if it exists; otherwise the default image is shown and, when the device
     * found by picName as a BSSID is reachable over camera Wi-Fi, a download of the missing file
     * is requested.
     */
    public void getImageRes(int id, String picUrl, String miniPicUrl, String picName) {
        if (userMsg.getPicName() == null) {
            // Both URLs empty: the default parking alarm image is used instead of loading
            // anything.
            if (TextUtils.isEmpty(miniPicUrl) && TextUtils.isEmpty(picUrl)) {
                setImage_res(R.drawable.parking_alarm_default);
            } else {
                if (!TextUtils.isEmpty(miniPicUrl)) {
                    setImage_res(miniPicUrl);
                } else {
                    setImage_res(RemoteUtils.getImageThumPic(picUrl, 72, 40));
                }
            }
        } else {
            File file = new File(StorageMgr.CACHE_PATH_TEMP + "/parkingalarm/" + userMsg.getPicName());
            VLog.v(TAG,"picName:"+userMsg.getPicName() + "picFile is Exist" + file.exists());
            if (file.exists()) {
                setImage_res(file.getPath());
            } else {
                VLog.v(TAG,"show default image");
                setImage_res(R.drawable.parking_alarm_default);
                // The picName argument is used as the BSSID here, while the file name comes from
                // userMsg.getPicName(); the two are separate values.
                Device dev = AppLib.getInstance().devMgr.getDevByBSSID(picName);
                if (dev != null && AppLib.getInstance().phoneMgr.netMgr.isCameraWifiConnected(dev)) {
                    //如果存在摄像机，则拉取缺失的停车文件信息
                    AppLib.getInstance().devMgr.downParkingEventPic(dev, userMsg.getPicName());
                }
            }
        }
    }

}
