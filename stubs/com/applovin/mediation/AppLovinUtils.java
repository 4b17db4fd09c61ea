// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served) that MultiRoleHolder case 3 (the banner adapter) names; nothing in the app creates that case. No ad ever loads.
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinUtils {

    private AppLovinUtils() {
    }

    /** The zone id the server parameters carry, or null. */
    public static String retrieveZoneId(Bundle serverParameters) {
        return serverParameters != null ? serverParameters.getString("zone_id") : null;
    }
}
