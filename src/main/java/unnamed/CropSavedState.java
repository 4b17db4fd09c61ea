/*
 * Saves and restores the crop view's settings across a state save, through a Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, and the Android
 * framework finds the CREATOR field to rebuild the state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * CropImageView's saved instance state: crop mode, colours, sizes, aspect and animation settings.
 */
public final class CropSavedState extends View.BaseSavedState {
    public int cropMode;
    public int backgroundColor;
    public int maskColor;
    public int strokeColor;
    public int handleSize;
    public float minCropSize;
    public float aspectRatioX;
    public float aspectRatioY;
    public float borderWidth;
    public boolean animationEnabled;
    public int animationDuration;
    public boolean portrait;

    public CropSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads the parent's state first, then each field in writeToParcel's order; any change to one
     * method must be mirrored in the other.
     */
    public CropSavedState(Parcel in) {
        super(in);
        cropMode = in.readInt();
        backgroundColor = in.readInt();
        maskColor = in.readInt();
        strokeColor = in.readInt();
        handleSize = in.readInt();
        minCropSize = in.readFloat();
        aspectRatioX = in.readFloat();
        aspectRatioY = in.readFloat();
        borderWidth = in.readFloat();
        // Booleans are stored as ints; any non-zero value reads back as true.
        animationEnabled = in.readInt() != 0;
        animationDuration = in.readInt();
        portrait = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent state is written first, matching the Parcel constructor's super(in) call.
        super.writeToParcel(out, flags);
        out.writeInt(cropMode);
        out.writeInt(backgroundColor);
        out.writeInt(maskColor);
        out.writeInt(strokeColor);
        out.writeInt(handleSize);
        out.writeFloat(minCropSize);
        out.writeFloat(aspectRatioX);
        out.writeFloat(aspectRatioY);
        out.writeFloat(borderWidth);
        out.writeInt(animationEnabled ? 1 : 0);
        out.writeInt(animationDuration);
        out.writeInt(portrait ? 1 : 0);
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel rebuilds the state through the
     * Parcel constructor, and newArray gives an empty array of the requested size.
     */
    public static final Parcelable.Creator<CropSavedState> CREATOR = new Parcelable.Creator<CropSavedState>() {
        @Override
        public CropSavedState createFromParcel(Parcel in) {
            return new CropSavedState(in);
        }

        @Override
        public CropSavedState[] newArray(int size) {
            return new CropSavedState[size];
        }
    };
}
