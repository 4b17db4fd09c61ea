// Stand-in for RxJava internals (io.reactivex.internal.util.OpenHashSet) that DisposableContainer case 0 names; its fields are package-private in the served library.
package unnamed;

/**
 * An open-addressing hash set of the container's disposables: keys is the slot table, mask its
 * size minus one, maxSize the count that makes it grow. Slots are probed linearly from the mixed
 * hash, the same mixing DisposableContainer.remove uses.
 */
public final class ReaderInput {
    public final float loadFactor;
    public int mask;
    public int size;
    public int maxSize;
    public Object keys;

    public ReaderInput(int capacity) {
        this(capacity, 0.75f);
    }

    public ReaderInput(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        int c = 1 << 32 - Integer.numberOfLeadingZeros(capacity - 1);
        this.mask = c - 1;
        this.maxSize = (int) (loadFactor * c);
        this.keys = new Object[c];
    }

    static int mix(int x) {
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    public boolean add(Object value) {
        Object[] a = (Object[]) keys;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object curr = a[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            for (;;) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        a[pos] = value;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    public boolean remove(Object value) {
        Object[] a = (Object[]) keys;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object curr = a[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(value)) {
            return removeEntry(pos, m, a);
        }
        for (;;) {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(value)) {
                return removeEntry(pos, m, a);
            }
        }
    }

    /** Empties slot pos and moves later entries of the same probe chain back into the gap. */
    public boolean removeEntry(int pos, int m, Object[] a) {
        size--;
        int last;
        int slot;
        Object curr;
        for (;;) {
            last = pos;
            pos = (pos + 1) & m;
            for (;;) {
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }
                slot = mix(curr.hashCode()) & m;
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            a[last] = curr;
        }
    }

    void rehash() {
        Object[] a = (Object[]) keys;
        int i = a.length;
        int newCap = i << 1;
        int m = newCap - 1;
        Object[] b = new Object[newCap];
        for (int j = size; j-- != 0; ) {
            while (a[--i] == null) { }
            int pos = mix(a[i].hashCode()) & m;
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[i];
        }
        this.mask = m;
        this.maxSize = (int) (newCap * loadFactor);
        this.keys = b;
    }
}
