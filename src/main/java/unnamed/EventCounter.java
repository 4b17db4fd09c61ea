package unnamed;

import androidx.lifecycle.SavedStateHandle;

/**
 * The saved state of a view model's counters and flags: each value is kept in the view model's
 * SavedStateHandle under the name of the field it belongs to, so it outlives a process restart.
 */
public final class EventCounter {
    public final SavedStateHandle handle;

    public EventCounter(SavedStateHandle handle) {
        this.handle = handle;
    }

    public final void record(int value, String key) {
        this.handle.set(key, value);
    }

    public final void put(Object value, String key) {
        this.handle.set(key, value);
    }

    /**
     * The count saved under key, or 0 when none was saved.
     */
    public final int getCount(String key) {
        Integer value = this.handle.get(key);
        return value != null ? value : 0;
    }
}
