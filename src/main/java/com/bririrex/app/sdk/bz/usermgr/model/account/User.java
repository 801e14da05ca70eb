/*
 * Holds one account: profile fields parsed from server JSON, plus local logon fields that Jackson
 * also writes and reads. Parceling goes through the shared MAPPER: writeToParcel writes the whole
 * object as one JSON string, and CREATOR parses it back. Only what Jackson serializes survives, so
 * followList and thirdAuthInfos, which are @JsonIgnore, arrive empty. The file helpers derive a
 * per-account avatar path under the app's files folder.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.grade.GradeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The account: what the server tells about the user and the local logon state. It travels in a
 * Parcel as its JSON text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Parcelable {
    /**
     * Unknown properties are ignored, so JSON carrying fields this class lacks still parses.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    public long id;
    /** The server's user id, kept from the logon answer. */
    public long serverUserId;
    /**
     * The empty-string defaults keep these fields non-null for a new User(), unless JSON sets them
     * to null.
     */
    public String loginName = "";
    public String plainPassword = "";
    public String nickName = "";
    public String email = "";
    public String phoneNo = "";
    public String temporaryContact = "";
    public String vcode;
    /** -1: own account; otherwise the third-party sign-in type (1 WeChat, 2 Weibo). */
    public int authType = -1;
    public String uid;
    public int sex;
    public String location = "";
    public String des = "";
    public String coverPath = "";
    public String thirdHeadPicUrl = "";
    public String backgroundPath = "";
    public String localCoverPath = "";
    public int points;
    public Points point;
    public int fromWhere;
    public int loginDays;
    /** 4: banned from posting until lockTime. */
    public int status;
    public long lockTime;
    public BindAccount bindAccount;
    public List<Designation> designation;
    public String cloudName;
    public String cloudPassword;
    public Set<Role> roles = new HashSet<>();
    public GradeInfo grade;
    public SecrecyInfo secrecyInfo;
    public int pushSwitch;
    public int attentionType;
    public int inviteNum;
    public int followNum;
    public int couponNum;
    /**
     * Left out of JSON, so neither the parcel nor UserDao's data column carries these lists.
     */
    @JsonIgnore
    public List<Attention> followList = new ArrayList<>();
    @JsonIgnore
    public List<Integer> thirdAuthInfos = new ArrayList<>();

    /**
     * These are public fields, so Jackson writes these local flags and dates into the JSON as
     * well.
     */
    public boolean isLogon;
    public boolean isManualLogout;
    public boolean isSvrDirty;
    public boolean isWxHeadPicexpired;
    public long lastLoginDate;
    public long lastSessionRefreshData;
    public long lastLoginServerLocalDelay;

    public String getTemporaryContact() {
        return temporaryContact;
    }

    /** Where the downloaded avatar is kept. */
    @JsonIgnore
    public String getLocalDftCoverPath() {
        // Creates files/user on first use; later calls reuse the folder.
        File dir = new File(AppLib.getInstance().appContext.getFilesDir(), "user");
        dir.mkdirs();
        // For loginName "a b" the result is files/user/a_b_cover.jpg.
        return new File(dir, getUserNameForFile() + "_cover.jpg").getAbsolutePath();
    }

    /** The login name made safe for a file or folder name. */
    @JsonIgnore
    public String getUserNameForFile() {
        // A null or empty loginName falls back to the numeric id: id 42 gives "42".
        String name = loginName == null || loginName.isEmpty() ? String.valueOf(id) : loginName;
        return name.replaceAll("[^A-Za-z0-9._@-]", "_");
    }

    @Override
    public String toString() {
        return "User{id=" + id + ", loginName=" + loginName + ", nickName=" + nickName + ", email=" + email
                + ", authType=" + authType + ", isLogon=" + isLogon + ", isManualLogout=" + isManualLogout + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Serializes every Jackson-visible field, plainPassword and the local flags included,
            // as one string.
            dest.writeString(MAPPER.writeValueAsString(this));
        } catch (Exception e) {
            // If serialization fails, an empty object is written, so the reader rebuilds a default
            // User instead of failing.
            dest.writeString("{}");
        }
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            try {
                // Reads exactly the one string that writeToParcel wrote.
                return MAPPER.readValue(in.readString(), User.class);
            } catch (Exception e) {
                // Any parse failure gives a fresh User with default fields, never null.
                return new User();
            }
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
