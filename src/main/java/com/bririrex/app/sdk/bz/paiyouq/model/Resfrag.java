/*
 * Carries a story's id, title, description and resource URL between Android components through a
 * Parcel: writeToParcel writes the four fields and CREATOR reads them back in the same order.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A shared story (resource fragment): text and the media it holds. */
public class Resfrag implements Parcelable {
    public long id;
    public String title;
    public String des;
    public String resUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must match this write order exactly; reordering
        // either side would load values into the wrong fields.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(des);
        dest.writeString(resUrl);
    }

    public static final Parcelable.Creator<Resfrag> CREATOR = new Parcelable.Creator<Resfrag>() {
        @Override
        public Resfrag createFromParcel(Parcel in) {
            Resfrag r = new Resfrag();
            r.id = in.readLong();
            r.title = in.readString();
            r.des = in.readString();
            r.resUrl = in.readString();
            return r;
        }

        @Override
        public Resfrag[] newArray(int size) {
            return new Resfrag[size];
        }
    };
}
