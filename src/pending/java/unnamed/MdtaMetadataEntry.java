/*
 * Immutable metadata entry pairing a string key with a raw byte value and two integer indicators,
 * which can be carried in a Parcel. Reading and writing follow the same field order, so
 * writeToParcel and the Parcel constructor must be changed together, and CREATOR serves as the
 * Parcelable factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MdtaMetadataEntry implements MetadataEntry {

  public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR = new EntryCreator(6);

  public final String key;
  public final byte[] value;
  public final int localeIndicator;
  public final int typeIndicator;

  public MdtaMetadataEntry(Parcel in) {
    // Fields are read in exactly the order writeToParcel writes them: key, value, locale, then
    // type.
    this.key = in.readString();
    this.value = in.createByteArray();
    this.localeIndicator = in.readInt();
    this.typeIndicator = in.readInt();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MdtaMetadataEntry other = (MdtaMetadataEntry) obj;
    // The byte value is compared by content, not by reference, so separate arrays holding the same
    // bytes are equal.
    return key.equals(other.key)
        && Arrays.equals(value, other.value)
        && localeIndicator == other.localeIndicator
        && typeIndicator == other.typeIndicator;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + key.hashCode();
    // Arrays.hashCode matches the content comparison in equals, so equal entries hash alike.
    result = 31 * result + Arrays.hashCode(value);
    result = 31 * result + localeIndicator;
    result = 31 * result + typeIndicator;
    return result;
  }

  @Override
  public String toString() {
    String keyString = key;
    // Only the key is printed, and the builder is sized up front; key abc gives a capacity of 10 +
    // 3 = 13 and the text mdta: key=abc.
    return new StringBuilder("mdta: key=".length() + 0 + String.valueOf(keyString).length() + 0)
            .append("mdta: key=")
            .append(keyString)
            .toString();
  }

  // Parcelable implemeneation
  @Override
  public int describeContents() {
    return 0;
  }

  public MdtaMetadataEntry(String key, byte[] value, int localeIndicator, int typeIndicator) {
    this.key = key;
    this.value = value;
    this.localeIndicator = localeIndicator;
    this.typeIndicator = typeIndicator;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeByteArray(value);
    dest.writeInt(localeIndicator);
    dest.writeInt(typeIndicator);
  }
}
