// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the parameters handed to a mediation adapter.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import java.util.Map;

public interface MaxAdapterParameters {
    String getAdUnitId();

    Bundle getServerParameters();

    Map<String, Object> getLocalExtraParameters();
}
