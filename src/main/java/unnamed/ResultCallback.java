package unnamed;

public interface ResultCallback {
    /**
     * userData has no fixed type; receivers must cast it themselves.
     */
    void onResult(int resultCode, Object userData);

    /**
     * The consumer form: the value alone (ResultDispatcher2's dispatch, the font-request replies).
     * By default it does nothing.
     */
    default void accept(Object value) {
    }

    /** The Kotlin-function form of accept (DelegatingCallback kinds 1 and 2 forward to it). */
    default void invoke(Object value) {
        accept(value);
    }
}
