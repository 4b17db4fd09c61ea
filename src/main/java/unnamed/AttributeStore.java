/*
 * Keeps at most 64 string attributes. Both setters are synchronized on the store, and they trim
 * keys and values and cut them to maxKeyLength before storing. A null value is stored as an empty
 * string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** For custom data. */
public final class AttributeStore {
  public final int maxAttributeCount;
  public final int maxKeyLength;
  public final HashMap attributes;

  public AttributeStore(int maxKeyLength) {
    maxAttributeCount = 64;
    this.maxKeyLength = maxKeyLength;
    attributes = new HashMap<>();
  }

  /**
   * Returns null unchanged; otherwise trims and keeps the first maxLength characters, e.g.
   * maxLength 3 turns " abcdef " into "abc".
   */
  public static String truncate(int maxLength, String str) {
    if (str == null) {
      return str;
    }
    str = str.trim();
    if (str.length() <= maxLength) {
      return str;
    }
    return str.substring(0, maxLength);
  }

  public final synchronized boolean setAttribute(String key, String value) {
    if (key == null) {
      throw new IllegalArgumentException("Custom attribute key must not be null.");
    }

    key = truncate(this.maxKeyLength, key);
    // A full store still accepts updates to keys it already holds, but rejects new keys and
    // returns false.
    if (this.attributes.size() >= this.maxAttributeCount
        && !this.attributes.containsKey(key)) {
      return false;
    }

    value = truncate(this.maxKeyLength, value);
    String oldValue = (String) this.attributes.get(key);
    // Returns false without writing when the value is unchanged, so true means the map really
    // changed.
    if (oldValue == null ? value == null : oldValue.equals(value)) {
      return false;
    }
    this.attributes.put(key, value == null ? "" : value);
    return true;
  }

  public final synchronized void setAttributes(Map attributes) {
    for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
      String key = (String) entry.getKey();
      if (key == null) {
        throw new IllegalArgumentException("Custom attribute key must not be null.");
      }

      key = truncate(this.maxKeyLength, key);
      // Uses the same cap as setAttribute, but entries past the cap are dropped without a signal
      // and no equality check is made.
      if (this.attributes.size() < this.maxAttributeCount || this.attributes.containsKey(key)) {
        String value = (String) entry.getValue();
        this.attributes.put(key, value == null ? "" : truncate(this.maxKeyLength, value));
      }
    }
  }
}
