// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform; not served):
// the listener types of loading a consent form. Consent is never required here, so no form is loaded.
package com.google.android.ump;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
