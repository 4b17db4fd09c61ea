/*
 * Immutable latitude and longitude pair in floats, checked when built. Latitude must lie in -90 to
 * 90 and longitude in -180 to 180, both inclusive; NaN fails every comparison, so it counts as
 * invalid too. equals compares both values with ==.
 */
package unnamed;

public final class LatLng implements DataSource {
   public final float latitude;
   public final float longitude;

   public LatLng(float latitude, float longitude) {
      boolean valid;
      if(latitude >= -90.0F && latitude <= 90.0F && longitude >= -180.0F && longitude <= 180.0F) {
         valid = true;
      } else {
         valid = false;
      }

      // Receives the message with false for any value out of range.
      BaseRenderer.checkArgumentMessage("Invalid latitude or longitude", valid);
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final boolean equals(Object o) {
      if(this != o) {
         if(o != null && LatLng.class == o.getClass()) {
            LatLng other = (LatLng)o;
            if(this.latitude == other.latitude && this.longitude == other.longitude) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // 527 is 17 times 31, so this is (17 * 31 + latitude hash) * 31 + longitude hash.
      return (527 + Float.valueOf(this.latitude).hashCode()) * 31 + Float.valueOf(this.longitude).hashCode();
   }

   @Override
   public final String toString() {
      return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
   }
}
