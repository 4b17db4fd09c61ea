/*
 * A parcelable with no content: writeToParcel writes nothing, and CREATOR is a
 * ParcelCreatorFactory built with 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEmpty extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableEmpty> CREATOR = new ParcelCreatorFactory(5);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
    }
}
