/*
 * Counts the bytes of one map entry by sizing the key with field number 1, sizing the value with
 * field number 2, and adding the parts. Each half chooses its payload size from the FieldType
 * ordinal. Fixed-width kinds add a constant, integer kinds go through e.j or e.i, and signed
 * ordinals 16 and 17 are ZigZag-transformed first. Strings, byte arrays and messages add their
 * payload plus a length part. The instance only holds the entry description built in its
 * constructor, and the static method takes that description as an argument.
 */
package unnamed;

public final class MapEntrySizer {

    /**
     * Entry description whose keyType and valueType fields drive computeEntrySize.
     */
    public final CropOverlayManager entry;

    public MapEntrySizer(FieldType keyType, FieldType valueType, MapEntryMetadata maybeFixedSize) {
        entry = new CropOverlayManager(20, keyType, valueType, maybeFixedSize);
    }

    // Serialized size of a map entry: the key as field 1 and the value as field 2.
    public static int computeEntrySize(CropOverlayManager entry, Object key, Object value) {
        // The switch below works on this FieldType's ordinal, so reordering that enum would
        // silently change every size.
        FieldType keyType = (FieldType) entry.keyType;
        // Starts at 1 so the Boolean key case, which assigns nothing, counts one byte.
        int bytesDecodedLength = 1;
        int version = WireFormat.VERSION;
        int tagSize = androidx.datastore.preferences.protobuf.e.h(1);
        // A GROUP key counts the field-number part twice, since protobuf writes groups with both a
        // start and an end tag.
        if (keyType == FieldType.GROUP) {
            tagSize *= 2;
        }
        switch (keyType.ordinal()) {
            case 0:
                ((Double) key).getClass();
                bytesDecodedLength = 8;
                break;
            case 1:
                ((Float) key).getClass();
                bytesDecodedLength = 4;
                break;
            case 2:
                // Ordinals 2 to 4 pass the number to e.j; the cast picks Long or Integer to match
                // the ordinal.
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((Long) key); break;
            case 3:
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((Long) key); break;
            case 4:
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((Integer) key); break;
            case 5:
                ((Long) key).getClass();
                bytesDecodedLength = 8;
                break;
            case 6:
                ((Integer) key).getClass();
                bytesDecodedLength = 4;
                break;
            case 7:
                ((Boolean) key).getClass();
                // The size stays at the initial 1.
                break;
            case 8:
                // A BaseList2 key is counted as its size plus e.i of that size, the same
                // length-prefixed form used for byte arrays; a String is sized by e.g.
                if (key instanceof BaseList2) {
                    int i = ((BaseList2) key).size();
                    bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i(i) + i;
                }
                else {
                    String str = (String) key;
                    bytesDecodedLength = androidx.datastore.preferences.protobuf.e.g(str);
                }
                break;
            case 9:
                // Ordinal 9 counts the message's own a(null) size with no prefix, while ordinal 10
                // below adds e.i of that size in front.
                bytesDecodedLength = ((androidx.datastore.preferences.protobuf.f) ((androidx.datastore.preferences.protobuf.a_2) key)).a(null);
                break;
            case 10: {
                int i = ((androidx.datastore.preferences.protobuf.f) ((androidx.datastore.preferences.protobuf.a_2) key)).a(null);
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i(i) + i;
                break;
            }
            case 11:
                if (key instanceof BaseList2) {
                    int i = ((BaseList2) key).size();
                    bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i(i) + i;
                }
                else {
                    byte[] bytes = (byte[]) key;
                    int i = bytes.length;
                    bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i(i) + i;
                }
                break;
            case 12:
                // Ordinal 12 sizes an Integer with e.i and ordinal 13 with e.j.
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i((Integer) key); break;
            case 13:
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((Integer) key); break;
            case 14:
                ((Integer) key).getClass();
                bytesDecodedLength = 4;
                break;
            case 15:
                ((Long) key).getClass();
                bytesDecodedLength = 8;
                break;
            case 16: {
                int i = (Integer) key;
                // ZigZag maps -1 to 1, 1 to 2 and -2 to 3, so small negative numbers reach e.i as
                // small positives.
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i((i >> 31) ^ (i << 1));
                break;
            }
            case 17: {
                long l = (Long) key;
                // The 64-bit form works the same way, and Long.MIN_VALUE becomes all ones, the
                // largest unsigned value.
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((l >> 63) ^ (l << 1));
                break;
            }
            default:
                // An ordinal outside 0 to 17 is reported and the whole entry is sized as 0.
                UiLog.error("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Key part done; bytesDecodedLength is reused for the value below.
        int size = bytesDecodedLength + tagSize;
        FieldType valueType = (FieldType) entry.valueType;
        // The value takes field number 2, doubled for GROUP exactly as for the key.
        int valueTagSize = androidx.datastore.preferences.protobuf.e.h(2);
        if (valueType == FieldType.GROUP) {
            valueTagSize *= 2;
        }
        // Same table as the key, except that ordinal 7 sets 1 explicitly, because the variable
        // still holds the key's size at this point.
        switch (valueType.ordinal()) {
            case 0:
                ((Double) value).getClass();
                bytesDecodedLength = 8;
                break;
            case 1:
                ((Float) value).getClass();
                bytesDecodedLength = 4;
                break;
            case 2:
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((Long) value); break;
            case 3:
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((Long) value); break;
            case 4:
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((Integer) value); break;
            case 5:
                ((Long) value).getClass();
                bytesDecodedLength = 8;
                break;
            case 6:
                ((Integer) value).getClass();
                bytesDecodedLength = 4;
                break;
            case 7:
                ((Boolean) value).getClass();
                bytesDecodedLength = 1;
                break;
            case 8:
                if (value instanceof BaseList2) {
                    int i = ((BaseList2) value).size();
                    bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i(i) + i;
                }
                else {
                    String str = (String) value;
                    bytesDecodedLength = androidx.datastore.preferences.protobuf.e.g(str);
                }
                break;
            case 9:
                bytesDecodedLength = ((androidx.datastore.preferences.protobuf.f) ((androidx.datastore.preferences.protobuf.a_2) value)).a(null);
                break;
            case 10: {
                int i = ((androidx.datastore.preferences.protobuf.f) ((androidx.datastore.preferences.protobuf.a_2) value)).a(null);
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i(i) + i;
                break;
            }
            case 11:
                if (value instanceof BaseList2) {
                    int i = ((BaseList2) value).size();
                    bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i(i) + i;
                }
                else {
                    byte[] bytes = (byte[]) value;
                    int i = bytes.length;
                    bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i(i) + i;
                }
                break;
            case 12:
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i((Integer) value); break;
            case 13:
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((Integer) value); break;
            case 14:
                ((Integer) value).getClass();
                bytesDecodedLength = 4;
                break;
            case 15:
                ((Long) value).getClass();
                bytesDecodedLength = 8;
                break;
            case 16: {
                int i = (Integer) value;
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.i((i >> 31) ^ (i << 1));
                break;
            }
            case 17: {
                long l = (Long) value;
                bytesDecodedLength = androidx.datastore.preferences.protobuf.e.j((l >> 63) ^ (l << 1));
                break;
            }
            default:
                UiLog.error("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Example: a four-byte ordinal-6 key with an eight-byte ordinal-0 value gives 12 plus
        // e.h(1) plus e.h(2).
        return bytesDecodedLength + valueTagSize + size;
    }
}
