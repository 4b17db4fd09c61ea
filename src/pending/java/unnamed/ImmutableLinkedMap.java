/*
 * An insertion-ordered map that can be frozen: put, putAll, remove and clear first check the
 * mutable flag, and copyMutable gives an editable copy. Equality and hashing compare byte array
 * values by content, so maps holding equal bytes in different arrays are equal and hash alike.
 * EMPTY_MAP is a shared frozen empty instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY_MAP;
    /**
     * Only the no-argument constructor and copyMutable set this true; the copying constructor
     * leaves it false, so a plain copy rejects edits.
     */
    public boolean mutable;

    static {
        ImmutableLinkedMap emptyMap = new ImmutableLinkedMap();
        EMPTY_MAP = emptyMap;
        emptyMap.mutable = false;
    }

    public ImmutableLinkedMap() {
        mutable = true;
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
    }

    public static int hashValue(Object object) {
        boolean isByteArray = object instanceof byte[];
        if (isByteArray) {
            byte[] byteArray = (byte[]) object;
            int n = byteArray.length;
            Charset charset = CharsetHolder.charset;
            // Content hash seeded with the length. Example: bytes 1, 2 give 2*31+1 = 63, then
            // 63*31+2 = 1955; a result of 0 is returned as 1.
            int hash = n;
            for (int i = 0; i < n; ++i) {
                hash = hash * 31 + byteArray[i];
            }
            return hash == 0 ? 1 : hash;
        } else if (object instanceof UnhashableType) {
            // Values of UnhashableType go to UiLog.throwUnmodifiable; 0 is returned only if that
            // call returns.
            UiLog.throwUnmodifiable();
            return 0;
        } else {
            return object.hashCode();
        }
    }

    public final void checkMutable() {
        if (!mutable) {
            UiLog.throwUnmodifiable();
        }
    }

    public final ImmutableLinkedMap copyMutable() {
        // An empty map yields a fresh empty map; otherwise the entries are copied and the copy is
        // made editable.
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        } else {
            ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
            copy.mutable = true;
            return copy;
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // Empty maps return the shared empty set, so equals and hashCode iterate nothing for them.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        } else {
            return super.entrySet();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map) {
            Map map = (Map) o;
            boolean equal;
            if (this == map) {
                equal = true;
            } else {
                if (size() == map.size()) {
                    equal = true;

                    Iterator iterator = entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!map.containsKey(entry.getKey())) {
                            equal = false;
                            break;
                        }
                        Object current = entry.getValue();
                        Object other = map.get(entry.getKey());
                        // byte[] values compare by content, and other values use their own equals,
                        // called on this map's value; equal sizes plus every key present with a
                        // matching value prove equality.
                        boolean same = current instanceof byte[] && other instanceof byte[]
                                ? Arrays.equals((byte[]) current, (byte[]) other) : current.equals(other);
                        if (!same) {
                            equal = false;
                            break;
                        }
                    }
                } else {
                    equal = false;
                }
            }
            if (equal) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        for (Object obj : entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            // Sums key hash XOR value hash per entry, like Map's own rule, but through hashValue,
            // so byte arrays hash by content and agree with equals.
            int keyHash = hashValue(entry.getKey());
            result += hashValue(entry.getValue()) ^ keyHash;
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        // A frozen map rejects the call first; a null key or value then throws
        // NullPointerException from getClass.
        checkMutable();
        Charset charset = CharsetHolder.charset;
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value is checked before super.putAll, so a null anywhere throws with no
        // entries added.
        for (Object key : map.keySet()) {
            Charset charset = CharsetHolder.charset;
            key.getClass();
            Object value = map.get(key);
            value.getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
