// Stand-in for ExoPlayer internals that DispatchHolder case 13 names (device facts); nothing in the app creates that case.
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

public final class DeviceUtil {
    public static final int SDK_INT = Util.SDK_INT;
    public static final String MANUFACTURER = Util.MANUFACTURER;

    private DeviceUtil() {
    }

    public static boolean isTelevision(Context context) {
        return Util.isTv(context);
    }
}
