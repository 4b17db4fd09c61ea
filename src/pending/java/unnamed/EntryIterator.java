package unnamed;

import com.google.android.gms.internal.ads.zzguk;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * One iterator for six views, chosen by kind. Kinds 0 and 3 return wrapped map entries, 1 and 4
 * return keys, and 2 and 5 walk one value collection. Kinds 0 to 2 keep f2.e in step on removal;
 * kinds 3 to 5 keep ListOwner.totalSize in step.
 */
public class EntryIterator implements Iterator {
    public final int kind;
    public final Object source;
    public final Iterator delegate;
    /**
     * For kinds 0 and 3 this is the last value collection; for 1 and 4 it is the last entry. It is
     * nulled by remove(), and that is how a second remove() without next() is rejected. For kinds
     * 2 and 5 it is the collection being walked, compared by identity.
     */
    public Object current;

    public EntryIterator(BackingMap source) {
        this.kind = 0;
        this.source = source;
        delegate = source.submap.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return delegate.hasNext();
            case 1:
                return delegate.hasNext();
            case 2:
                // Kinds 2 and 5 check before every hasNext() and next() that the backing
                // collection has not been replaced.
                checkModCountBeforeRead();
                return delegate.hasNext();
            case 3:
                return delegate.hasNext();
            case 4:
                return delegate.hasNext();
            default:
                checkModCountBeforeWrite();
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object source = this.source;
        Iterator delegate = this.delegate;
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry) delegate.next();
                current = (Collection) entry.getValue();
                Object instance = ((BackingMap) source).wrapEntry(entry);
                return instance;
            case 1:
                entry = (Map.Entry) delegate.next();
                current = entry;
                Object key = entry.getKey();
                return key;
            case 2:
                checkModCountBeforeRead();
                return delegate.next();
            case 3:
                entry = (Map.Entry) delegate.next();
                current = (Collection) entry.getValue();
                Object instance2 = ((BackingMap) source).wrapListEntry(entry);
                return instance2;
            case 4:
                entry = (Map.Entry) delegate.next();
                current = entry;
                Object key2 = entry.getKey();
                return key2;
            default:
                checkModCountBeforeWrite();
                return delegate.next();
        }
    }

    @Override
    public final void remove() {
        int kind = this.kind;
        Object source = this.source;
        Iterator delegate = this.delegate;
        switch (kind) {
            case 0:
            ViewUtils.checkState("no calls to next() since the last call to remove()", current != null);
            delegate.remove();
            f2 multimap = (f2) ((BackingMap) source).multimap;
            // The size is read before clear(), so the total drops by exactly the removed values. A
            // key with 3 values lowers it by 3.
            int size = ((Collection) current).size();
            multimap.e -= size;
            ((Collection) current).clear();
            current = null;
            return;
            case 1:
                ViewUtils.checkState("no calls to next() since the last call to remove()",current != null);
                // The values come from the remembered entry, not the delegate, and are captured
                // before the delegate removes it.
                Map.Entry entry = ((Map.Entry) current);
                Collection instance = (Collection) entry.getValue();
                delegate.remove();
                MultimapKeySet keySet = (MultimapKeySet) source;
                multimap = keySet.multimap;
                size = instance.size();
                multimap.e -= size;
                instance.clear();
                current = null;
                return;
            case 2:
                delegate.remove();
                BaseList list = (BaseList) source;
                ((f2) list.owner).e--;
                list.removeIfEmpty();
                return;
            case 3:
                zzguk.g("no calls to next() since the last call to remove()",current != null);
                delegate.remove();
                size = ((Collection) current).size();
                ((ListOwner) (((BackingMap) source).multimap)).totalSize -= size;
                ((Collection) current).clear();
                current = null;
            return;
            case 4:
                zzguk.g("no calls to next() since the last call to remove()",current != null);
                Map.Entry entry2 = ((Map.Entry) current);
                Collection instance2 = (Collection) entry2.getValue();
                delegate.remove();
                MapKeySetView setView = (MapKeySetView) source;
                setView.multimap.totalSize -= instance2.size();
                instance2.clear();
                current = null;
                return;
            default:
                delegate.remove();
                list = (BaseList) source;
                ((ListOwner) list.owner).totalSize--;
                list.removeIfEmptyInList();
                return;
        }
    }

    /**
     * The kind comes from the caller. Kind 1 needs a MultimapKeySet source and kind 4 a
     * MapKeySetView, because remove() casts to them.
     */
    public EntryIterator(AbstractSet source, Iterator iterator,int id) {
        this.kind =id;
        delegate = iterator;
        this.source = source;
    }

    /**
     * The collection is remembered so that a later replacement is detected by identity.
     */
    public EntryIterator(BaseList source) {
        this.kind = 2;
        this.source = source;
        Collection collection = source.items;
        current = collection;
        // A List gets a listIterator; any other collection gets its plain iterator.
        delegate = collection instanceof List ? ((List)collection).listIterator() : collection.iterator();
    }

    /**
     * The byte argument only selects this overload, which builds kind 3.
     */
    public EntryIterator(BackingMap source,byte b) {
        this.kind = 3;
        Objects.requireNonNull(source);
        this.source = source;
        delegate = source.submap.entrySet().iterator();
    }

    public EntryIterator(BaseList source, ListIterator delegate) {
        this.kind = 2;
        this.source = source;
        current = source.items;
        this.delegate = delegate;
    }

    /**
     * The byte argument only selects this overload, which builds kind 5.
     */
    public EntryIterator(BaseList source, ListIterator delegate, byte b) {
        this.kind = 5;
        this.source = source;
        current = source.items;
        this.delegate = delegate;
    }

    public EntryIterator(BaseList source, byte b) {
        this.kind = 5;
        this.source = source;
        Collection collection = source.items;
        this.current = collection;
        this.delegate = collection instanceof List ? ((List)collection).listIterator() : collection.iterator();
    }

    /**
     * Throws ConcurrentModificationException when items is no longer the same object after the
     * refresh.
     */
    public void checkModCountBeforeWrite() {
        BaseList source = (BaseList)this.source;
        source.refreshIfEmptyInList();
        if (source.items != (Collection)this.current) {
            CollectionChecks.throwConcurrentModification();
        }
    }

    public void checkModCountBeforeRead() {
        BaseList source = (BaseList)this.source;
        source.refreshIfEmpty();
        if (source.items != (Collection)this.current) {
            CollectionChecks.throwConcurrentModification();
        }
    }
}
