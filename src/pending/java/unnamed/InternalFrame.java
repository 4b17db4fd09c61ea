/*
 * A Parcelable frame with the fixed id "----" and three nullable strings: domain, description and
 * value. It can be built directly or read back from a Parcel in the order writeToParcel writes.
 * Equality and hashing cover only the three strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class InternalFrame extends KeyedBase {

    public static final Parcelable.Creator<InternalFrame> CREATOR = new FrameCreator(3);
    public final String domain;
    public final String description;
    public final String value;

    /**
     * Fields are read in domain, description, value order, which must stay in step with
     * writeToParcel.
     */
    public InternalFrame(Parcel parcel) {
        super("----");
        domain = parcel.readString();
        int i = BuildInfo.sdkVersion;
        description = parcel.readString();
        value = parcel.readString();
    }

    public InternalFrame(String str, String str2, String str3) {
        super("----");
        domain = str;
        description = str2;
        value = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            Class cls2 = InternalFrame.class;
            // Requires the exact same class. Comparing the three strings through
            // BuildInfo.areEqual lets null fields take part in the comparison.
            if (cls2 == cls) {
                InternalFrame frame = (InternalFrame) obj;
                if (BuildInfo.areEqual(this.description, frame.description) && BuildInfo.areEqual(this.domain, frame.domain) && BuildInfo.areEqual(this.value, frame.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.domain;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        String str2 = this.description;
        // Starts from 17 × 31 = 527, and a null field contributes 0. Example: all three null gives
        // (527 × 31) × 31 = 506447.
        int result = (527 + i) * 31;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int result2 = (result + i2) * 31;
        // i2 still holds the description hash here, so it must be reset to 0 when value is null.
        String str3 = this.value;
        if (str3 != null) {
            i2 = str3.hashCode();
        } else {
            i2 = 0;
        }
        return result2 + i2;
    }

    @Override
    public final String toString() {
        // Sizes the builder by adding field lengths to 23 through ModelPathUtils.addLength. The
        // output has the form "id: domain=…, description=…", and value is not printed.
        String str = this.id;
        int length = ModelPathUtils.addLength(23, str);
        String str2 = this.domain;
        int length2 = ModelPathUtils.addLength(length, str2);
        String str3 = this.description;
        StringBuilder sb = new StringBuilder(ModelPathUtils.addLength(length2, str3));
        sb.append(str);
        sb.append(": domain=");
        sb.append(str2);
        sb.append(", description=");
        sb.append(str3);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Same order as the Parcel constructor reads them
        parcel.writeString(domain);
        parcel.writeString(description);
        parcel.writeString(value);
    }
}
