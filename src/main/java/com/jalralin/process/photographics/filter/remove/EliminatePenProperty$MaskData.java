/*
 * Holds one mask entry: a class name and score, a list of box integers, a mask file path, an area
 * and two flags. Gson annotations map the fields to JSON keys, and the same fields travel through
 * a Parcel in a fixed order.
 */
package com.jalralin.process.photographics.filter.remove;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EliminatePenProperty$MaskData implements Cloneable, Parcelable {
    @SerializedName("class_name")
    private String className;
    @SerializedName("class_score")
    private Double classScore;
    @SerializedName("class_box")
    private List<Integer> classBox;
    @SerializedName("is_selected")
    private boolean selected;
    @SerializedName("mask_path")
    private String maskPath;
    @SerializedName("maskrea")
    private int maskArea = 0;
    @SerializedName("is_eliminated")
    private boolean eliminated = false;

    public EliminatePenProperty$MaskData() {
    }

    /**
     * Reads in the exact order that writeToParcel writes. The box list is always a new ArrayList
     * filled from the parcel.
     */
    public EliminatePenProperty$MaskData(Parcel in) {
        className = in.readString();
        // writeValue and readValue carry a type tag, so a null score survives the round trip.
        classScore = (Double) in.readValue(Double.class.getClassLoader());
        classBox = new ArrayList<>();
        in.readList(classBox, Integer.class.getClassLoader());
        selected = in.readByte() != 0;
        maskPath = in.readString();
        maskArea = in.readInt();
        eliminated = in.readByte() != 0;
    }

    public final String getMaskPath() {
        return maskPath;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (EliminatePenProperty$MaskData) super.clone();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // Omits the selection, area and eliminated fields.
        return "DetectedMaskData{" +
                "className='" + className + '\'' +
                ", classScore=" + classScore +
                ", classBox=" + classBox +
                ", maskPath='" + maskPath + '\'' +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeValue(classScore);
        dest.writeList(classBox);
        // Each boolean travels as one byte, 1 for true, and reading treats any nonzero byte as
        // true.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(maskPath);
        dest.writeInt(maskArea);
        dest.writeByte((byte) (eliminated ? 1 : 0));
    }

    public static final Creator<EliminatePenProperty$MaskData> CREATOR = new Creator<EliminatePenProperty$MaskData>() {
        @Override
        public EliminatePenProperty$MaskData createFromParcel(Parcel in) {
            return new EliminatePenProperty$MaskData(in);
        }

        @Override
        public EliminatePenProperty$MaskData[] newArray(int size) {
            return new EliminatePenProperty$MaskData[size];
        }
    };
}
