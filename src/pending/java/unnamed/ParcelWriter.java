/*
 * Writes and reads length-prefixed fields in a Parcel, each laid out as a length int, an id int,
 * then the payload. writeField back-fills the previous field's length before it opens the next
 * one, so the last field's length is only filled in by a later call. seekField walks these headers
 * from position toward endPosition. createSubWriter opens a nested instance bounded by where the
 * scan stopped.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends ParcelWriterBase {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;

    public int position;

    public final SparseIntArray offsets = new SparseIntArray();

    public int currentField = -1;
    public int fieldId = -1;

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, cq firstCache, cq secondCache, cq thirdCache) {
        super(firstCache, secondCache, thirdCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    public ParcelWriter(Parcel out) {
        this(out, out.dataPosition(), out.dataSize(), "", new cq(0), new cq(0), new cq(0));
    }

    @Override
    public final void writeField(int field) {
        // Back-patches the open field. For a header at offset 100 with the cursor now at 140, it
        // writes 40 at 100 and returns the cursor to 140.
        if (currentField >= 0) {
            int offset = offsets.get(currentField);
            int position = parcel.dataPosition();
            parcel.setDataPosition(offset);
            parcel.writeInt(position - offset);
            parcel.setDataPosition(position);
        }

        currentField = field;
        offsets.put(field, parcel.dataPosition());
        // The length slot starts at 0 and is filled in once the next field begins.
        parcel.writeInt(0);
        parcel.writeInt(field);
    }

    @Override
    public final boolean seekField(int field) {
        // Stops early once the last id read sorts after the wanted one. The comparison is on
        // decimal strings, so 10 sorts before 9.
        while (position < endPosition) {
            if (fieldId == field) {
                return true;
            } else if (String.valueOf(fieldId).compareTo(String.valueOf(field)) > 0) {
                return false;
            }

            parcel.setDataPosition(position);
            int length = parcel.readInt();
            fieldId = parcel.readInt();
            position += length;
        }

        return fieldId == field;
    }

    @Override
    public final ParcelWriter createSubWriter() {
        Parcel parcel = this.parcel;
        int startPosition = parcel.dataPosition();
        // A child created before any scan inherits this instance's end; otherwise it ends where
        // the scan stopped.
        int endPosition = position == this.startPosition ? this.endPosition : position;
        String prefix = this.prefix + "  ";
        return new ParcelWriter(parcel, startPosition, endPosition, prefix, a, b, c);
    }
}
