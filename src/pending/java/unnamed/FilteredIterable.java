/*
 * View over another item collection, limited to items whose class reference is non-null and passes
 * the predicate. Lookups check the predicate before asking the source. Iteration builds a fresh
 * filtered list from the source on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredIterable implements ItemCollection2 {
    public final ItemCollection2 source;
    public final ItemPredicate predicate;

    public FilteredIterable(ItemCollection2 source, ItemPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Returns true as soon as one item's class reference passes the predicate.
    @Override
    public final boolean isEmpty() {
        ItemCollection2 dcs = this.source;
        boolean z = false;
        // A source that is an empty Collection is answered false without iterating, and items with
        // no class reference never count.
        if (!(dcs instanceof Collection) || !((Collection) dcs).isEmpty()) {
            Iterator dcItr = dcs.iterator();
            while (true) {
                if (!dcItr.hasNext()) {
                    break;
                }
                ClassReference2 bcl = ((Item) dcItr.next()).getClassReference();
                if (bcl != null && (Boolean) this.predicate.invoke(bcl)) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    @Override
    public final Iterator iterator() {
        // A snapshot: later changes to the source do not show in a returned iterator, and removing
        // through it leaves the source untouched.
        ArrayList arrayList = new ArrayList();
        ItemCollection2 dcs = this.source;
        Iterator dcItr = dcs.iterator();
        while (dcItr.hasNext()) {
            Object next = dcItr.next();
            ClassReference2 bcl = ((Item) next).getClassReference();
            if (bcl != null && (Boolean) this.predicate.invoke(bcl)) {
                arrayList.add(next);
            }
        }
        return arrayList.iterator();
    }

    @Override
    public final boolean contains(ClassReference2 c) {
        // Throws NullPointerException on a null reference.
        c.getClass();
        // A reference the predicate rejects gives false without querying the source.
        return (Boolean) this.predicate.invoke(c) && this.source.contains(c);
    }

    @Override
    public final Item find(ClassReference2 c) {
        c.getClass();
        if ((Boolean) this.predicate.invoke(c)) {
            return this.source.find(c);
        }
        return null;
    }
}
