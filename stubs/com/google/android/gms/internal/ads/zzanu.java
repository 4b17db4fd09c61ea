// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder names; nothing in the app creates those cases.
// The shrunk-name callbacks MultiRoleHolder implements beside its readable roles; all do nothing here.
package com.google.android.gms.internal.ads;

public interface zzanu {

    default void onReset() {
    }

    default int zza() {
        return 0;
    }

    default void zzb() {
    }

    default void onResult(Object result) {
    }

    default void onFailure(Throwable error) {
    }
}
