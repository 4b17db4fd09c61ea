// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served) internals that MultiRoleHolder case 0 (the ad-view click) names; nothing in the app creates that case.
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzg {

    default void a(View view) {
    }
}
