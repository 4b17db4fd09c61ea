/*
 * Holds four tone curves: one combined and one each for red, green and blue. Each curve is an
 * array of control points that starts as the straight line from (0,0) to (1,1). A value can be
 * copied with clone, compared with equals, and carried either in a Parcel or through Java
 * serialization. Serialization writes each curve as a length followed by raw x and y floats,
 * because PointF itself is not serializable.
 */
package com.jalralin.process.photographics.data.property;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

public class ToneCurveValue implements Cloneable, Parcelable, Serializable {
    public PointF[] redCurve = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};

    public PointF[] rgbCurve = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
    public PointF[] greenCurve = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
    public PointF[] blueCurve = {new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};

    public ToneCurveValue() {

    }

    @Override
    public final ToneCurveValue clone() throws CloneNotSupportedException {
        ToneCurveValue clone = (ToneCurveValue) super.clone();

        clone.rgbCurve = rgbCurve.clone();
        clone.redCurve = redCurve.clone();
        clone.greenCurve = greenCurve.clone();
        clone.blueCurve = blueCurve.clone();

        return clone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof ToneCurveValue) {
            ToneCurveValue toneCurveValue = (ToneCurveValue) obj;
            // Curves compare element by element with PointF.equals, so two values with equal
            // coordinates are equal even when the point objects differ.
            return Arrays.equals(rgbCurve, toneCurveValue.rgbCurve) &&
                    Arrays.equals(redCurve, toneCurveValue.redCurve) &&
                    Arrays.equals(greenCurve, toneCurveValue.greenCurve) &&
                    Arrays.equals(blueCurve, toneCurveValue.blueCurve);
        }

        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel order is rgb, red, green, blue, which differs from field declaration order; the
        // parcel constructor reads in this same order.
        dest.writeTypedArray(rgbCurve, flags);
        dest.writeTypedArray(redCurve, flags);
        dest.writeTypedArray(greenCurve, flags);
        dest.writeTypedArray(blueCurve, flags);
    }

    public ToneCurveValue(Parcel parcel) {
        // Overwrites the default curves set by the field initializers.
        rgbCurve = parcel.createTypedArray(PointF.CREATOR);
        redCurve = parcel.createTypedArray(PointF.CREATOR);
        greenCurve = parcel.createTypedArray(PointF.CREATOR);
        blueCurve = parcel.createTypedArray(PointF.CREATOR);
    }

    public static final Creator<ToneCurveValue> CREATOR = new Creator<ToneCurveValue>() {
        public ToneCurveValue createFromParcel(Parcel source) {
            return new ToneCurveValue(source);
        }

        public ToneCurveValue[] newArray(int size) {
            return new ToneCurveValue[size];
        }
    };

    public final void reset() {
        rgbCurve = new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
        redCurve = new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
        greenCurve = new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
        blueCurve = new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)};
    }

    /**
     * Java serialization calls this in place of default field writing. Each curve goes out as its
     * point count, then x and y per point, so the identity curve becomes 2, 0, 0, 1, 1.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        writeCurve(rgbCurve, out);
        writeCurve(redCurve, out);
        writeCurve(greenCurve, out);
        writeCurve(blueCurve, out);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        rgbCurve = readCurve(in);
        redCurve = readCurve(in);
        greenCurve = readCurve(in);
        blueCurve = readCurve(in);
    }

    public final void writeCurve(PointF[] curve, ObjectOutputStream out) throws IOException {
        out.writeInt(curve.length);
        for (PointF pointF : curve) {
            out.writeFloat(pointF.x);
            out.writeFloat(pointF.y);
        }
    }

    public final PointF[] readCurve(ObjectInputStream in) throws IOException {
        int length = in.readInt();
        PointF[] pointFArray = new PointF[length];
        for (int i = 0; i < length; ++i) {
            // Java evaluates arguments left to right, so x is read before y, matching writeCurve.
            pointFArray[i] = new PointF(in.readFloat(), in.readFloat());
        }
        return pointFArray;
    }
}
