/*
 * Parcelable collection of DRM scheme entries plus an optional scheme type, with the entry array
 * held in the order set by its own compare method. The varargs constructor sorts with this
 * instance as comparator, equals and hashCode compare the array position by position, and
 * writeToParcel writes entries in stored order so the Parcel constructor reads them back in that
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class DrmInitData2 implements Comparator, Parcelable {
    public static final Creator<DrmInitData2> CREATOR = new ParcelableCreator(17);
    public int cachedHashCode;
    public final String schemeType;
    public final DrmInitData[] schemaDatas;

    public DrmInitData2(Parcel parcel) {
        this.schemeType = parcel.readString();
        DrmInitData[] drmInitDataArr = parcel.createTypedArray(DrmInitData.CREATOR);
        int sdkInt = BuildInfo.SDK_INT;
        this.schemaDatas = drmInitDataArr;
        int drmInitDataHashMapInitCapacity = this.schemaDatas.length;
    }

    public final DrmInitData2 withSchemeType(String str) {
        // Returns this when the scheme types match; otherwise passing false makes the new instance
        // share this array rather than clone it, and it is sorted in place again.
        return BuildInfo.areEqual(this.schemeType, str) ? this : new DrmInitData2(str, false, this.schemaDatas);
    }

    @Override
    public final int compare(Object o, Object o1) {
        DrmInitData schemaData = (DrmInitData) o;
        DrmInitData schemaData2 = (DrmInitData) o1;
        UUID uuid = UuidConstants.COMMON;
        // An entry whose uuid equals UuidConstants.COMMON returns 0 against another COMMON entry
        // and 1 against anything else; otherwise the result is plain UUID order.
        if (uuid.equals(schemaData.uuid)) {
            if (uuid.equals(schemaData2.uuid)) {
                return 0;
            }
            return 1;
        }
        return schemaData.uuid.compareTo(schemaData2.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (DrmInitData2.class != obj.getClass()) {
                return false;
            }
            DrmInitData2 drmInitData2 = (DrmInitData2) obj;
            if (BuildInfo.areEqual(this.schemeType, drmInitData2.schemeType)) {
                if (Arrays.equals(this.schemaDatas, drmInitData2.schemaDatas)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero doubles as not yet computed, so a hash that works out to 0 is recomputed on every
        // call; a null schemeType contributes 0 before the multiply by 31.
        if (this.cachedHashCode == 0) {
            String str = this.schemeType;
            this.cachedHashCode = (str == null ? 0 : str.hashCode()) * 31 + Arrays.hashCode(this.schemaDatas);
        }
        return this.cachedHashCode;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.schemeType);
        dest.writeTypedArray(this.schemaDatas, 0);
    }

    public DrmInitData2(String schemeType, boolean z, DrmInitData... drmInitDataArr) {
        this.schemeType = schemeType;
        int drmInitDataHashMapInitCapacity;
        // Cloning keeps the in-place sort below from reordering the caller's array.
        if (z) {
            drmInitDataArr = drmInitDataArr.clone();
        }
        this.schemaDatas = drmInitDataArr;
        drmInitDataHashMapInitCapacity = drmInitDataArr.length;
        Arrays.sort(drmInitDataArr, this);
    }
}
