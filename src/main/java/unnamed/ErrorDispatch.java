// Stand-in for library internals (an error handed to an observer with its value) that SwitchTask case 17 names; nothing in the app creates that case.
package unnamed;

public class ErrorDispatch {
    public final Observer observer;
    public final Object value;

    public ErrorDispatch(Observer observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    /** Told the value whose work failed, and the failure. */
    public interface Observer {
        void onError(Object value, Throwable error);
    }
}
