/*
 * Parcelable record of one circular entry: a centre point, a radius, an integer type code and a
 * strength value.
 */
package com.jalralin.process.photographics.data.gestures_data;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public class PortraitEraseData implements Parcelable {
    public PointF center;
    public float radius;
    public int type;
    public float strength;

    /**
     * Takes strength before type, unlike the parcel order. The centre PointF is stored by
     * reference, not copied.
     */
    public PortraitEraseData(PointF center, float radius, float strength, int type) {
        this.center = center;
        this.radius = radius;
        this.type = type;
        this.strength = strength;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field order here is centre, radius, type, strength. The parcel constructor must read in
        // exactly this order, or values shift into the wrong fields.
        dest.writeParcelable(this.center, flags);
        dest.writeFloat(this.radius);
        dest.writeInt(this.type);
        dest.writeFloat(this.strength);
    }

    public PortraitEraseData(Parcel in) {
        // PointF's class loader lets readParcelable rebuild the centre point.
        this.center = in.readParcelable(PointF.class.getClassLoader());
        this.radius = in.readFloat();
        this.type = in.readInt();
        this.strength = in.readFloat();
    }

    public static final Creator<PortraitEraseData> CREATOR = new Creator<PortraitEraseData>() {
        @Override
        public PortraitEraseData createFromParcel(Parcel source) {
            return new PortraitEraseData(source);
        }

        @Override
        public PortraitEraseData[] newArray(int size) {
            return new PortraitEraseData[size];
        }
    };
}
