// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the SDK's internal context (shrunk name), which holds the logger in field o.
package com.applovin.impl.sdk;

public class j_2 {

    n_2 o;
}
