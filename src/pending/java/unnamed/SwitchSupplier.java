/*
 * Supplies one of four values chosen by kind: a random Base64 string, a new DefaultComponent, a
 * new DefaultController, or a class loaded by name. Any other kind throws IllegalStateException.
 */
package unnamed;

import android.util.Base64;

public final class SwitchSupplier implements LazyValue {
  public final int kind;

  public SwitchSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        byte[] byteArray = new byte[12];
        SessionIdGenerator.RANDOM.nextBytes(byteArray);
        // 12 random bytes encode to exactly 16 Base64 characters with no padding; flag 0xa
        // combines URL_SAFE and NO_WRAP.
        String encodedStr = Base64.encodeToString(byteArray, 0xa);
        return encodedStr;

      case 1:
        return new DefaultComponent();
      case 2:
        return new DefaultController();

      case 3:
        Class<?> clazz;
        try {
          clazz =
              Class.forName(
                  "androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
        } catch (Exception e) {
          // A failed lookup is passed to handleException, and null is returned instead of
          // throwing.
          Preconditions3.handleException(e);
          clazz = null;
        }
        return clazz;
    }
    throw new IllegalStateException();
  }
}
