// Stand-in for several libraries' callbacks internals that MultiTypeHolder2 case onSlotChanged/get/lock/unlock/createInstance names; nothing in the app creates that case.
package unnamed;

/** The callbacks MultiTypeHolder2 serves that no other of its interfaces declares. */
public interface HolderCallbacks {
    void onSlotChanged(int slot);

    Object get();

    void lock();

    void unlock();

    Object createInstance();
}
