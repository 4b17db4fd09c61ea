/*
 * Stores one value and exposes it through the delegate's getter and setter. setValue asks
 * beforeChange for permission, then stores the value and calls afterChange with both the old and
 * new values. Subclasses override these two hooks to veto or react.
 */
package unnamed;

public abstract class ObservableProperty implements ValueDelegate {

    private Object value;

    public ObservableProperty(final Object value) {
        this.value = value;
    }

    public boolean beforeChange(final TrackEntry property, final Object oldValue, final Object newValue) {
        return true;
    }

    public void afterChange(final TrackEntry property, final Object oldValue, final Object newValue) {
    }

    @Override
    public Object getValue(final Object thisRef, final TrackEntry property) {
        return this.value;
    }

    public void setValue(final Object thisRef, final TrackEntry property, final Object value) {
        final Object oldValue = this.value;
        boolean beforeChange = this.beforeChange(property, oldValue, value);
        // When beforeChange returns false, the stored value stays the same and afterChange is not
        // called.
        if (beforeChange) {
            this.value = value;
            this.afterChange(property, oldValue, value);
        }
    }

    public String toString() {
        return "ObservableProperty(value=" + this.value + ")";
    }
}
