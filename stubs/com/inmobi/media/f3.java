// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served): an internal
// value the SDK's callbacks pass around. Nothing in the app builds one.
package com.inmobi.media;

public class f3 {
}
