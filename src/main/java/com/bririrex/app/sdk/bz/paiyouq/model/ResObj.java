package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture shown in the image pager: where it is (remote or local), where it was taken, text. */
public class ResObj implements Parcelable {
    public String remotePath;
    public String localPath;
    public String location;
    public String address;
    public String des;

    public ResObj() {
    }

    /** The resolved address, null when none was looked up. */
    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remotePath);
        dest.writeString(localPath);
        dest.writeString(location);
        dest.writeString(address);
        dest.writeString(des);
    }

    public static final Parcelable.Creator<ResObj> CREATOR = new Parcelable.Creator<ResObj>() {
        @Override
        public ResObj createFromParcel(Parcel in) {
            ResObj r = new ResObj();
            r.remotePath = in.readString();
            r.localPath = in.readString();
            r.location = in.readString();
            r.address = in.readString();
            r.des = in.readString();
            return r;
        }

        @Override
        public ResObj[] newArray(int size) {
            return new ResObj[size];
        }
    };
}
