/*
 * List-field strategy that reads and writes a List stored at a raw field offset inside a message
 * object through FieldAccess. makeImmutable freezes the stored list in place or swaps in a
 * read-only view. getMutableList and getMutableListWithCapacity make sure the field holds a list
 * that can be appended to, replacing empty, read-only or frozen lists with mutable ones.
 * mergeLists appends another message's list onto this one. Lazy string lists, flagged
 * random-access lists and plain lists are each handled differently.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListSchema extends ListSchemaBase {
    /**
     * Class of the wrapper that Collections.unmodifiableList returns for a random-access list; the
     * isAssignableFrom checks below treat lists of this class as already read-only.
     */
    public static final Class<?> unmodifiableListClass =
            Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutable(Object message, long offset) {
        List list = (List) FieldAccess.memory.getObject(message, offset);
        // A lazy string list is replaced by its unmodifiable view instead of being wrapped.
        if (list instanceof LazyStringList) {
            list = ((LazyStringList) list).getUnmodifiableView();
        } else {
            if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                return;
            } else if ((list instanceof RandomAccessMarker) && (list instanceof MutableListInterface)) {
                MutableFlagged flagged = (MutableFlagged) (MutableListInterface) list;
                if (flagged.mutable) {
                    flagged.mutable = false;
                }
                return;
            }
            // Any other list is wrapped, and the wrapper is written back into the field.
            list = Collections.unmodifiableList(list);
        }
        FieldAccess.putObject(message, offset, list);
    }

    @Override
    public final void mergeLists(Object message, long offset, Object otherMessage) {
        List otherList = (List) FieldAccess.memory.getObject(otherMessage, offset);
        // Makes this message's list appendable, with room for the other list's size.
        List myList = getMutableListWithCapacity(offset, message, otherList.size());

        int size = myList.size();
        int otherSize = otherList.size();
        // Appends only when both lists are non-empty. If this list is empty, the other message's
        // list object itself is stored, so both messages hold the same list. If the other list is
        // empty, this list is kept as is.
        if (size > 0 && otherSize > 0) {
            myList.addAll(otherList);
        }
        List finalList = size > 0 ? myList : otherList;
        FieldAccess.putObject(message, offset, finalList);
    }

    @Override
    public final List getMutableList(Object message, long offset) {
        // Default spare capacity of 10 when no size hint is available.
        return getMutableListWithCapacity(offset, message, 10);
    }

    public static List getMutableListWithCapacity(long offset, Object message, int capacity) {
        List list = (List) FieldAccess.memory.getObject(message, offset);
        // An empty list is always replaced with one of the same kind: a new lazy string list, a
        // mutable copy of a flagged list, or an ArrayList, each written back to the field.
        if (list.isEmpty()) {
            List newList;
            if (list instanceof LazyStringList) {
                newList = new LazyStringArrayList(capacity);
                FieldAccess.putObject(message, offset, newList);
            } else if ((list instanceof RandomAccessMarker) && list instanceof MutableListInterface) {
                newList = ((MutableListInterface) list).mutableCopyWithCapacity(capacity);
                FieldAccess.putObject(message, offset, newList);
            } else {
                newList = new ArrayList(capacity);
                FieldAccess.putObject(message, offset, newList);
            }
            return newList;
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            ArrayList newList = new ArrayList(list.size() + capacity);
            newList.addAll(list);
            FieldAccess.putObject(message, offset, newList);
            return newList;
        } else if (list instanceof ExtendableList) {
            ExtendableList extendable = (ExtendableList) list;
            LazyStringArrayList newList = new LazyStringArrayList(extendable.size() + capacity);
            newList.addAll(extendable);
            FieldAccess.putObject(message, offset, newList);
            return newList;
        } else if (list instanceof RandomAccessMarker && list instanceof MutableListInterface) {
            MutableListInterface mutableList = (MutableListInterface) list;
            MutableFlagged mutable = (MutableFlagged) mutableList;
            // A frozen flagged list is replaced by a mutable copy; one still marked mutable is
            // returned unchanged.
            if (!mutable.mutable) {
                mutableList = mutableList.mutableCopyWithCapacity(list.size() + capacity);
                FieldAccess.putObject(message, offset, mutableList);
                return mutableList;
            }
            return list;
        } else {
            // Any other non-empty list is returned unchanged without checks.
            return list;
        }
    }
}
