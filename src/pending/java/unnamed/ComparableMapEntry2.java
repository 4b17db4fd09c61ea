/*
 * A mutable key-value entry tied to a SmallSortedMap2, ordered by its key and comparing and
 * hashing by the Map.Entry rules, so it can equal entries from other Map implementations. Key and
 * owner are fixed; setValue consults the owner's ensureMutable before replacing the value.
 */
package unnamed;

import java.util.Map;

public final class ComparableMapEntry2 implements Comparable, Map.Entry {
   public final Comparable key;
   public Object value;
   public final SmallSortedMap2 owner;

   public ComparableMapEntry2(SmallSortedMap2 owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // The argument must be another ComparableMapEntry2 and this key non-null, or the cast or
      // compareTo throws; equals and hashCode do accept null keys.
      ComparableMapEntry2 entry = (ComparableMapEntry2)other;
      return this.key.compareTo(entry.key);
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            Object key = this.key;
            Object otherKey = entry.getKey();
            if (key == null ? otherKey == null : key.equals(otherKey)) {
               Object value = this.value;
               Object otherValue = entry.getValue();
               if (value == null ? otherValue == null : value.equals(otherValue)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Comparable key = this.key;
      int valueHash = 0;
      int keyHash;
      if (key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      Object value = this.value;
      if (value != null) {
         valueHash = value.hashCode();
      }

      // Key hash XOR value hash, the Map.Entry formula; with both null the hash is 0.
      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      // ensureMutable runs before the write, so if it throws, the old value stays in place.
      this.owner.ensureMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public final String toString() {
      String keyText = String.valueOf(this.key);
      String valueText = String.valueOf(this.value);
      int keyLength = keyText.length();
      int valueLength = valueText.length();
      // Sized exactly: key "a" and value 1 give capacity 3 and "a=1"; null parts print as "null".
      StringBuilder builder = new StringBuilder(keyLength + 1 + valueLength);
      builder.append(keyText);
      builder.append("=");
      builder.append(valueText);
      return builder.toString();
   }
}
