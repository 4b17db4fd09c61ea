package unnamed;

/**
 * The text input's key listener (MyEditText): the input reports back and external-keyboard keys
 * to the text keyboard page the listener (a MultiTypeHandler) belongs to.
 */
public interface BackKeyListener {
}
