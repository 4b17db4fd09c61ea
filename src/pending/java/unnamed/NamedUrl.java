/*
 * Parcelable value holding a key, a label and a URL. The parcel constructor reads the three
 * strings in the order writeToParcel writes them, key first, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedUrl extends KeyedBase {

    public static final Parcelable.Creator<NamedUrl> CREATOR =
            new ParcelCreatorFactory(14);

    public final String label;
    public final String url;

    public NamedUrl(Parcel parcel) {
        super(parcel.readString());
        this.label = parcel.readString();
        this.url = parcel.readString();
    }

    /**
     * Only an exact NamedUrl class match can be equal, and all three fields must match. The label
     * and URL may be null.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class<?> cls = object.getClass();
            if (NamedUrl.class == cls) {
                NamedUrl other = (NamedUrl) object;
                if (this.key.equals(other.key) &&
                        BuildInfo.areEqual(this.label, other.label) &&
                        BuildInfo.areEqual(this.url, other.url)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The label hash and then the URL hash are folded in with multiplier 31, and a null field
        // adds 0. For example, with key part h, a null label and URL "a" give h*31+97.
        int hash = FloatMath.combine(527, 31, this.key);
        String str = this.label;
        int labelHash = hash + (str != null ? str.hashCode() : 0);
        labelHash *= 31;
        String str2 = this.url;
        return labelHash + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String key = this.key;
        // The capacity starts at 6, the length of ": url=", plus the key and URL lengths. The
        // label is left out of the text.
        int keyLen = StringBuilderUtils.addLength(6, key);
        String url = this.url;
        int total = StringBuilderUtils.addLength(keyLen, url);
        return new StringBuilder(total)
                .append(key).append(": url=").append(url)
                .toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.label);
        dest.writeString(this.url);
    }

    public NamedUrl(String key, String label, String url) {
        super(key);
        this.label = label;
        this.url = url;
    }
}
