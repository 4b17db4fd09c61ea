/*
 * Parcelable creator that picks its type by index: createFromParcel and newArray both branch on
 * the same index, so the two always agree on the type. Any index other than 13 makes either method
 * throw IllegalArgumentException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;

/**
 * Parcelable creators chosen by index. Index 13 makes ColorRvItem from its parcel constructor.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int index;

    public IndexedParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        if (index == 13) {
            return new ColorRvItem(source);
        }
        // An unknown index fails at once instead of returning null.
        throw new IllegalArgumentException("Unknown creator index " + index);
    }

    @Override
    public Object[] newArray(int size) {
        if (index == 13) {
            // Elements start null; the Parcel fills them.
            return new ColorRvItem[size];
        }
        throw new IllegalArgumentException("Unknown creator index " + index);
    }
}
