// The callbacks MultiTypeHolder2 implements that none of its other interfaces declares (the free-style frame's onSlotChanged, and library get/lock/unlock/createInstance cases).
package unnamed;

/** The callbacks MultiTypeHolder2 serves that no other of its interfaces declares. */
public interface HolderCallbacks {
    void onSlotChanged(int slot);

    Object get();

    void lock();

    void unlock();

    Object createInstance();
}
