// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; part of the player the SDK carries) that AppHelpers.resolveMimeType/lock name; only the members called.
package com.google.android.gms.internal.ads;

/** A lock object. */
public class zzdzg {
}
