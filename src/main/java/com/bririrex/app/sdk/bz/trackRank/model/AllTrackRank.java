/*
 * Holds the two friend rankings, by distance and by time, plus a no-friend flag, and passes them
 * between Android components as a Parcelable. The flag travels as an int and each list as a
 * Serializable ArrayList, read back in the same order it was written.
 */
package com.bririrex.app.sdk.bz.trackRank.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/** Both driving rankings among the user's friends; the first row of each is the user. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AllTrackRank implements Parcelable {
    public boolean isNoFriend;
    public List<MileageRank> mileageRank = new ArrayList<>();
    public List<TimeRank> timeRank = new ArrayList<>();

    public AllTrackRank() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isNoFriend ? 1 : 0);
        // The list is copied into an ArrayList, which is Serializable, so the field may hold any
        // List type; the rows are Serializable too.
        dest.writeSerializable(new ArrayList<>(mileageRank));
        dest.writeSerializable(new ArrayList<>(timeRank));
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AllTrackRank> CREATOR = new Parcelable.Creator<AllTrackRank>() {
        @Override
        public AllTrackRank createFromParcel(Parcel in) {
            AllTrackRank r = new AllTrackRank();
            // Reads must follow the write order: the flag, then the mileage list, then the time
            // list.
            r.isNoFriend = in.readInt() == 1;
            r.mileageRank = (List<MileageRank>) in.readSerializable();
            r.timeRank = (List<TimeRank>) in.readSerializable();
            return r;
        }

        @Override
        public AllTrackRank[] newArray(int size) {
            return new AllTrackRank[size];
        }
    };
}
