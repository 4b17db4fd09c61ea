package unnamed;

/**
 * Listener type of the promotion countdown text views (TimeDownTextView, MarqueeTextView).
 */
public interface CountdownListener {
}
