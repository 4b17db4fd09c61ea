/*
 * Immutable value pair of a key and an id that compares, hashes and prints by both fields; neither
 * may be null, since equals and hashCode call methods on both.
 */
package unnamed;

public final class AdId {
   public final String key;
   public final String id;

   public AdId(String key, String id) {
      this.key = key;
      this.id = id;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof AdId) {
            AdId other = (AdId) o;
            if (this.key.equals(other.key) && this.id.equals(other.id)) {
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
      // The key is weighted by 31, so swapping the key and id strings usually gives a different
      // hash.
      return this.id.hashCode() + this.key.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return ModelPathUtils.concat("AdId(key=", this.key, ", id=", this.id, ")");
   }
}
