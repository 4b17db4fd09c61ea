package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Transformation that returns its input unchanged at any size.
 */
public final class IdentityTransform implements Transformation2 {
    public static final IdentityTransform instance = new IdentityTransform();

    /**
     * Leaves the digest untouched.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final ResourceRef transform(Context context, ResourceRef resource, int i, int i2) {
        return resource;
    }
}
