package unnamed;

import com.android.auth.integrity.IntegrityManager;

/**
 * Holder of IntegrityManager's single instance (made on the first getInstance call).
 */
public final class IntegrityManagerHolder {
    public static final IntegrityManager INSTANCE = new IntegrityManager(0);
}
