// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk; the versions the code uses are not served):
// the parameters of signal collection.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterSignalCollectionParameters extends MaxAdapterParameters {
}
