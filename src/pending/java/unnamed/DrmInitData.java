/*
 * Parcelable value holding a DRM scheme UUID, scheme type, license URL and init data bytes. The
 * Parcel constructor reads fields in the same order writeToParcel writes them: UUID most then
 * least significant bits, scheme type, license URL, byte array. equals compares all four fields,
 * and hashCode is computed once and cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public final class DrmInitData implements Parcelable {
   public static final Parcelable.Creator<DrmInitData> CREATOR = new ParcelableCreators(19);
   public int cachedHashCode;
   public final byte[] data;
   public final String licenseUrl;
   public final String schemeType;
   public final UUID uuid;

   public DrmInitData(Parcel parcel) {
      // Java evaluates arguments left to right, so the most significant bits are read first,
      // matching writeToParcel.
      this.uuid = new UUID(parcel.readLong(), parcel.readLong());
      this.schemeType = parcel.readString();
      String licenseUrl = parcel.readString();
      int sdkInt = BinarySearchUtil.SDK_INT;
      this.licenseUrl = licenseUrl;
      this.data = parcel.createByteArray();
   }

   public DrmInitData(UUID uuid, String schemeType, String licenseUrl, byte[] data) {
      // uuid and licenseUrl must be non-null here, while schemeType and data may be null; the
      // Parcel constructor makes no such checks.
      uuid.getClass();
      this.uuid = uuid;
      this.schemeType = schemeType;
      licenseUrl.getClass();
      this.licenseUrl = licenseUrl;
      this.data = data;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object o) {
      // Also returns false for null, since instanceof fails on null.
      if(!(o instanceof DrmInitData)) {
         return false;
      } else if(o == this) {
         return true;
      } else {
         DrmInitData other = (DrmInitData)o;
         return BinarySearchUtil.areEqual(this.schemeType, other.schemeType) && BinarySearchUtil.areEqual(this.licenseUrl, other.licenseUrl) && BinarySearchUtil.areEqual(this.uuid, other.uuid) && Arrays.equals(this.data, other.data);
      }
   }

   @Override
   public final int hashCode() {
      // Zero means not yet computed, so a hash that really is zero is recomputed on every call.
      if(this.cachedHashCode == 0) {
         int result = this.uuid.hashCode();
         int schemeHash = 0;
         // A null scheme type contributes 0 to the hash.
         if(this.schemeType != null) {
            schemeHash = this.schemeType.hashCode();
         }

         result = HashUtils.hashStep((31 * result + schemeHash) * 31, 31, this.licenseUrl);
         this.cachedHashCode = Arrays.hashCode(this.data) + result;
      }

      return this.cachedHashCode;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      UUID uuid = this.uuid;
      parcel.writeLong(uuid.getMostSignificantBits());
      parcel.writeLong(uuid.getLeastSignificantBits());
      parcel.writeString(this.schemeType);
      parcel.writeString(this.licenseUrl);
      parcel.writeByteArray(this.data);
   }
}
