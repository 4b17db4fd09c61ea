/*
 * A detected object mask with its class name, score, bounding box, mask file path, area, and
 * selected and eliminated flags. Gson maps each field through its SerializedName key. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR passes the
 * parcel to that constructor.
 */
package com.bramerel.process.photographics.filter.remove;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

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
    @SerializedName("is_eliminated")
    private boolean eliminated;
    @SerializedName("mask_path")
    private String maskPath;
    /**
     * Defaults to 0 when the JSON or the caller does not set it.
     */
    @SerializedName("maskrea")
    private int maskArea = 0;

    public EliminatePenProperty$MaskData() {
        eliminated = false;
    }

    /**
     * Reads fields in the writeToParcel order: name, score, box, selected, path, area, eliminated.
     * Changing one side without the other would misread every later field.
     */
    public EliminatePenProperty$MaskData(Parcel in) {
        eliminated = false;
        className = in.readString();
        // Uses readValue to match writeValue, so a null score survives the round trip.
        classScore = (Double) in.readValue(Double.class.getClassLoader());
        classBox = new ArrayList<>();
        in.readList(classBox, Integer.class.getClassLoader());
        selected = in.readByte() != 0;
        maskPath = in.readString();
        maskArea = in.readInt();
        eliminated = in.readByte() != 0;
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

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getMaskPath() {
        return maskPath;
    }

    @Override
    public final String toString() {
        // The output leaves out the selected and eliminated flags and the area.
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
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(maskPath);
        dest.writeInt(maskArea);
        dest.writeByte((byte) (eliminated ? 1 : 0));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same classBox list as the original.
        return (EliminatePenProperty$MaskData) super.clone();
    }
}
