/*
 * Node whose kind is 2 for a PrimaryOwner owner and 3 for any other owner. complete stores a value
 * once and notifies every dependent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class StateTracker extends TrackedNode {

	public int mode;

	public StateTracker(NodeOwner owner) {
		super(owner);

		if (owner instanceof PrimaryOwner) {
			this.kind = 2;
		} else {
			this.kind = 3;
		}
	}

	@Override
	public final void complete(int v) {

		// Only the first complete takes effect; later calls, whatever their value, change nothing
		// and notify nobody.
		if ((this.resolved) == false) {

			this.resolved = true;
			this.value = v;

			ArrayList<NodeListener> arrayList = dependents;
			Iterator<NodeListener> iterator = arrayList.iterator();

			while (iterator.hasNext()) {
				final NodeListener listener = iterator.next();

				listener.onUpdate(listener);
			}
		}
	}
}
