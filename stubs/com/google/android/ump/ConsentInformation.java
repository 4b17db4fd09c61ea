// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform; not served):
// the listener types of a consent information update. Consent is never required here, so no update is made.
package com.google.android.ump;

public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
