// Stand-in for Pangle mediation adapter (its error helper) internals that CallbackAdapter case onUserEarnedRewardFail names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.ads.AdError;

/** Builds the adapter's ad errors. */
public final class PairLeftIntValueBuilder {
    private PairLeftIntValueBuilder() {
    }

    public static AdError createError(int code, String message) {
        return new AdError(code, message, "com.pangle.ads");
    }
}
