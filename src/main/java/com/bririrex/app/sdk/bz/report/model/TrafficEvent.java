/*
 * Holds one reported traffic-violation record: its status code, violation type, reporting user,
 * location text, plate information, contact phone, GPS position and related flags. Instances
 * travel between Android components through Parcel and can also be Java-serialized. Derived
 * helpers turn the raw location string into a display address and classify status codes; each
 * helper has an instance form and a static form on a plain value. The @JsonIgnore getters keep
 * these derived values out of Jackson JSON output. copyNoStory gives a lightweight copy without
 * the story object.
 */
package com.bririrex.app.sdk.bz.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.bririrex.app.sdk.bz.paiyouq.model.CarInfo;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;

import java.io.Serializable;

public class TrafficEvent implements Parcelable, Serializable{
    /**
     * Fixed stream id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5192452075298595690L;
    /**
     * Status codes kept in status run 1 to 5, then 7 and 8, with no constant for 6, so a status of
     * 6 fails every status check below.
     */
    public static final int TRAFFIC_EVT_INITED = 1;
    public static final int TRAFFIC_EVT_SUBMIITED = 2;
    public static final int TRAFFIC_EVT_ACCEPTED = 3;//3已同意
    public static final int TRAFFIC_EVT_REJECTED = 4;//4已拒绝
    public static final int TRAFFIC_EVT_EXPOSURE = 5;//5已曝光
    public static final int TRAFFIC_EVT_VIOLATION = 7;//7已处确认，是违章，参与有奖转发
    public static final int TRAFFIC_EVT_VIOLATION_HANDLE = 8;//8已处理，是违章，已经没有赚币机会

    /**
     * 记录id
     */
    public long id = -1;
    
    /**
     * 记录序列号
     */
    public String serialNum;

    /**
     * 状态
     */
    public int status = TRAFFIC_EVT_INITED;
    
    /**
     * 违章类型
     */
    public int type = ReportTypeCode.OTHER;
    
    /**
     * 所属地区码
     */
    public int areaCode = -1;
    
    /**
     * 记录所属的用户
     */
    public User submitUser;
    
    /**
     * 提交时间
     */
    public long commitDate;
    
    /**
     * 发生地点
     */
    public String location;
    
    /**
     * 违章详细描述
     */
    public Resfrag story;
    
    /**
     *违章车牌号信息 
     */
    public CarInfo carInfo;
    
    /**
     *联系电话
     */
    public String contactPhone;
    
    /**
     * Default 999 lies outside the valid latitude range (±90) and longitude range (±180), so a
     * coordinate still at 999 cannot be a real position.
     */
    public double latitude = 999;
    public double longitude = 999;
    /**
     * gps类型
     */
    public int gpsType;
    /**
     * 上传照片时所用的账号
     */
    public String userName;
    /**
     * 违章描述
     */
    public String wzdes;
    /**
     * 是否高速
     */
    public boolean highway;

    public TrafficEvent() {
    }

    /**
     * Copies every field except story, which stays null in the copy; submitUser and carInfo are
     * references shared with this object, so changes made through the copy's references also show
     * in the original.
     */
    public TrafficEvent copyNoStory() {
        TrafficEvent evt = new TrafficEvent();
        evt.id = id;
        evt.serialNum = serialNum;
        evt.status = status;
        evt.type = type;
        evt.submitUser = submitUser;
        evt.commitDate = commitDate;
        evt.location = location;
        evt.areaCode = areaCode;
        evt.carInfo = carInfo;
        evt.contactPhone = contactPhone;
        evt.latitude = latitude;
        evt.longitude = longitude;
        evt.gpsType = gpsType;
        evt.userName = userName;
        evt.wzdes = wzdes;
        evt.highway = highway;
        return evt;
    }

    /**
     * 计算出现实地址
     */
    @JsonIgnore
    public String getShowAdress() {
        // Null or empty location gives ""; text without "---" is returned as is; otherwise only
        // the last "---" segment is kept and reduced further, e.g. "p---a-ab" keeps "a-ab" and
        // returns "ab".
        if (location != null && !location.isEmpty()) {
            // 取出显示的地址
            if (!location.contains("---")) {
                return location;
            } else {
                // String.split drops trailing empty segments, so "a---b---" yields ["a", "b"] and
                // "b" is used.
                String[] locationArray = location.split("---");
                String addressStr = locationArray[locationArray.length - 1];
                if (!addressStr.contains("-")) {
                    return addressStr;
                } else {
                    String[] addressContent = addressStr.split("-");
                    // A segment such as "a-" splits into ["a"] only, because the trailing empty
                    // part is dropped, so the segment is returned unchanged.
                    if (addressContent.length < 2) {
                        return addressStr;
                    }
                    // Only the last two dash parts are looked at: "x-ab-abc" returns "abc" because
                    // "abc" starts with "ab", while "x-q-r" returns "q-r".
                    if (addressContent[addressContent.length - 1].startsWith(addressContent[addressContent.length - 2])) {
                        return addressContent[addressContent.length - 1];
                    } else {
                        return addressContent[addressContent.length - 2] + "-" + addressContent[addressContent.length - 1];
                    }
                }
            }

        }
        return "";
    }
    
