package unnamed;

/**
 * Hears the value a RulerView was scrolled or flung to.
 */
public interface OnRulerValueChangeListener {
    void onValueChange(float value);
}
