/*
 * An observable holder whose public setValue asserts it is on the main thread, raises the version,
 * stores the value and notifies observers.
 */
package unnamed;

public class MutableValue extends ExpandLiveData {

    public MutableValue() {
    }

    public MutableValue(Object data) {
        super(data);
    }

    @Override
    public void setValue(Object value) {
        assertMainThread("setValue");
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }
}
