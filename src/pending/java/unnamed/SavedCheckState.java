/*
 * Saved view state that carries a checked flag, stored as one byte after the parent's state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedCheckState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedCheckState> CREATOR =
            new SavedStateCreator(3);
    public boolean checked;

    @Override  // android.view.View$BaseSavedState
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the parent's data, so the Parcel constructor reads it back in the same
        // order; any non-zero byte means checked.
        parcel.writeByte(this.checked ? ((byte)1) : 0);
    }
    public SavedCheckState(Parcel parcel) {
        super(parcel);
        this.checked = parcel.readByte() != 0;
    }
    /**
     * Wraps the parent's state, and checked starts false.
     */
    public SavedCheckState(Parcelable parcelable) {
        super(parcelable);
    }
}
