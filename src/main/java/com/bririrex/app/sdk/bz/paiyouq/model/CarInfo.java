/*
 * Carries a car's id, plate number and kind between Android components as a Parcelable.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A car of the user (plate and kind), as a traffic report names it. */
public class CarInfo implements Parcelable {
    public long id;
    public String plateNo;
    public String carType;

    public CarInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields must be written in the same order createFromParcel reads them; changing one without
     * the other mixes up the values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(plateNo);
        dest.writeString(carType);
    }

    public static final Parcelable.Creator<CarInfo> CREATOR = new Parcelable.Creator<CarInfo>() {
        @Override
        public CarInfo createFromParcel(Parcel in) {
            CarInfo c = new CarInfo();
            c.id = in.readLong();
            c.plateNo = in.readString();
            c.carType = in.readString();
            return c;
        }

        @Override
        public CarInfo[] newArray(int size) {
            return new CarInfo[size];
        }
    };
}
