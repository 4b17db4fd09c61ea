package unnamed;

/**
 * Holds the listener that opens the privacy page (ClickDispatcher kind 16).
 */
public class PrivacyHolder {
    public PrivacyListener privacyListener;

    /** Opens the privacy page. */
    public interface PrivacyListener {
        void showPrivacyActivity();
    }
}
