package unnamed;

/** Called back without arguments; returns its result. */
public interface CounterListener {
    Object invoke();
}
