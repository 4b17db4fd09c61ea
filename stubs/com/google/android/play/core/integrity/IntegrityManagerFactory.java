// Stand-in for Play Integrity (com.google.android.play:integrity; the versions the code uses are not served):
// makes the standard integrity manager. No Play Store stands behind it, so preparing a token provider fails
// with PLAY_STORE_NOT_FOUND (-2): no provider and no token is ever made; the integrity check always refuses.
package com.google.android.play.core.integrity;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class IntegrityManagerFactory {

    private IntegrityManagerFactory() {
    }

    public static StandardIntegrityManager createStandard(Context context) {
        return request -> Tasks.forException(new StandardIntegrityException(null, -2));
    }
}
