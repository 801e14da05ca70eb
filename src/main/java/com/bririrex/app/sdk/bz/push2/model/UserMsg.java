/*
 * A single user or push message as stored locally and passed between components. It holds the
 * server fields, a JSON detail string, local read state and an optional attached BaseMsgDetail.
 * Values such as the link and name are parsed from the detail JSON on every call rather than
 * cached. Parcel writing and reading use one fixed field order, and the attached detail is not
 * part of the parcel. compareTo sorts newest first, and setMsgDetail links the message and its
 * detail in both directions.
 */
package com.bririrex.app.sdk.bz.push2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMsg implements  Comparable<UserMsg> , Serializable, Parcelable {
    /**
     * Changing this value makes previously serialised instances fail to deserialise with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3655226592984206038L;
    /**消息未读*/
    public static final int STATUS_UNREAD = 0;
    /**消息已读*/
    public static final int STATUS_READ = 1;

    /**
     * Excluded from JSON mapping; it is still written first to the parcel and printed by toString.
     */
    @JsonIgnore
    public int id;

    /* 消息标题 */
    private String title;
    /* 消息体 */
    private String content;
    //用户名称
    private String username;
    /* 消息类型 */
    private int type;

    /**
     * 消息额外包体(JSON)
     */
    private String detail = "{}";

    /*对应的产品编码*/
    private String pcode;
    /*对应的设备uuid*/
    private String uuid;
    /* 消息推送时间 */
    private long time;

    /**
     * 后台生成的消息id
     */
    private long msgId;

    /**
     * 反馈表id
     */
    @JsonIgnore
    private long feedbackId;

    /**
     * 本地表状态
     * 0:未读，1：已读
     */
    @JsonIgnore
    private int status;

    /**
     * Not written to the parcel, so a copy made through CREATOR always has this as null until
     * setMsgDetail is called again.
     */
    @JsonIgnore
    private BaseMsgDetail msgDetail;

    /**
     * Besides its setter, this gets a non-empty deviceName copied from an attached detail.
     */
    @JsonIgnore
    private String devicename;

    @JsonIgnore
    public boolean isAttention;

    @JsonIgnore
    private String address;
    /** 碎片用，图片名*/
    @JsonIgnore
    private String picName;

    /**
     * Starts as unread. Because detail defaults to the text "{}", getMsgLink and getName parse an
     * empty object and return "" rather than failing.
     */
    public UserMsg() {
        this.status = UserMsg.STATUS_UNREAD;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    public String getDevicename() {
        return devicename;
    }

    public long getFeedbackId() {
        return feedbackId;
    }

    public BaseMsgDetail getMsgDetail() {
        return msgDetail;
    }

    public long getMsgId() {
        return msgId;
    }

    /**
     * Parses detail on each call. A missing "link" key gives "", and malformed JSON prints the
     * stack trace and returns null.
     */
    public String getMsgLink() {
        try {
            JSONObject jsonObject = new JSONObject(this.detail);
            return jsonObject.optString("link");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like getMsgLink but reads "name". UserMsgService checks only for null, so a missing
     * name ("") still counts as present there.
     */
    public String getName() {
        try {
            JSONObject jsonObject = new JSONObject(this.detail);
            return jsonObject.optString("name");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getPcode() {
        return pcode;
    }

    public String getPicName() {
        return picName;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isAttention() {
        return isAttention;
    }

    /**
     * The private-letter push type (100000) always counts as linked. Any other type counts only
     * when the detail has a non-empty link: type 60001 with {"link":""} gives false, and
     * {"link":"x"} gives true.
     */
    public boolean isisStoryLink(){
        return type != BaseMsgDetail.TYPE_YUNYIN_PUSH ? (!TextUtils.isEmpty(getMsgLink())) : true;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public void setFeedbackId(long feedbackId) {
        this.feedbackId = feedbackId;
    }

    /**
     * A null detail is ignored and leaves any earlier detail in place. The detail takes this
     * message's current type, so call setType first; a later setType on the message is not passed
     * on to the detail.
     */
    public void setMsgDetail(BaseMsgDetail msgDetail) {
        if(msgDetail == null)
            return;
        if(!TextUtils.isEmpty(msgDetail.deviceName)) {
            setDevicename(msgDetail.deviceName);
        }
        this.msgDetail = msgDetail;
        msgDetail.setType(type);
        msgDetail.setUserMsg(this);
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "UserMsg{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", username='" + username + '\'' +
                ", type=" + type +
                ", detail='" + detail + '\'' +
                ", pcode='" + pcode + '\'' +
                ", uuid='" + uuid + '\'' +
                ", time=" + time +
                ", msgId=" + msgId +
                ", status=" + status +
                ", devicename='" + devicename + '\'' +
                ", isAttention=" + isAttention +
                ", address='" + address + '\'' +
                ", picName='" + picName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading order in the Parcel constructor exactly, because
        // Parcel fields are positional; reordering either side shifts every later field.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.username);
        dest.writeInt(this.type);
        dest.writeString(this.detail);
        dest.writeString(this.pcode);
        dest.writeString(this.uuid);
        dest.writeLong(this.time);
        dest.writeLong(this.msgId);
        dest.writeLong(this.feedbackId);
        dest.writeInt(this.status);
        dest.writeString(this.devicename);
        // Parcel has no boolean writer here, so the flag travels as byte 1 or 0 and is read back
        // as non-zero.
        dest.writeByte(this.isAttention ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeString(this.picName);
    }

    /**
     * The Parcelable contract requires a public static CREATOR field; Android uses it to rebuild
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserMsg> CREATOR = new Parcelable.Creator<UserMsg>() {
        @Override
        public UserMsg createFromParcel(Parcel source) {
            return new UserMsg(source);
        }

        @Override
        public UserMsg[] newArray(int size) {
            return new UserMsg[size];
        }
    };

    /**
     * Sorts in descending time order, so newer messages come first, and a null argument sorts
     * after this. Example: this.time 200 and o.time 100 give a difference of 100 > 0, so the
     * result is -1 and this message sorts first.
     */
    @Override
    public int compareTo(UserMsg o) {
        if(o == null){
            return -1;
        }
        
        if(this.time - o.time > 0){
            return -1;
        }else if(this.time - o.time ==0){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Reads the fields in the same order as writeToParcel. The unread default is replaced by the
     * parcelled status a few steps later.
     */
    protected UserMsg(Parcel in) {
        this.status = UserMsg.STATUS_UNREAD;
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.username = in.readString();
        this.type = in.readInt();
        this.detail = in.readString();
        this.pcode = in.readString();
        this.uuid = in.readString();
        this.time = in.readLong();
        this.msgId = in.readLong();
        this.feedbackId = in.readLong();
        this.status = in.readInt();
        this.devicename = in.readString();
        this.isAttention = in.readByte() != 0;
        this.address = in.readString();
        this.picName = in.readString();
    }
}
