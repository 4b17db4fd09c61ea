// Stand-in for Google Play services internals (AbstractSafeParcelable) that ParcelableEmpty extends; it carries no file descriptors.
package unnamed;

import android.os.Parcelable;

/** A parcelable whose contents hold no special objects; subclasses write their own fields. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
