// Stand-in for Google Mobile Ads internals (play-services-ads, not served) that MultiTypeHandler kind 27 names; nothing in the app creates that case.
package com.google.android.gms.ads.internal.client.hsdp;

/** The SDK's deep-link service wrapper; ads never fill, so it holds nothing. */
public class HsdpDeepLinkServiceWrapper {
}
