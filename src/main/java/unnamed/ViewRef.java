package unnamed;

/**
 * The view side of a presenter: fragments and activities implement it (or an interface that
 * extends it), and presenters keep it to call back into the screen.
 */
public interface ViewRef {
}
