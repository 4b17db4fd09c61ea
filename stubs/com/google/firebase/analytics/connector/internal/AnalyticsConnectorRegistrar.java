// Stand-in for Firebase Analytics connector (firebase-analytics, not served) internals that MultiRoleAdapter case resolve names; nothing in the app creates that case.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

/** The analytics connector's component; without analytics there is none. */
public class AnalyticsConnectorRegistrar {
    public static Object zza(ComponentContainer container) {
        return null;
    }
}
