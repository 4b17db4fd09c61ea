package unnamed;

/**
 * Set on the text input (MyEditText) by the text keyboard screen: MyEditText reads the screen
 * from it to handle back and hardware keys before the IME does.
 */
public interface BackKeyListener {
}
