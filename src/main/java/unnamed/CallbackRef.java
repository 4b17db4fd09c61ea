package unnamed;

/** Holds the object that preview callbacks go to (the camera preview controller). */
public class CallbackRef {
    public final Object target;

    public CallbackRef(Object target) {
        this.target = target;
    }
}
