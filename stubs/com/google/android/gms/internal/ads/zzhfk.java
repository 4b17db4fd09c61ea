// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal
// marker interface (shrunk name) that ProtoExtension implements; no members are called.
package com.google.android.gms.internal.ads;

public interface zzhfk {
}
