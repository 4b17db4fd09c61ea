package unnamed;

/**
 * An action a button runs (ClickDispatcher kind 0).
 */
public interface ActionHolder {
    void perform();
}
