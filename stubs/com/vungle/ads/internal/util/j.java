// Stand-in for the Vungle SDK (com.vungle:vungle-ads, not served): the target of an ad image load
// (shrunk name). Ads never fill here.
package com.vungle.ads.internal.util;

public class j {
}
