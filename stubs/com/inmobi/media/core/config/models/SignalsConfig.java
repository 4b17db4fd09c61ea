// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served):
// the signal-collection settings of the SDK config.
package com.inmobi.media.core.config.models;

public class SignalsConfig {

    public static class SynapseCollectorConfig {
    }
}
