/*
 * Holds four tone curves, for combined RGB, red, green and blue, as arrays of PointF control
 * points, plus an index for the selected curve. Each curve starts as the identity line from (0,0)
 * to (1,1). The class supports cloning, Java serialization through custom readObject and
 * writeObject that store points as raw floats, and Parcelable writing. Both serialization paths
 * use the same field order, and any reader must match it.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

public final class PointFCurves implements Cloneable, Parcelable, Serializable {
    /**
     * The Parcelable reader must consume fields in writeToParcel's order: rgb, red, green, blue,
     * then the selected index.
     */
    public static final Parcelable.Creator<PointFCurves> CREATOR = new ParcelCreatorFactory(12);
    public PointF[] curveRgb = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
    public PointF[] curveRed = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
    public PointF[] curveGreen = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
    public PointF[] curveBlue = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
    /**
     * -1 is both the initial value and the value reset restores.
     */
    public int selectedCurve = -1;

    public static void writePoints(PointF[] pointFArr, ObjectOutputStream objectOutputStream) {
        try {
            // The format is a point count followed by x,y float pairs. The identity curve writes
            // 2, then 0.0, 0.0, 1.0, 1.0.
            objectOutputStream.writeInt(pointFArr.length);
            for (PointF pointF : pointFArr) {
                objectOutputStream.writeFloat(pointF.x);
                objectOutputStream.writeFloat(pointF.y);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static PointF[] readPoints(ObjectInputStream objectInputStream) {
        try {
            // The count is not bounds-checked. A negative value throws NegativeArraySizeException.
            int readInt = objectInputStream.readInt();
            PointF[] pointFArr = new PointF[readInt];
            for (int i = 0; i < readInt; i++) {
                // Java evaluates arguments left to right, so x is read before y, matching the
                // order in writePoints.
                pointFArr[i] = new PointF(objectInputStream.readFloat(), objectInputStream.readFloat());
            }
            return pointFArr;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final PointFCurves clone() {
        try {
            PointFCurves clone = (PointFCurves) super.clone();
            // Array clones are shallow, so the clone and the original share PointF objects.
            // Changing a point's x or y in one changes it in the other, while replacing an array
            // element does not.
            clone.curveRgb = this.curveRgb.clone();
            clone.curveRed = this.curveRed.clone();
            clone.curveGreen = this.curveGreen.clone();
            clone.curveBlue = this.curveBlue.clone();
            clone.selectedCurve = this.selectedCurve;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        // Must read in exactly the order writeObject writes: rgb, red, green, blue, then
        // selectedCurve.
        this.curveRgb = readPoints(objectInputStream);
        this.curveRed = readPoints(objectInputStream);
        this.curveGreen = readPoints(objectInputStream);
        this.curveBlue = readPoints(objectInputStream);
        this.selectedCurve = objectInputStream.readInt();
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        writePoints(this.curveRgb, objectOutputStream);
        writePoints(this.curveRed, objectOutputStream);
        writePoints(this.curveGreen, objectOutputStream);
        writePoints(this.curveBlue, objectOutputStream);
        objectOutputStream.writeInt(this.selectedCurve);
    }

    public final void reset() {
        // reset assigns new arrays instead of changing the existing ones, so a clone that shares
        // the old arrays keeps its points.
        this.curveRgb = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveRed = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveGreen = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.curveBlue = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        this.selectedCurve = -1;
    }

    public final boolean equals(Object obj) {
        // Curves are compared element by element with PointF.equals, so two arrays with the same
        // points in the same order are equal.
        return obj != null
                && (obj instanceof PointFCurves)
                && Arrays.equals(this.curveRgb, ((PointFCurves) obj).curveRgb)
                && Arrays.equals(this.curveRed, ((PointFCurves) obj).curveRed)
                && Arrays.equals(this.curveGreen, ((PointFCurves) obj).curveGreen)
                && Arrays.equals(this.curveBlue, ((PointFCurves) obj).curveBlue)
                && this.selectedCurve == ((PointFCurves) obj).selectedCurve;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // writeTypedArray writes each array's length and each PointF in turn, so null arrays and
        // points must be handled by the matching reader.
        parcel.writeTypedArray(this.curveRgb, i);
        parcel.writeTypedArray(this.curveRed, i);
        parcel.writeTypedArray(this.curveGreen, i);
        parcel.writeTypedArray(this.curveBlue, i);
        parcel.writeInt(this.selectedCurve);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic inference makes T an unchecked type at each call site, so the checked exception
        // passes through. The RuntimeException return type lets callers write throw sneakyThrow(e)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
