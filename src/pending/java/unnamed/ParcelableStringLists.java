/*
 * Parcelable holding a list of strings and a list of BackStackRecordInfo items. writeToParcel
 * writes the strings and then the items, and the Parcel constructor reads them in that same order,
 * so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableStringLists implements Parcelable {

    public final ArrayList strings;
    public final ArrayList items;
    public static final Parcelable.Creator<ParcelableStringLists> CREATOR = new CreatorFactory(7);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.strings);
        dest.writeTypedList(this.items);
    }

    public ParcelableStringLists(Parcel parcel) {
        ArrayList stringList = parcel.createStringArrayList();
        // Items are rebuilt with BackStackRecordInfo.CREATOR, so items must hold only
        // BackStackRecordInfo objects.
        ArrayList backstackList = parcel.createTypedArrayList(BackStackRecordInfo.CREATOR);
        this.strings = stringList;
        this.items = backstackList;
    }
}
