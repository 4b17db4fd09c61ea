/*
 * Handles a consent form being dismissed by passing the FormError to the static method g on a_2.
 * The stored callback, handler and owner are passed along with it, in that order rather than
 * constructor order.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final com.applovin.impl.privacy.cmp.a_2.a_3 handler;
    public final com.applovin.impl.privacy.cmp.a_2 owner;
    public final com.applovin.impl.m0 callback;

    public ConsentDismissListener(com.applovin.impl.privacy.cmp.a_2 owner, com.applovin.impl.m0 callback, com.applovin.impl.privacy.cmp.a_2.a_3 handler) {
        this.owner = owner;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.g(callback, handler, owner, formError);
    }
}
