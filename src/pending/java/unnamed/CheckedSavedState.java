/*
 * Carries a view's checked flag with its base saved state. It is written after the base state as
 * int 1 or 0 and read back in that order, with any nonzero value meaning true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(29);
    public boolean checked;

    public CheckedSavedState(Parcel parcel) {
        super(parcel);
        checked = parcel.readInt() != 0;
    }

    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(checked ? 1 : 0);
    }
}
