package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Tells the consent manager's listener that the form shown after the splash was closed, with the
 * form's error message, null when there is none.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager consentManager;
    public final Context context;

    public ConsentFormDismissListener(ConsentManager consentManager, Context context) {
        this.consentManager = consentManager;
        this.context = context;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        ConsentManager.ConsentListener listener = consentManager.listener;
        if (listener != null) {
            listener.onConsentFinished(formError != null ? formError.getMessage() : null);
        }
    }
}
