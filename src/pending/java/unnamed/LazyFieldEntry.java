/*
 * Map entry view over LazyField values: getValue unwraps through LazyField.get, and setValue wraps
 * a zzhr value in a new LazyField.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhr;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {

	public final Map.Entry entry;

	public LazyFieldEntry(Map.Entry entry) {
		this.entry = entry;
	}

	@Override
	public final Object getKey() {
		return this.entry.getKey();
	}

	@Override
	public final Object getValue() {
		LazyField value = (LazyField)this.entry.getValue();
		// A null stored value reads as null.
		return value == null ? null : value.get();
	}

	@Override
	public final Object setValue(Object value) {
		if (value instanceof zzhr) {
			LazyField lazyField = (LazyField)entry.getValue();
			zzhr oldVal = lazyField.message;
			entry.setValue(new LazyField((zzhr)value));
			// Returns the previously stored message as held, without going through get.
			return oldVal;
		}
		MultiFunctionAdapter.throwIllegalArgumentMessage("Lazy field only supports MessageLite values.");
		return null;
	}

}
