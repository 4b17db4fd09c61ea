/*
 * Holds a done flag, a lock object and a pending list; the constructor throws NullPointerException
 * for a null owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class SyncGate {
	public boolean done;
	public final Object lock;
	public final ArrayList pending;
	
	public SyncGate(GateOwner owner, GateInitializer initializer) {
		Objects.requireNonNull(owner);
		lock = new Object();
		pending = new ArrayList();
	}
}
