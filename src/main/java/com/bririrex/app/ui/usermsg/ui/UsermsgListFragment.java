/*
 * Shows one list of stored user messages, filtered by the type codes that differentMessageType
 * picks from the MSG_TYPE argument. initData loads pages of up to PAGE_NUM rows from UserMsgDao in
 * a VTask. Each page starts at the adapter's current count, is sorted and is handed to the
 * adapter. A pull from the list end loads the next page. After registering with userMsgService,
 * the fragment handles event 143400 in msgArrival by clearing the adapter and reloading from the
 * start. onResume also refreshes the private-message, unread-badge and latest-attention summaries,
 * writing to those views only when they are not null.
 */
package com.bririrex.app.ui.usermsg.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amazonaws.com.google.gson.Gson;
import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.push2.dao.UserMsgNetDao;
import com.bririrex.app.sdk.bz.push2.db.UserMsgDao;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.fragment.AbsTabFragment;
import com.bririrex.app.ui.usermsg.adapter.MsgBaseAdaper;
import com.bririrex.app.ui.usermsg.msgdetail.detailattention.CommentFavMsgDetail;
import com.bririrex.app.ui.usermsg.msgdetail.detailattention.FansAttentionMsgDetail;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.CommonEmptyView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshAndSwipeMenu;
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息列表子界面。分为私信，通知，关注三种通知列表
 */

public class UsermsgListFragment extends AbsTabFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, IMsgObserver {

    /**
     * The three MSG_TYPE values; each selects a different set of type codes in
     * differentMessageType.
     */
    public static final int MSG_MESSAGE = 0;
    public static final int MSG_NOTIFY = 1;
    public static final int MSG_ATTENTION = 2;
    public static final String MSG_TYPE = "msg_type";
    private PullToRefreshAndSwipeMenu msgListView;
    private int msgType;
    private UserMsgService userMsgService;
    private MsgBaseAdaper msgBaseAdaper;
    /**
     * The type-code filter for every page query. It is filled once in onCreateView before the
     * first initData call.
     */
    private final List<Integer> messageTypes = new ArrayList<>();
    /**
     * Page size. With 40 rows already in the adapter, the next query asks for up to 20 rows
     * starting at offset 40.
     */
    private final int PAGE_NUM = 20;
    private CommonEmptyView emptyView;
    /**
     * Owner filter for every DAO query. It stays empty when there is no user or the user logged
     * out manually.
     */
    private String userName = "";
    private UserMsgDao userMsgDao;

