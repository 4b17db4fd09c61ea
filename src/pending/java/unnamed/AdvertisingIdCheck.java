/*
 * Reports itself enabled only when AspectRatioMatrix.isSupported accepts the context given at
 * construction.
 */
package unnamed;

import android.content.Context;

public final class AdvertisingIdCheck extends BaseView {
    @Override
    public final boolean isEnabled() {
        return AspectRatioMatrix.isSupported(this.context);
    }

    public AdvertisingIdCheck(Context context) {
        super(context);
    }
}
