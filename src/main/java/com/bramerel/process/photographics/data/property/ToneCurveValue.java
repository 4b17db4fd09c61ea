/*
 * Stores four tone curves (combined RGB, red, green, blue), each as an array of PointF control
 * points, and supports cloning, comparison, Parcel transfer and Java serialization. Every new or
 * reset curve is the two-point identity line from (0,0) to (1,1). Java serialization goes through
 * readObject/writeObject, which call readCurve/writeCurve on the four curves in a fixed order. The
 * Parcel path uses typed arrays of PointF in that same order.
 */
package com.bramerel.process.photographics.data.property;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

public class ToneCurveValue implements Cloneable, Parcelable, Serializable {
    public PointF[] curveRgb;

    public PointF[] curveRed;

    public PointF[] curveGreen;

    public PointF[] curveBlue;

    public ToneCurveValue() {
        // Each default curve is the identity line, so an unedited curve maps every input to
        // itself, for example 0.5 to 0.5.
        this.curveRgb = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveRed = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveGreen = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveBlue = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
    }

    // Leaves all curves unset.
    public ToneCurveValue(int i) {
    }

    /**
     * Reads a point count, then that many x,y float pairs. For example a count of 2 followed by
     * 0,0,1,1 gives the points (0,0) and (1,1). A negative count makes the array allocation throw.
     */
    public static PointF[] readCurve(ObjectInputStream objectInputStream) throws IOException {
        int readInt = objectInputStream.readInt();
        PointF[] pointFArr = new PointF[readInt];
        for (int i = 0; i < readInt; i++) {
            pointFArr[i] = new PointF(objectInputStream.readFloat(), objectInputStream.readFloat());
        }
        return pointFArr;
    }

    /**
     * Writes the point count first, then x and y for each point, which is the layout readCurve
     * expects.
     */
    public static void writeCurve(PointF[] pointFArr, ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(pointFArr.length);
        for (PointF pointF : pointFArr) {
            objectOutputStream.writeFloat(pointF.x);
            objectOutputStream.writeFloat(pointF.y);
        }
    }

    /**
     * Java serialization calls this instead of reading default fields. It must read the curves in
     * the same order that writeObject writes them.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        this.curveRgb = readCurve(objectInputStream);
        this.curveRed = readCurve(objectInputStream);
        this.curveGreen = readCurve(objectInputStream);
        this.curveBlue = readCurve(objectInputStream);
    }

    /**
     * Writes only the four curves in the custom format; no default field data is written.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        writeCurve(this.curveRgb, objectOutputStream);
        writeCurve(this.curveRed, objectOutputStream);
        writeCurve(this.curveGreen, objectOutputStream);
        writeCurve(this.curveBlue, objectOutputStream);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final ToneCurveValue clone() throws CloneNotSupportedException {
        ToneCurveValue toneCurveValue = (ToneCurveValue) super.clone();
        toneCurveValue.curveRgb = (PointF[]) this.curveRgb.clone();
        toneCurveValue.curveRed = (PointF[]) this.curveRed.clone();
        toneCurveValue.curveGreen = (PointF[]) this.curveGreen.clone();
        toneCurveValue.curveBlue = (PointF[]) this.curveBlue.clone();
        return toneCurveValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares each curve point by point with Arrays.equals. Two values are equal only if all
        // four curves have the same length and equal points in the same order.
        if (!(obj == null || !(obj instanceof ToneCurveValue))) {
            ToneCurveValue toneCurveValue = (ToneCurveValue) obj;
            if (Arrays.equals(this.curveRgb, toneCurveValue.curveRgb) && Arrays.equals(this.curveRed, toneCurveValue.curveRed) && Arrays.equals(this.curveGreen, toneCurveValue.curveGreen) && Arrays.equals(this.curveBlue, toneCurveValue.curveBlue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns new arrays rather than editing the existing ones, so a clone that shares the old
     * arrays is not affected.
     */
    public final void resetCurves() {
        this.curveRgb = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveRed = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveGreen = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveBlue = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the curves in the order RGB, red, green, blue, and createFromParcel reads them
        // back in that order.
        parcel.writeTypedArray(this.curveRgb, i);
        parcel.writeTypedArray(this.curveRed, i);
        parcel.writeTypedArray(this.curveGreen, i);
        parcel.writeTypedArray(this.curveBlue, i);
    }

    public static final Parcelable.Creator<ToneCurveValue> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The default constructor first builds identity curves, and the reads below then
            // replace all four of them.
            ToneCurveValue toneCurveValue = new ToneCurveValue();
            toneCurveValue.curveRgb = (PointF[]) parcel.createTypedArray(PointF.CREATOR);
            toneCurveValue.curveRed = (PointF[]) parcel.createTypedArray(PointF.CREATOR);
            toneCurveValue.curveGreen = (PointF[]) parcel.createTypedArray(PointF.CREATOR);
            toneCurveValue.curveBlue = (PointF[]) parcel.createTypedArray(PointF.CREATOR);
            return toneCurveValue;
        }

        @Override
        public final Object[] newArray(int i) {
            return new ToneCurveValue[i];
        }
    };
}