    private UserMsgNetDao msgNao;
    private EmojiconTextView privateMsgDesTv;
    private TextView privateMsgTimeTv;
    private ImageView privateMsgNewImg;
    private EmojiconTextView attentionDesTv;
    private TextView attentionTimeTv;
    private ImageView attentionNewImg;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message, container, false);
        // Requires arguments to be set before the view is created, as UsermsgListActivity does;
        // without them getArguments() returns null and this throws.
        msgType = getArguments().getInt(MSG_TYPE);
        userMsgService = AppLib.getInstance().userMsgMgr;
        userMsgDao = userMsgService.userMsgDao;
        User user = AppLib.getInstance().userMgr.getUser();
        msgNao=AppLib.getInstance().userMgr.storageMgr.msgNao;
        userName = (user == null || user.isManualLogout) ? "" : user.loginName;

        emptyView = (CommonEmptyView)v.findViewById(R.id.cev_message);
        emptyView.setAnchorView(msgListView);
        emptyView.setImg(R.drawable.ic_msg_nodata);
        emptyView.setContent(R.string.mine_setting_message_not_tip);

        // Order matters here. initData reads msgBaseAdaper.getCount(), so initListView must create
        // the adapter first, and messageTypes must be filled before the first query.
        initListView(v);
        differentMessageType();
        initData(false);
        // Subscribes to event 143400, which msgArrival handles; onDestroy removes the
        // subscription.
        userMsgService.register(143400,this);
        return v;
    }



    /**
     * 不同消息类型区别处理
     */
    private void differentMessageType() {
        // Any msgType other than the three constants adds nothing, leaving messageTypes empty.
        if (msgType == MSG_MESSAGE) {
            //私信信息
            messageTypes.add(BaseMsgDetail.TYPE_FRAGMENT_COMMENT_NEW);
            messageTypes.add(BaseMsgDetail.TYPE_FRAGMENT_COMMENT_REPLY);
            messageTypes.add(BaseMsgDetail.TYPE_FRAGMENT_VOTE_RESULT);
            messageTypes.add(BaseMsgDetail.TYPE_FRAGMENT_TRAFFIC_EVENT_ACCEPT);
            messageTypes.add(BaseMsgDetail.TYPE_FEEDBACK_MSG_REPLY);
        } else if (msgType == MSG_NOTIFY) {
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_BIND_REPLACE);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_EVENT_COLLISION);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_FENCE_IN);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_FENCE_OUT);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_ACC_ON);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_ACC_OFF);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_EVENT_LOW_VOLTAGE);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_EVENT_HIGH_TEMPERATURE);
            messageTypes.add(BaseMsgDetail.TYPE_SIM_FLOW_EXPIRE);//sim卡流量过期
            messageTypes.add(BaseMsgDetail.TYPE_SIM_FLOW_USEUP);//sim卡流量用完
            messageTypes.add(BaseMsgDetail.TYPE_ORDER_SIM_CARD_DELIVERY);
            messageTypes.add(BaseMsgDetail.TYPE_QUALITY_AFTER_SALE);
            messageTypes.add(BaseMsgDetail.TYPE_SIM_CARD_DELIVER);
            messageTypes.add(BaseMsgDetail.TYPE_SIM_CARD_ACTIVATE);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_CLOUD_SNAP);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_CLOUD_FAILARMY);
            messageTypes.add(BaseMsgDetail.TYPE_ORDER_SIM_FLOW_RENEW);
            messageTypes.add(BaseMsgDetail.TYPE_ORDER_SIM_CARD_DELIVERY);
            messageTypes.add(BaseMsgDetail.TYPE_QUALITY_DEVICE_ILLEGAL);
            messageTypes.add(BaseMsgDetail.TYPE_REPAIR_UNMATCHED);
            messageTypes.add(BaseMsgDetail.TYPE_DEVICE_STATUS_CHANGE);
        } else if (msgType == MSG_ATTENTION) {
            //关注消息
            messageTypes.add(BaseMsgDetail.TYPE_ACCOUNT_FANS_FOLLOW);
            messageTypes.add(BaseMsgDetail.TYPE_FRAGMENT_COMMENT_LIKE);
            messageTypes.add(BaseMsgDetail.TYPE_FRAGMENT_USER_LIKE);
        }
    }

    /**
     * 初始化上拉加载列表
     *
     * @param v 父视图
     */
    private void initListView(View v) {
        msgListView = (PullToRefreshAndSwipeMenu) v.findViewById(R.id.listView);
        // Only pulling up from the end triggers a refresh, which calls onPullUpToRefresh.
        msgListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        msgListView.setOnRefreshListener(this);
        msgBaseAdaper = new MsgBaseAdaper(getActivity(), msgType);
        initHeadView(msgListView.getRefreshableView());//头布局
        msgListView.setAdapter(msgBaseAdaper);
        // The observer is tied to the view lifecycle. It hides the empty view when the list has
        // rows and shows it otherwise, passing true only for the attention list.
        msgBaseAdaper.getLdDataList().observe(getViewLifecycleOwner(),userMsgs -> {
            if(emptyView!=null) {
                if (userMsgs != null && userMsgs.size() > 0) {
                    emptyView.hideEmpty();
                } else {
                    emptyView.showNormalEmpty(msgType==MSG_ATTENTION);
                }
            }
        });
    }

    private void initHeadView(ListView mListView) {
        getContext();
    }


    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void tabFragmentAppear(boolean userAppear) {

    }

    @Override
    public String getTitle() {
        // Only the attention list supplies a title; the other types return null.
        if (msgType == MSG_ATTENTION) {
            return getStrings(R.string.user_msg_follow_title);
        }
        return null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Passing true shows a "no more data" toast when the next page comes back empty.
        initData(true);
    }
    /**
     * 获取消息
     */
    public void initData(final boolean hanleNoMoreHint) {
        new VTask<Void, List<UserMsg>>() {

            @Override
            protected List<UserMsg> doBackground(Void v) {
                // Runs on the background side before the page query, together with the DAO read.
                AppLib.getInstance().userMgr.queryWhetherHasNewMsg();
                List<UserMsg> pushMsgList = userMsgDao.queryUserMsgByType(messageTypes, userName, msgBaseAdaper.getCount(), PAGE_NUM);
                // Sorts only this page, using UserMsg's own compareTo; rows already in the adapter
                // are not re-sorted.
                Collections.sort(pushMsgList);
                return pushMsgList;
            }

            @Override
            protected void doPost(List<UserMsg> result) {
                // The refresh indicator is completed before the empty check, so it also stops when
                // nothing new arrives.
                msgListView.onRefreshComplete();
                // On an empty page the adapter is left unchanged. The toast appears only for a
                // pull-up, so the first load on an empty store stays silent.
                if (result.isEmpty()) {
                    if (hanleNoMoreHint) {
                        VToast.makeShort(R.string.no_more_data);
                    }
                    return;
                }
                msgBaseAdaper.setUserMsgList(result);
            }
        };
    }

    public void setReadState(){
        // Null-guarded because the activity may call this on a fragment whose view, and therefore
        // whose adapter, was never created.
        if (msgBaseAdaper != null) {
            msgBaseAdaper.setReadState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(userMsgService!=null) {
            userMsgService.unRegister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the attention list calls the adapter's onDestroy when the fragment pauses.
        if(msgType==MSG_ATTENTION&&msgBaseAdaper!=null){
            msgBaseAdaper.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getRecentPrivateMsg();
        queryRecentYunYinMsg();
        queryRecentAttentionMsg();
    }
    /**
     * 查询最近一条私信
     */
    private void getRecentPrivateMsg() {
        if(msgNao!=null) {
            // Index 0 is the description and index 1 is a time in milliseconds as text;
            // updatePrivateMsgUI parses it with Long.parseLong, which throws on non-numeric text.
            String[] latestMsg = msgNao.getRecentPrivateMsg();
            if (latestMsg != null) {
                updatePrivateMsgUI(latestMsg[0], latestMsg[1]);
            }
        }
    }

    /**
     * 查询未读云音消息并更新提示
     */
    private void queryRecentYunYinMsg() {
        new VTask<Void, Integer>() {
            @Override
            protected Integer doBackground(Void v) {
                List<Integer> yunYinMsgType = new ArrayList<>();
                yunYinMsgType.add(BaseMsgDetail.TYPE_YUNYIN_PUSH);
                // Counts unread TYPE_YUNYIN_PUSH messages for the current userName.
                return UserMsgService.getInstance().userMsgDao.queryCountUnreadAttention(yunYinMsgType,userName);
            }

            @Override
            protected void doPost(Integer result) {
                if(privateMsgNewImg!=null){
                    // The badge shows when chatNum plus the unread count is above zero; for
                    // example, 0 chats and 2 unread makes it visible.
                    privateMsgNewImg.setVisibility((userMsgService.chatNum+result>0)?View.VISIBLE:View.GONE);
                }
            }
        };
    }
    /**
     * 更新最近一条关注消息到UI
     */
    private void queryRecentAttentionMsg() {
        new VTask<Void, List<UserMsg>>() {
            // Written in doBackground and read in doPost, so it carries the unread result across
            // to the UI side.
            boolean hasUnread = false;
            @Override
            protected List<UserMsg> doBackground(Void v) {
                List<Integer> userMsgType = new ArrayList<>();
                userMsgType.add(BaseMsgDetail.TYPE_ACCOUNT_FANS_FOLLOW);
                userMsgType.add(BaseMsgDetail.TYPE_FRAGMENT_COMMENT_LIKE);
                userMsgType.add(BaseMsgDetail.TYPE_FRAGMENT_USER_LIKE);
                hasUnread = UserMsgService.getInstance().userMsgDao.queryCountUnreadAttention(userMsgType, userName)>0;
                // Offset 0 and limit 1 fetch the first row the DAO returns for the three attention
                // types.
                return AppLib.getInstance().userMsgMgr.userMsgDao.queryUserMsgByType(userMsgType, userName, 0, 1);
            }

            @Override
            protected void doPost(List<UserMsg> result) {
                if(result.isEmpty()){
                    return;
                }
                UserMsg userMsg=result.get(0);
                // Built as "name content&time", for example "nick liked&5 min"; updateFollowUI
                // later splits it on '&'.
                String extDesc="";
                if(AppLib.getInstance().userMgr!=null&&AppLib.getInstance().userMgr.getUser()!=null) {
                    if(userMsg.getType()==BaseMsgDetail.TYPE_FRAGMENT_USER_LIKE||userMsg.getType()==BaseMsgDetail.TYPE_FRAGMENT_COMMENT_LIKE){
                        CommentFavMsgDetail detail=new Gson().fromJson(userMsg.getDetail(),CommentFavMsgDetail.class);
                        if(detail!=null){
                            extDesc=StringUtils.getAnonymousName(detail.favNickname,detail.favUserId)+" "+userMsg.getContent();
                            extDesc +="&"+TimeUtils.formatSocailDateTime(getActivity(),userMsg.getTime());

                        }
                    }else if(userMsg.getType()==BaseMsgDetail.TYPE_ACCOUNT_FANS_FOLLOW){
                        FansAttentionMsgDetail detail = new Gson().fromJson(userMsg.getDetail(), FansAttentionMsgDetail.class);
                        if(detail!=null){
                            extDesc=StringUtils.getAnonymousName(detail.byAttentionNickname,detail.byAttentionUserId)
                                    +" "+userMsg.getContent();
                            extDesc +="&"+TimeUtils.formatSocailDateTime(getActivity(),userMsg.getTime());
                        }
                    }
                    // Stored only when a user is present; otherwise the previously cached value
                    // stays in VParams and updateFollowUI still runs.
                    VParams.putParam(VParams.getAttentionLatestMsgKey(), !TextUtils.isEmpty(extDesc) ? extDesc : "");
                }
                updateFollowUI(hasUnread);
            }
        };
    }

    public void updatePrivateMsgUI(String des, String time) {
        if(privateMsgDesTv!=null) {
            privateMsgDesTv.setString(des);
        }
        if(privateMsgTimeTv!=null) {
            privateMsgTimeTv.setVisibility(View.VISIBLE);
            privateMsgTimeTv.setText(TimeUtils.formatSocailDateTime(getActivity(), Long.parseLong(time)));
        }
    }
    /**
     * 更新关注页面UI
     */
    public void updateFollowUI(boolean showNew) {

        // Reads the cached summary written by queryRecentAttentionMsg. Before any summary is saved
        // it falls back to an empty string, so no text is updated.
        String temp = (String)VParams.getParam(VParams.getAttentionLatestMsgKey(), "");
        if(!StringUtils.isEmpty(temp)&&temp.contains("&")){
            String[] values = temp.split("&");
            // Exactly two parts are required. If the name or content contains '&', the split
            // yields more than two and the text views are left unchanged.
            if(values!=null&&values.length==2) {
                if(attentionDesTv!=null){
                    attentionDesTv.setString(values[0]);
                }
                if(attentionTimeTv!=null){
                    attentionTimeTv.setVisibility(View.VISIBLE);
                    attentionTimeTv.setText(values[1]);
                }
            }
        }
        // The new-message marker is updated even when the cached text was missing or malformed.
        updateAttonNew(showNew);
    }
    public void updateAttonNew(boolean showNew){
        if(attentionNewImg!=null) {
            attentionNewImg.setVisibility(showNew ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public boolean msgArrival(int what, Object msg) {
        switch (what){
            case 143400:{
                // Clearing first makes initData's offset, taken from getCount(), restart from the
                // beginning, so the whole list is reloaded.
                msgBaseAdaper.clearData();
                initData(false);
            }
            break;
        }
        return false;
    }
}
