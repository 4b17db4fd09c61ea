/*
 * Holds string-keyed values and converts them to and from bytes with Java object serialization: an
 * entry count, then each key as UTF and its value as an object. Both directions refuse data over
 * 10240 bytes through MultiFunctionAdapter.throwIllegalState. equals and hashCode compare Object[]
 * values by content, so bundles with equal arrays under the same keys match. DEFAULT is an empty
 * bundle, serialized once during class setup.
 */
package unnamed;

import androidx.work.Logger;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DataBundle {

    public static final DataBundle DEFAULT;
    /**
     * Both constructors copy the caller's map into a new one; the values themselves are shared,
     * not copied.
     */
    public final HashMap values;

    static {
        Logger.tagWithPrefix("Data");
        HashMap<String, Object> emptyValues = new HashMap<>();
        DataBundle empty = new DataBundle(emptyValues);
        DataBundle.serialize(empty);
        DEFAULT = empty;
    }

    public DataBundle(DataBundle data) {
        this.values = new HashMap<String, Object>(data.values);
    }

    public DataBundle(HashMap values) {
        this.values = new HashMap<String, Object>(values);
    }

    /**
     * Reads the format written by serialize. Read failures are swallowed and entries read before
     * the failure are kept. A stream that breaks on the second of three entries yields one entry.
     * An empty array yields an empty bundle, because the stream header cannot be read.
     */
    public static DataBundle deserialize(byte[] data) {
        int limit = 10240;
        if (data.length <= limit) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(data);
            ObjectInputStream objectIn = null;
            try {
                objectIn = new ObjectInputStream(byteInputStream);
                int count = objectIn.readInt();
                for (int i = 0; i < count; i++) {
                    String key = objectIn.readUTF();
                    Object value = objectIn.readObject();
                    hashMap.put(key, value);
                }
            } catch (IOException | ClassNotFoundException ignored) {
            } finally {
                try {
                    if (objectIn != null) {
                        objectIn.close();
                    }
                } catch (IOException ignored) {

                }
                try {
                    byteInputStream.close();
                } catch (IOException ignored) {

                }
            }

            DataBundle bundle = new DataBundle(hashMap);
            return bundle;
        } else {
            MultiFunctionAdapter.throwIllegalState("Data cannot occupy more than 10240 bytes when serialized");
            return null;
        }
    }

    public static byte[] serialize(DataBundle data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream objectOut = null;
        try {
            objectOut = new ObjectOutputStream(bytes);
            // The entry count comes first so deserialize knows how many key/value pairs to read.
            // Every value must be Serializable, or the write fails with IllegalStateException.
            objectOut.writeInt(data.values.size());
            for (Map.Entry entry : (Set<Map.Entry>) data.values.entrySet()) {
                objectOut.writeUTF((String) entry.getKey());
                objectOut.writeObject(entry.getValue());
            }
        } catch (IOException e) {
            // A failed write is reported as an error; no partial bytes are returned
            throw new IllegalStateException("Data could not be serialized", e);
        } finally {
            if (objectOut != null) {
                try {
                    objectOut.close();
                } catch (IOException ignored) {

                }
            }

            try {
                bytes.close();
            } catch (IOException ignored) {

            }
        }

        // The size is checked after the streams are closed, so every flushed byte counts. 10240
        // bytes passes; 10241 does not.
        if (bytes.size() > 10240) {
            MultiFunctionAdapter.throwIllegalState("Data cannot occupy more than 10240 bytes when serialized");
            return null;
        } else {
            return bytes.toByteArray();
        }
    }

    /**
     * Returns null for a missing key, a null value or a value of another type.
     */
    public final String getString(String key) {
        Object value = this.values.get(key);
        if (value instanceof String) {
            return (String) value;
        } else {
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Only an exact DataBundle class matches, and the key sets must agree before any
            // values are compared.
            if (other != null && DataBundle.class == other.getClass()) {
                HashMap otherValues = ((DataBundle) other).values;

                Set<?> keys1 = this.values.keySet();
                Set keys2 = otherValues.keySet();
                if (!keys1.equals(keys2)) {
                    return false;
                }

                Iterator iterator = keys1.iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object obj1 = this.values.get(key);
                    Object obj2 = otherValues.get(key);
                    // Two Object[] values are compared element by element with deepEquals. Other
                    // values use equals, and a null matches only another null.
                    if (obj1 != null && obj2 != null) {
                        if (!(obj1 instanceof Object[]) || !(obj2 instanceof Object[])) {
                            if (!obj1.equals(obj2)) {
                                return false;
                            }
                        } else if (!Arrays.deepEquals((Object[]) obj1, (Object[]) obj2)) {
                            return false;
                        }
                    } else {
                        if (obj1 != obj2) {
                            return false;
                        }
                    }
                }
                return true;

            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int h = 0;
        // Each entry adds key hash XOR value hash, so the sum does not depend on iteration order.
        // Arrays use deepHashCode to agree with equals.
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            int valueHash = value instanceof Object[] ? Arrays.deepHashCode((Object[]) value)
                    : (value == null ? 0 : value.hashCode());
            h += (key == null ? 0 : key.hashCode()) ^ valueHash;
        }
        return h * 31;
    }

    @Override
    public final String toString() {
        // A bundle holding a=1 prints as "Data {a : 1, }", with every entry followed by a comma
        // and a space. An empty bundle prints "Data {}".
        StringBuilder builder = new StringBuilder("Data {");
        HashMap<String, Object> values = this.values;
        if (!values.isEmpty()) {
            for (String key : values.keySet()) {
                builder.append(key);
                builder.append(" : ");

                Object value = values.get(key);
                if (value instanceof Object[]) {
                    builder.append(Arrays.toString((Object[]) value));
                } else {
                    builder.append(value);
                }

                builder.append(", ");
            }
        }

        builder.append("}");
        String result = builder.toString();
        return result;
    }
}
