// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform; not served):
// the consent form type only. Consent is never required here, so no form is ever loaded or shown.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
