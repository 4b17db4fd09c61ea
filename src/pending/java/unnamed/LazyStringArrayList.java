/*
 * String list whose entries may be stored as String, ByteSequence or byte[]; they are turned into
 * Strings on read. get decodes an entry as UTF-8 and writes the String back in its place when the
 * source is valid UTF-8, so later reads skip the work. Every mutator first calls ensureIsMutable,
 * and addByteString, add, addAll, clear and remove also bump modCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends ProtobufListBase implements RawStringList, RandomAccess {

    static {
        new LazyStringArrayList();
    }

    public final List list;

    /**
     * Wraps the shared empty list and passes false to the base, whereas the ArrayList constructors
     * pass true.
     */
    public LazyStringArrayList() {
        super(false);
        this.list = Collections.EMPTY_LIST;
    }

    @Override
    public final void addByteString(ByteSequence bytes) {
        ensureIsMutable();
        this.list.add(bytes);
        modCount++;
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(int i, Object obj) {
        // A non-String argument fails the cast with ClassCastException before anything changes.
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(i, str);
        modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection<?> collection) {
        ensureIsMutable();
        // A RawStringList source is read through its raw view, so its entries are copied in their
        // stored form rather than decoded.
        if (collection instanceof RawStringList) {
            collection = ((RawStringList) collection).asUnmodifiableList();
        }
        boolean addAll = this.list.addAll(i, collection);
        modCount++;
        return addAll;
    }

    @Override
    public final List asUnmodifiableList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        modCount++;
    }

    @Override
    public final Object get(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            ByteSequence byteSequence = (ByteSequence) obj;
            String str = byteSequence.toStringUtf8();
            // A ByteSequence that isn't valid UTF-8 is decoded for the caller but left raw in the
            // list, so every read decodes it again.
            if (byteSequence.isValidUtf8()) {
                this.list.set(i, str);
            }
            return str;
        }
        // Any other entry is taken to be a byte[]; Java's UTF-8 decoding replaces malformed
        // sequences with replacement characters.
        byte[] bytes = (byte[]) obj;
        String str = new String(bytes, TextEncoding.UTF_8);
        // Cache the decoded string only when the bytes are well-formed UTF-8
        if (com.google.protobuf.q.a.y(0, bytes.length, bytes)) {
            this.list.set(i, str);
        }
        return str;
    }

    @Override
    public final RawStringList mutableCopy() {
        return this.isMutable ? new UnmodifiableStringListView(this) : this;
    }

    @Override
    public final CopyableList subList(int i) {
        // Copies into a new list with capacity i: with three entries and i = 10, the copy holds
        // the three entries with room for ten. An i below the size goes to Errors.fail and returns
        // null.
        if (i >= this.list.size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(this.list);
            return new LazyStringArrayList(arrayList);
        }
        Errors.fail();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        Object remove = this.list.remove(i);
        modCount++;
        if (remove instanceof String) {
            return (String) remove;
        }
        return remove instanceof ByteSequence ? ((ByteSequence) remove).toStringUtf8() : new String((byte[]) remove, TextEncoding.UTF_8);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        Object previous = this.list.set(i, str);
        if (previous instanceof String) {
            return (String) previous;
        }
        return previous instanceof ByteSequence ? ((ByteSequence) previous).toStringUtf8() : new String((byte[]) previous, TextEncoding.UTF_8);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    /**
     * Keeps the given ArrayList itself as storage, so a change made through either one is seen by
     * the other.
     */
    public LazyStringArrayList(ArrayList list) {
        super(true);
        this.list = list;
    }

    public LazyStringArrayList(int i) {
        this(new ArrayList(i));
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.list.size(), collection);
    }
}
