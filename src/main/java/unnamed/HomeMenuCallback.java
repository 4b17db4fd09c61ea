package unnamed;

/**
 * Marks the page the home menu loaders fill; HomeFragment is the one implementation.
 */
public interface HomeMenuCallback {
}
