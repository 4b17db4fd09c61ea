package unnamed;

import com.google.android.ump.ConsentForm;

/**
 * The ad consent of this install: the consent form to show once the splash has gone, when one was
 * loaded, and who hears that consent is settled. Consent is not required here, so no form is
 * loaded and the splash tells the listener at once.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    /**
     * The loaded form, or null when there is none to show.
     */
    public ConsentForm consentForm;
    public ConsentListener listener;

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public interface ConsentListener {
        /**
         * error is null when consent was settled without a fault.
         */
        void onConsentFinished(String error);
    }
}
