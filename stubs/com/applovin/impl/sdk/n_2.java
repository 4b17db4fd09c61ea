// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the SDK's internal logger (shrunk name) that MaxLogger extends. It records nothing.
package com.applovin.impl.sdk;

public class n_2 {

    public n_2(j_2 sdkContext) {
    }

    public void a(String tag, String message) {
    }

    public void a(String tag, String message, Throwable cause) {
    }

    public void d(String tag, String message) {
    }

    public void d(String tag, String message, Throwable cause) {
    }
}
