/*
 * Holds disposables until it is disposed, then disposes them all at once. kind fixes the storage
 * kept in resources for the object's whole life: a ReaderInput hash set with open addressing for
 * kind 0, and a LinkedList for any other kind. Each mutating method first reads the volatile
 * disposed flag without locking, then takes the object's monitor and checks the flag again, so
 * add, remove and dispose all agree on one moment of disposal. After that moment, add disposes its
 * argument at once and returns false, and remove returns false. The held resources are disposed
 * outside the lock, and failures are collected so that every resource is still tried.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.disposables.Disposable;

public final class DisposableContainer implements Disposable {

    /**
     * Chooses the storage and the branch taken in dispose, add, remove and removeAndDispose: 0
     * uses the hash set, and any other value uses the linked list.
     */
    public final int kind;
    /**
     * Volatile so that the unlocked read in each method sees a disposal that another thread made
     * under the lock; the flag only goes from false to true, and only in dispose.
     */
    public volatile boolean disposed;
    /**
     * Holds a ReaderInput or a LinkedList depending on kind; it is created lazily by the first add
     * and set to null when dispose or clear takes it.
     */
    public Object resources;

    public DisposableContainer(int kind) {
        this.kind = kind;
    }

    /**
     * Walks every slot of the table's backing array. Empty slots are null and fail the instanceof
     * test, so they are skipped. A null set, as left by a container that never had anything added,
     * does nothing.
     */
    public static void disposeAll(ReaderInput set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = (Object[]) set.keys;
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once and end the walk. Any other failure is
                    // recorded and the loop goes on, so one failing resource does not stop later
                    // ones from being disposed.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown through wrapOrThrow; two or more are bundled into one
            // CompositeException.
            if (errors.size() == 1) {
                throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public final void dispose() {
        List<Throwable> errors;
        switch (this.kind) {
            case 0:
                ReaderInput set;
                if (!disposed) {
                    // The second check under the lock means only one caller takes the set when two
                    // threads dispose at the same time.
                    synchronized(this) {
                        if (disposed) {
                            return;
                        }
                        disposed = true;

                        // The set is taken and the field cleared inside the lock. A concurrent add
                        // therefore either lands in this set before it is taken, or sees disposed
                        // and disposes its own argument.
                        set = (ReaderInput) resources;
                        resources = null;
                    }
                    // Runs after the lock is released, so the resources' own dispose code never
                    // runs while this container's monitor is held.
                    disposeAll(set);
                }
                return;
            default:
                errors = null;
                if (!disposed) {
                    List list;
                    synchronized (this) {
                        if (disposed) {
                            return;
                        }

                        disposed = true;
                        list = (LinkedList) resources;
                        resources = null;
                    }
                    // The list is null when nothing was ever added, and then there is nothing left
                    // to dispose.
                    if (list != null) {
                        for (Object o : list) {
                            try {
                                ((Disposable) o).dispose();
                            } catch (Throwable ex) {
                                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(ex);
                            }
                        }
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
        }
    }

    public final boolean add(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // Fast path: when the container is already disposed, the lock is skipped and the
                // argument is disposed straight away.
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            ReaderInput set = (ReaderInput) resources;
                            if (set == null) {
                                set = new ReaderInput(2);
                                // Table of 16 slots with a 0.75 load factor
                                int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                                // Integer.numberOfLeadingZeros(15) is 28, so capacity is 1 << (32
                                // - 28) = 16, mask is 15 and maxSize is (int) (0.75 * 16) = 12.
                                // The mask only works as a modulus because capacity is a power of
                                // two.
                                set.mask = capacity - 1;
                                set.maxSize = (int) (0.75F * capacity);
                                set.keys = new Object[capacity];
                                resources = set;
                            }
                            set.add(disposable);
                            return true;
                        }
                    }
                }
                // Reached only when disposed was seen true, either before the lock or under it; a
                // resource handed to a disposed container is still disposed.
                disposable.dispose();
                return false;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List list = (LinkedList) resources;
                            if (list == null) {
                                list = new LinkedList<>();
                                resources = list;
                            }
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Disposes and drops everything in the hash set but leaves disposed false. The container stays
     * usable, and a later add starts a new set.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        ReaderInput set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = (ReaderInput) resources;
            resources = null;
        }
        disposeAll(set);
    }

    public final boolean remove(Disposable disposable) {
        List<?> list;
        switch (this.kind) {
            case 0:
                // A null argument throws NullPointerException with this message before any lock is
                // taken.
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposable, "disposables is null");
                if(!disposed) {
                    synchronized(this) {
                        if(!this.disposed) {
                            ReaderInput set = (ReaderInput)this.resources;
                            if (set != null) {
                                // Linear probing over the hash table
                                Object[] keys = (Object[]) set.keys;
                                int mask = set.mask;
                                // The hash code is multiplied by a constant, and the XOR with hash
                                // >>> 16 folds the upper 16 bits into the lower ones, so the mask
                                // picks the slot from all 32 bits. With mask 15, the home slot is
                                // the low 4 bits of hash ^ (hash >>> 16).
                                int hash = disposable.hashCode() * -1640531527;
                                int pos = (hash ^ hash >>> 16) & mask;
                                Object current = keys[pos];
                                // An empty home slot ends the search with false.
                                if (current != null) {
                                    if (current.equals(disposable)) {
                                        set.removeEntry(pos, mask, keys);
                                        return true;
                                    }
                                    while (true) {
                                        // + binds tighter than &, so the probe moves to the next
                                        // slot and wraps from 15 back to 0 when mask is 15. The
                                        // first empty slot ends the probe.
                                        pos = pos + 1 & mask;
                                        current = keys[pos];
                                        if (current == null) {
                                            break;
                                        }
                                        if (current.equals(disposable)) {
                                            set.removeEntry(pos, mask, keys);
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Also reached when the container is disposed, when the set was never created, or
                // when the probe hits an empty slot before finding a match.
                return false;
            default:
                if(!disposed) {
                    synchronized(this) {
                        if(!this.disposed) {
                            list = (LinkedList)this.resources;
                            // LinkedList.remove compares with equals and drops only the first
                            // match. A missing list or no match gives false.
                            if(list == null || !list.remove(disposable)) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }

                    return true;
                }

                return false;
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Disposes the argument only when remove actually took it out, so an item this container does
     * not hold, or any item after disposal, is left untouched.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        boolean ret;
        switch (this.kind) {
            case 0:
                if ((ret = remove(disposable))) {
                    disposable.dispose();
                }
                return ret;
            default:
                if ((ret = remove(disposable))) {
                    ((CancellableTask2)disposable).dispose();
                }
                return ret;
        }
    }
}
