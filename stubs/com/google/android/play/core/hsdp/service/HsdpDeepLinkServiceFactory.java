// Stand-in for Play Core (hsdp deep-link service, not served) that TaskWrapper's supplier case names; nothing in the app creates that case.
package com.google.android.play.core.hsdp.service;

import android.content.Context;

import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;

/** Creates the deep-link service; the stand-in hands out an empty wrapper. */
public final class HsdpDeepLinkServiceFactory {

    public static Object _lambda$createInternal$0(Context context, boolean enabled) {
        return new HsdpDeepLinkServiceWrapper();
    }
}
