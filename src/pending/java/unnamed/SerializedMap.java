/*
 * Serializes a CompactMap as a flag byte 0, the entry count, then each key and value in entry
 * order. readResolve returns the rebuilt map, so deserializing yields the map rather than this
 * wrapper.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

public final class SerializedMap implements Externalizable {
    private static final long serialVersionUID = 0L;
    public CompactMap map;

    private final Object readResolve() {
        return map;
    }

    @Override
    public final void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        // getClass() on input throws NullPointerException for a null stream before anything is
        // read.
        input.getClass();
        byte readByte = input.readByte();
        if (readByte != 0) {
            throw new InvalidObjectException(HashUtils2.concat(readByte, "Unsupported flags value: "));
        }
        int readInt = input.readInt();
        // A negative count goes to MultiTaskHelper.throwInvalidObject. For {a=1, b=2} the stream
        // holds 0, 2, a, 1, b, 2, and the loop puts both pairs before build().
        if (readInt >= 0) {
            CompactMap builder = new CompactMap(readInt);
            for (int i = 0; i < readInt; i++) {
                builder.put(input.readObject(), input.readObject());
            }
            map = builder.build();
            return;
        }
        MultiTaskHelper.throwInvalidObject(readInt, "Illegal size value: ");
    }

    @Override
    public final void writeExternal(ObjectOutput output) throws IOException {
        output.getClass();
        output.writeByte(0);
        output.writeInt(map.count);
        for (Map.Entry entry : (Iterable<Map.Entry>) (MapCollectionView) map.entrySet()) {
            output.writeObject(entry.getKey());
            output.writeObject(entry.getValue());
        }
    }
}
