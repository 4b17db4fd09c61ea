/*
 * One erase stroke: a center point, a radius, a strength and an integer type, sent across a
 * Parcel. writeToParcel and the creator must use the same field order (center, radius, type,
 * strength). EraserPathData relies on this creator to rebuild its list.
 */
package com.bramerel.process.photographics.data.gestures_data;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public class PortraitEraseData implements Parcelable {

    public PointF center;
    public float radius;
    public float strength;
    public int type;

    public PortraitEraseData(PointF center, float radius, float strength, int type) {
        this.center = center;
        this.radius = radius;
        this.type = type;
        this.strength = strength;
    }

    public PortraitEraseData() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field order here is the wire format: center, radius, type, strength. It differs from the
        // constructor's argument order, and createFromParcel must read in exactly this order or
        // values will shift.
        parcel.writeParcelable(this.center, i);
        parcel.writeFloat(this.radius);
        parcel.writeInt(this.type);
        parcel.writeFloat(this.strength);
    }

    public static final Parcelable.Creator<PortraitEraseData> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            PortraitEraseData eraseData = new PortraitEraseData();
            // Uses PointF's class loader so the nested parcelable point can be rebuilt.
            eraseData.center = (PointF) parcel.readParcelable(PointF.class.getClassLoader());
            eraseData.radius = parcel.readFloat();
            eraseData.type = parcel.readInt();
            eraseData.strength = parcel.readFloat();
            return eraseData;
        }

        @Override
        public final Object[] newArray(int i) {
            return new PortraitEraseData[i];
        }
    };
}
