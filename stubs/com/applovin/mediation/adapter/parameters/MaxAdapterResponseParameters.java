// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the parameters of one ad load.
package com.applovin.mediation.adapter.parameters;

import com.applovin.mediation.MaxAdFormat;

public interface MaxAdapterResponseParameters extends MaxAdapterParameters {
    MaxAdFormat getAdFormat();
}
