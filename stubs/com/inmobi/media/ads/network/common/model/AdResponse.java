// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served):
// the response of an ad request. No request is ever answered, so nothing makes one.
package com.inmobi.media.ads.network.common.model;

public class AdResponse {
}
