// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; the versions the code uses are not
// served): the checked error a remote config task fails with.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
