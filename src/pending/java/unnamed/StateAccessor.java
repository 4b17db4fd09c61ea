/*
 * Function1 that reads a value from an object and exposes its store.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface StateAccessor extends OwnerDescriptor, Function1 {
	Object get(Object object);

	ValueFunction getStore();
}
