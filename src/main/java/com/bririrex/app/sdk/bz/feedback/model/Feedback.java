/*
 * Holds one feedback item: its text, creator, device and client info, status, type ids, reply
 * count and a list of replies merged in locally. Replies are merged by id, so repeated loads do
 * not duplicate them. update copies server state into a cached instance, and compareTo orders
 * items newest first.
 */
package com.bririrex.app.sdk.bz.feedback.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.model.device.TerminalClient;
import com.bririrex.app.sdk.bz.usermgr.model.device.TerminalDevice;

import java.util.ArrayList;
import java.util.List;

public class Feedback implements Comparable<Feedback>{
    public enum FEEDBACK_STATUS {
        open,
        refuse,
        planded,
        close;
    }

    @JsonIgnore
    public User user;
    public TerminalDevice terminalDev;
    public TerminalClient terminalClient;
    /** 反馈内容描述 */
    public String feedbackDes;
    /** 创建时间 */
    public long createTime;
    /** 意见反馈状态*/
    public FEEDBACK_STATUS status = FEEDBACK_STATUS.open;
    /** 意见反馈id*/
    public long id;
    /**faq反馈链接地址*/
    public String faqLink = "";
    /**开发者日志名字**/
    public String logName;
    /** 反馈回复数的个数 **/
    public long msgCount;
    @JsonIgnore
    public List<FeedbackMsg> msgList = new ArrayList<>();
    /**意见反馈中的反馈类别id**/
    public int feedbackType = 0;
    public List<Integer> type;

    public void add2MsgList(List<FeedbackMsg> fmlist){
        for(FeedbackMsg fm:fmlist){
            addMsg2MsgList(fm);
        }
    }

    /**
     * Scans the list by id. With ids 1 and 2 present, adding id 2 does nothing and adding id 3
     * appends it. Insertion order is kept, so callers sort afterwards.
     */
    public void addMsg2MsgList(FeedbackMsg fm){
        boolean hasAdd = false;
        for(FeedbackMsg item:msgList){
            if(item.id == fm.id){
                hasAdd = true;
                break;
            }
        }
        if(!hasAdd){
            msgList.add(fm);
        }
    }

    @Override
    public String toString() {
        return "Feedback [user=" + user + ", terminalDev=" + terminalDev
                + ", terminalClient=" + terminalClient + ", feedbackDes="
                + feedbackDes + ", createTime=" + createTime + ", status="
                + status + ", id=" + id + ", faqLink=" + faqLink
                + ", type=" + feedbackType
                + ", msgCount=" + msgCount + ", msgList=" + msgList + "]";
    }

    /**
     * A null source leaves this object unchanged. Only user, device, client, text, status, link,
     * count and message list are copied; id, createTime, logName and the type fields keep their
     * values. msgList is assigned by reference, so both objects then share one list.
     */
    public void update(Feedback src){
        if(src == null){
            return;
        }
        user = src.user;
        terminalDev = src.terminalDev;
        terminalClient = src.terminalClient;
        feedbackDes = src.feedbackDes;
        status = src.status;
        faqLink = src.faqLink;
        msgCount = src.msgCount;
        msgList = src.msgList;
    }

    @Override
    public int compareTo(Feedback feedback) {
        if(feedback == null){
            return -1;
        }else{
            return Long.compare(feedback.createTime,this.createTime);
        }
    }
}
