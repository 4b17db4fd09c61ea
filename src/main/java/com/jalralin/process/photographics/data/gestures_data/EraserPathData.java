/*
 * Parcelable wrapper around an ordered list of PortraitEraseData entries, so the whole list
 * travels through a Parcel as one value.
 */
package com.jalralin.process.photographics.data.gestures_data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EraserPathData implements Parcelable {
    public ArrayList<PortraitEraseData> paths;

    public EraserPathData() {
        paths = new ArrayList<>();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The list is written as a typed list and read back through PortraitEraseData.CREATOR, so
        // both sides must stay matched.
        dest.writeTypedList(paths);
    }

    public EraserPathData(Parcel in) {
        // Replaces the list; the no-argument constructor does not run here.
        paths = in.createTypedArrayList(PortraitEraseData.CREATOR);
    }

    public static final Creator<EraserPathData> CREATOR = new Creator<EraserPathData>() {
        @Override
        public EraserPathData createFromParcel(Parcel source) {
            return new EraserPathData(source);
        }

        @Override
        public EraserPathData[] newArray(int size) {
            return new EraserPathData[size];
        }
    };
}
