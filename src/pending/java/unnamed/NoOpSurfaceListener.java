package unnamed;

import com.google.android.gms.internal.ads.zzafa;

/**
 * Declares no members, so every zzafa callback keeps its interface default.
 */
public final class NoOpSurfaceListener implements zzafa {
}
