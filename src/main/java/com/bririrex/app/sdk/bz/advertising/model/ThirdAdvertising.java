/*
 * Advertisement record that sorts by position with the highest first, and counts as equal when
 * every field except id matches.
 */
package com.bririrex.app.sdk.bz.advertising.model;

import java.util.Objects;

public class ThirdAdvertising implements Comparable<ThirdAdvertising> {
    public long   id;
    public String code;
    public String name;
    public String remark;
    public int status;
    public int position;
    public int frequency;
    public String toString() {
        return "ThirdAd{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", status=" + status +
                ", position=" + position +
                ", frequency=" + frequency +
                '}';
    }

    @Override
    public int compareTo(ThirdAdvertising another) {
        if(another == null) {
            return -1;
        } else if(this.position > another.position) {
            return -1;
        } else if(this.position < another.position) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThirdAdvertising that = (ThirdAdvertising) o;

        if (status != that.status) return false;
        if (position != that.position) return false;
        if (!Objects.equals(code, that.code)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(frequency, that.frequency)) return false;
        return Objects.equals(remark, that.remark);
    }
}