    /**
     * True only for ACCEPTED (3), VIOLATION (7) and VIOLATION_HANDLE (8); submitted, rejected and
     * exposed records count as not handled.
     */
    @JsonIgnore
    public boolean isHandleStatus() {
        if (status == TRAFFIC_EVT_ACCEPTED || status == TRAFFIC_EVT_VIOLATION || status == TRAFFIC_EVT_VIOLATION_HANDLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for each of the seven defined codes and false for 6, 0, negatives or any other value.
     */
    @JsonIgnore
    public boolean isStatusSupportShow() {
        boolean supportShow = false;
        switch (status) {
            case TrafficEvent.TRAFFIC_EVT_INITED:
            case TrafficEvent.TRAFFIC_EVT_SUBMIITED:
            case TrafficEvent.TRAFFIC_EVT_ACCEPTED:
            case TrafficEvent.TRAFFIC_EVT_REJECTED:
            case TrafficEvent.TRAFFIC_EVT_EXPOSURE:
            case TrafficEvent.TRAFFIC_EVT_VIOLATION:
            case TrafficEvent.TRAFFIC_EVT_VIOLATION_HANDLE:
                supportShow = true;
                break;
        }
        return supportShow;
    }

    /**
     * 计算出现实地址
     */
    @JsonIgnore
    public static String getShowAdress(String location) {
        // Same parsing as the instance getShowAdress, applied to a given string rather than this
        // record's location; the two copies must change together to give the same display text.
        if (location != null && !location.isEmpty()) {
            // 取出显示的地址
            if (!location.contains("---")) {
                return location;
            } else {
                String[] locationArray = location.split("---");
                String addressStr = locationArray[locationArray.length - 1];
                if (!addressStr.contains("-")) {
                    return addressStr;
                } else {
                    String[] addressContent = addressStr.split("-");
                    if (addressContent.length < 2) {
                        return addressStr;
                    }
                    if (addressContent[addressContent.length - 1].startsWith(addressContent[addressContent.length - 2])) {
                        return addressContent[addressContent.length - 1];
                    } else {
                        return addressContent[addressContent.length - 2] + "-" + addressContent[addressContent.length - 1];
                    }
                }
            }

        }
        return "";
    }

    /**
     * Static form of isHandleStatus for a raw status value; it accepts the same three codes.
     */
    public static boolean isHandleStatus(int status) {
        if (status == TRAFFIC_EVT_ACCEPTED || status == TRAFFIC_EVT_VIOLATION || status == TRAFFIC_EVT_VIOLATION_HANDLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static form of the instance check: every defined status, TRAFFIC_EVT_EXPOSURE (5) too.
     */
    public static boolean isStatusSupportShow(int status) {
        boolean supportShow = false;
        switch (status) {
            case TRAFFIC_EVT_INITED:
            case TRAFFIC_EVT_SUBMIITED:
            case TRAFFIC_EVT_ACCEPTED:
            case TRAFFIC_EVT_REJECTED:
            case TRAFFIC_EVT_EXPOSURE:
            case TRAFFIC_EVT_VIOLATION:
            case TRAFFIC_EVT_VIOLATION_HANDLE:
                supportShow = true;
                break;
        }
        return supportShow;
    }


    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order written here must match the read order in CREATOR exactly; adding or moving
     * a field on one side only shifts every later read onto the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(serialNum);
        dest.writeInt(status);
        dest.writeInt(type);
        // Nested Parcelable objects are written with flags 0; writeParcelable accepts null, and
        // readParcelable then gives null back.
        dest.writeParcelable(submitUser, 0);
        dest.writeLong(commitDate);
        dest.writeString(location);
        dest.writeInt(areaCode);
        dest.writeParcelable(story, 0);
        dest.writeParcelable(carInfo, 0);
        dest.writeString(contactPhone);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(gpsType);
        dest.writeString(userName);
        dest.writeString(wzdes);
        // Parcel has no plain boolean write here, so highway travels as 1 or 0.
        dest.writeInt(highway ? 1 : 0);
    }

    public static final Parcelable.Creator<TrafficEvent> CREATOR = new Creator<TrafficEvent>() {
        @Override
        public TrafficEvent[] newArray(int size) {
            return new TrafficEvent[size];
        }
        @Override
        public TrafficEvent createFromParcel(Parcel in) {
            // The creator's own class loader is used to resolve the classes of the nested User,
            // Resfrag and CarInfo parcelables when reading.
            ClassLoader classLoader = this.getClass().getClassLoader();
            TrafficEvent columnInfo = new TrafficEvent();
            columnInfo.id = in.readLong();
            columnInfo.serialNum = in.readString();
            columnInfo.status = in.readInt();
            columnInfo.type = in.readInt();
            columnInfo.submitUser = in.readParcelable(classLoader);
            columnInfo.commitDate = in.readLong();
            columnInfo.location = in.readString();
            columnInfo.areaCode = in.readInt();
            columnInfo.story = in.readParcelable(classLoader);
            columnInfo.carInfo = in.readParcelable(classLoader);
            columnInfo.contactPhone = in.readString();
            columnInfo.latitude = in.readDouble();
            columnInfo.longitude = in.readDouble();
            columnInfo.gpsType = in.readInt();
            columnInfo.userName = in.readString();
            columnInfo.wzdes = in.readString();
            // Any stored value other than 1 reads back as false.
            columnInfo.highway = (in.readInt() == 1) ? true : false;
            return columnInfo;
        }
    };

}
