// Stand-in for AndroidX emoji2 internals (the flatbuffer table of emoji metadata) that StickerLayout case 1 names; nothing in the app creates that case.
package unnamed;

import java.nio.ByteBuffer;

/** A flatbuffer table at a position of its buffer; fieldOffset gives a field's offset (0: absent). */
public final class EmojiTable {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int fieldOffset(int field) {
        int vtable = position - buffer.getInt(position);
        int entry = 4 + field * 2;
        return entry < buffer.getShort(vtable) ? buffer.getShort(vtable + entry) : 0;
    }
}
