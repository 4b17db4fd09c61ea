/*
 * Holds a list of erase strokes and carries it across an Android Parcel. writeToParcel writes the
 * list as a typed list, and the creator rebuilds it with PortraitEraseData.CREATOR, so the list
 * must hold PortraitEraseData items for a round trip to give back the same strokes.
 */
package com.bramerel.process.photographics.data.gestures_data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EraserPathData implements Parcelable {

    /**
     * Raw list of erase strokes; the creator fills it with PortraitEraseData items.
     */
    public ArrayList erasePaths;

    public EraserPathData() {
        erasePaths = new ArrayList();
    }

    // Leaves the list unset; used by the creator, which fills it from the parcel.
    public EraserPathData(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.erasePaths);
    }

    public static final Parcelable.Creator<EraserPathData> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            EraserPathData eraserPathData = new EraserPathData(0);
            // Builds a new ArrayList from the parcel, replacing the unset field left by the int
            // constructor.
            ArrayList erasePaths = parcel.createTypedArrayList(PortraitEraseData.CREATOR);
            eraserPathData.erasePaths = erasePaths;
            return eraserPathData;
        }

        @Override
        public final Object[] newArray(int size) {
            return new EraserPathData[size];
        }
    };

}
