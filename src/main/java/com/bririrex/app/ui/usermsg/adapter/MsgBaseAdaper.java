/*
 * Backs a list of user messages. setUserMsgList appends messages, getView binds each one through a
 * reused MsgBaseHolder, and a long press offers deletion, which after confirmation deletes the
 * message by id and then removes it from the list. Every change to the list is also pushed to
 * ldDataList so observers see the current contents. For viewType 2 the adapter remembers the text
 * of the first row, and onDestroy stores it as the latest attention message when a user is signed
 * in. setReadState sets status 1 on every message as it is next bound.
 */
package com.bririrex.app.ui.usermsg.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.lifecycle.MutableLiveData;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.feedback.db.FeedBackNao;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackMsg;
import com.bririrex.app.sdk.bz.push2.model.BaseMsgDetail;
import com.bririrex.app.sdk.bz.push2.model.UserMsg;
import com.bririrex.app.sdk.bz.push2.service.UserMsgService;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.usermsg.holder.MsgBaseHolder;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.PopupView;
import com.bririrex.app.ui.widget.dialog.DialogUitls;
import com.bririrex.app.ui.widget.dialog.InfoSimpleDlg;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息基类
 *
 */

public class MsgBaseAdaper extends BaseAdapter {

    private final Activity activity;
    private final int viewType;
    /**
     * Backing list for the rows; this same instance is what ldDataList publishes each time.
     */
    private final List<UserMsg> userMsgList = new ArrayList<>();
    private final MutableLiveData<List<UserMsg>> ldDataList = new MutableLiveData<>();
    /**
     * Title, description and time of the first row, recorded only for viewType 2.
     */
    private String lastConent;
    /**
     * Once true, getView sets status 1 on each message it binds; nothing resets it.
     */
    private boolean isRead;

    public MsgBaseAdaper(Activity activity, int viewType) {
        this.activity = activity;
        this.viewType = viewType;
    }

    /**
     * Ignores positions past the end, then asks for confirmation. On confirm it deletes the
     * message by id, first updating the linked feedback record for feedback replies. Only when the
     * delete returns a value above zero does it remove the entry at the same position and
     * republish the list.
     */
    private void doDelete(int position) {
        if (userMsgList.size() <= position) {
            return;
        }
        UserMsg userMsg = userMsgList.get(position);
        final InfoSimpleDlg dlg = DialogUitls.createConfirmDlg(activity, activity.getString(R.string.album_con_confirm_delete_file));
        dlg.isBackCancel = true;
        dlg.setConfirmListener(v -> {
            dlg.dismiss();
            new VTask<Object, Integer>() {
                @Override
                protected Integer doBackground(Object obj) {
                    if (userMsg.getType() == BaseMsgDetail.TYPE_FEEDBACK_MSG_REPLY) {
                        FeedBackNao feedBackNao = new FeedBackNao();
                        FeedbackMsg fbMsg = new FeedbackMsg();
                        fbMsg.id = userMsg.getFeedbackId();
                        feedBackNao.setFbMsgStatu(fbMsg);
                    }
                    return UserMsgService.getInstance().userMsgDao.deleteMsg(userMsg.id);
                }

                @Override
                protected void doPost(Integer result) {
                    if (result > 0) {
                        userMsgList.remove(position);
                        notifyDataSetChanged();
                        ldDataList.setValue(userMsgList);
                    }
                }
            };
        });
        dlg.show();
    }

    /**
     * setUserMsgList appends, so replacing the content needs this call first.
     */
    public void clearData() {
        userMsgList.clear();
        notifyDataSetChanged();
        ldDataList.setValue(userMsgList);
    }

    @Override
    public int getCount() {
        return userMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return userMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift after a deletion.
        return position;
    }

    public MutableLiveData<List<UserMsg>> getLdDataList() {
        return ldDataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgBaseHolder holder;
        // Reuses the holder stored in the row's tag when a recycled view is passed in, and
        // inflates a new row only when none is given.
        if (convertView == null) {
            convertView = VViewInflate.inflate(R.layout.msg_list_view_item, null);
            holder = new MsgBaseHolder(convertView, viewType, activity);
            convertView.setTag(holder);
        } else {
            holder = (MsgBaseHolder) convertView.getTag();
        }

        UserMsg userMsg = userMsgList.get(position);
        // This changes the message object itself, not just its display.
        if (isRead) {
            userMsg.setStatus(1);
        }

        holder.updateViewContent(userMsg);
        // For viewType 2 the first row's text is recorded as title, space, description, '&' and
        // time; for example, title T, description D and time X give "T D&X".
        if (viewType == 2 && position == 0) {
            lastConent = holder.user_title.getText().toString() + " " + holder.user_des.getText().toString();
            lastConent = lastConent + "&" + holder.create_time.getText().toString();
        }

        MsgBaseHolder msgBaseHolder = holder;
        // Set on every bind; it copies the text stored in the button's tag under R.id.copy_btn and
        // does nothing when no tag is set.
        holder.copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = msgBaseHolder.copy_btn.getTag(R.id.copy_btn);
                if (object == null) {
                    return;
                }
                String content = object.toString();
                ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(content);
                VToast.makeLong(R.string.title_toast_copy);
            }
        });

        // A long press shows a delete menu for the row at the position captured at bind time;
        // returning false reports the press as not consumed.
        convertView.setOnLongClickListener(v -> {
            PopupView mPopupMenuView = new PopupView();
            View actionView = VViewInflate.inflate(R.layout.layout_delete_menu, null);
            actionView.setOnClickListener(v1 -> {
                doDelete(position);
                mPopupMenuView.dismiss();
            });
            mPopupMenuView.showActionMiddleWindow(activity, v, actionView, 1);
            return false;
        });
        return convertView;
    }

    public void onDestroy() {
        // Writes only for viewType 2 with a signed-in user, and stores an empty string when no
        // first row was ever bound.
        if (viewType == 2 && AppLib.getInstance().userMgr != null && AppLib.getInstance().userMgr.getUser() != null) {
            VParams.putParam(VParams.getAttentionLatestMsgKey(), TextUtils.isEmpty(lastConent) ? "" : lastConent);
        }
    }

    public void setReadState() {
        isRead = true;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows instead of replacing them, then refreshes the view and
     * observers.
     */
    public void setUserMsgList(List<UserMsg> list) {
        userMsgList.addAll(list);
        notifyDataSetChanged();
        ldDataList.setValue(userMsgList);
    }
}
