package unnamed;

/**
 * Listener type of NewFeatureHintView.setOnHintClickListener, which keeps none: the hint's own
 * click handling dismisses it.
 */
public interface HintClickListener {
}
