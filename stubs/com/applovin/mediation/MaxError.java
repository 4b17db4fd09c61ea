// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// an error handed to the listeners.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
