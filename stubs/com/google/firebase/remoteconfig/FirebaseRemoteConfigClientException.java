// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; the versions the code uses are not
// served): a remote config error raised on the device's side (the installation id or token, the connection).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {

    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
