/*
 * Decodes header-block primitives from a byte source: prefix-coded integers, length-prefixed
 * strings that may be Huffman-coded, and lookups into a static table followed by a size-bounded
 * dynamic table. The dynamic table is an array filled from the end toward index 0, so the newest
 * entry sits at tableHead + 1 and the oldest in the last slot; insert evicts from that end and
 * getEntry counts from the newest.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class HeaderTableReader {

    public final ZipSource source;

    public HeaderEntry[] table = new HeaderEntry[8];
    // we start filling our table from index 7, going "down"
    public int tableHead = 7;

    /**
     * dynamicCount is the number of live entries and dynamicSize the sum of their size values;
     * insert keeps that sum at or below maxSize.
     */
    public int dynamicCount;
    public int dynamicSize;
    // maximum size of the dynamic table
    public int maxSize = 4096;

    // every entry inserted so far
    public final ArrayList pendingHeaders = new ArrayList();

    public HeaderTableReader(ByteInput byteInput) {
        this.source = new ZipSource(byteInput);
    }

    /**
     * Drops the oldest entries until at least size has been freed, then shifts the survivors
     * toward the end to close the gap. Example: with maxSize 4096 and dynamicSize 4000, inserting
     * a 200-size entry calls evict(104). A size of zero or less removes nothing.
     */
    public final int evict(int size) {
        int numRemoved = 0;
        if (size > 0) {
            int pos = table.length - 1;
            while (pos >= tableHead && size > 0) {
                HeaderEntry headerEntry = table[pos];
                size -= headerEntry.size;
                dynamicSize -= headerEntry.size;
                dynamicCount--;
                numRemoved++;
                pos--;
            }
            System.arraycopy(table, tableHead + 1, table, tableHead + 1 + numRemoved, dynamicCount);
            tableHead += numRemoved;
        }
        return numRemoved;
    }

    /**
     * Indices from 0 to the static length minus 1 give a static entry's name; larger indices count
     * into the dynamic table from its newest entry, so an index equal to the static length reads
     * table[tableHead + 1]. Only the name is returned.
     */
    public final ByteStringData getEntry(int index) throws IOException {

        ByteStringData result;
        if (index >= 0  && index <= StaticTable.entries.length -1) {
            HeaderEntry staticEntry = StaticTable.entries[index];
            result = staticEntry.name;
        } else {
            int j = tableHead + 1;
            int dynamicIndex = index - StaticTable.entries.length;
            HeaderEntry entry;

            j += dynamicIndex;

            if (j >= 0 && j < table.length) {
                entry = table[j];
                result = entry.name;
            } else {
                Logger4.logWarning(index + 1, "Header index too large ");
                throw new IOException("Header index too large " + (index + 1));
            }
        }
        return result;
    }

    public final void insert(HeaderEntry entry) {
        // Every entry is recorded here first, even one too large for the table.
        pendingHeaders.add(entry);

        int delta = entry.size;

        if (delta > maxSize) {
            // the table is now empty
            ArrayCopyUtil.fill(table, null);
            tableHead = table.length-1;
            dynamicCount = 0;
            dynamicSize = 0;
            return;
        }

        evict((dynamicSize + delta) - maxSize);

        // Example: with all 8 slots used, tableHead is -1; the entries are copied to slots 8 to 15
        // of a 16-slot array, tableHead becomes 7, and the new entry goes into slot 7.
        if (dynamicCount + 1 > table.length) { // table is full, it's just too small still
            HeaderEntry[] newTable = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, newTable, table.length, table.length);
            tableHead = table.length -1;
            table = newTable;
        }

        int index = tableHead--;
        table[index] = entry;
        dynamicCount++;
        dynamicSize += delta;
    }

    public final ByteStringData readString() {
        ZipSource source = this.source;

        byte firstByte = source.readByte();
        // The top bit of the first byte flags Huffman coding; its low seven bits start the length,
        // which counts encoded bytes.
        boolean usesHuffman = (firstByte & 0x80) == 0x80;

        long length = readInt(firstByte & 0xFF, 127);

        return usesHuffman
                ? getReadedHaderData(source, length)
                : source.readByteString(length);
    }

    /**
     * Walks a tree whose nodes have 256 children, eight buffered bits at a time. A terminal node's
     * codeLength says how many of those eight bits its code used, so only that many are dropped
     * and the rest begin the next symbol.
     */
    private static ByteStringData getReadedHaderData(ZipSource source, long length) {
        ByteStringData byteString;
        Buffer2 out = new Buffer2();
        HuffmanNode node = HpackHuffman.root;
        int bitCount = 0;
        int pattern = 0;
        for (long i = 0L; i < length; i++) {
            byte nextByte = source.readByte();
            pattern = pattern << 8 | nextByte & 0xFF;
            bitCount += 8;

            // consume till completion
            while (bitCount >= 8) {
                int arrIndex = (pattern >>> (bitCount - 8)) & 0xFF;
                HuffmanNode[] children = (HuffmanNode[]) node.children;
                node = children[arrIndex];
                children = (HuffmanNode[]) node.children;
                if (children == null) { // terminal node
                    out.write(node.symbol);
                    bitCount -= node.codeLength;
                    node = HpackHuffman.root;
                } else {
                    bitCount -= 8;
                }
            }

        }

        // consume remaining bits belonging to next node
        while (bitCount > 0) {
            // Leftover bits are shifted up to fill an index; a symbol is written only if its code
            // fits in them, and anything else is taken as padding and dropped.
            HuffmanNode[] children = (HuffmanNode[]) node.children;
            node = children[pattern << (8 - bitCount) & 0xFF];
            children = (HuffmanNode[]) node.children;
            int codeLength;
            if (children == null && (codeLength = node.codeLength) <= bitCount) {
                out.write(node.symbol);
                bitCount -= codeLength;
                node = HpackHuffman.root;
            } else {
                break;
            }
        }

        byteString = out.readByteString(out.size);

        return byteString;
    }

    /**
     * A prefix below the mask is the value itself. Example with mask 127: a first byte of 0x7F
     * fills the prefix, so result starts at 127, and a next byte of 73 without the continuation
     * bit gives 200. Each further continuation byte adds seven bits at the next shift.
     */
    public final int readInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }

        // value is > max and multibyte
        int result = prefixMask;
        for (int shift = 0; ; shift += 7) {
            byte nextByte = source.readByte();
            int nextByteToInt = nextByte & 0xFF;
            if ((nextByte & 0x80) != 0) { // has next byte
                result += (nextByte & 0x7F) << shift;
            } else {
                result += nextByteToInt << shift;
                break;
            }
        }

        return result;
    }

}
