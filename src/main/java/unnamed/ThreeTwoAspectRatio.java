/*
 * Serializable singleton FloatIntValue for the 3:2 ratio, 1.5, whose serializer is a kotlinx
 * ObjectSerializer that always yields INSTANCE.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class ThreeTwoAspectRatio extends FloatIntValue {
  /**
   * Built on first use; in PUBLICATION mode, racing threads may each build one, but only the first
   * value is kept.
   */
  public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.ThreeTwo", ThreeTwoAspectRatio.INSTANCE, new Annotation[0]));

  public ThreeTwoAspectRatio(final float ratio, final int ordinal) {
    super(ratio, ordinal);
  }

  @Override
  public final boolean equals(Object obj) {
    // Equality is by type alone, so any instance equals INSTANCE whatever ratio and ordinal it was
    // built with, which agrees with the constant hash.
    return this == obj || obj instanceof ThreeTwoAspectRatio;
  }

  @Override
  public final int hashCode() {
    return 365523255;
  }

  public final Serializer serializer() {
    return (Serializer) serializerLazy.getValue();
  }

  @Override
  public final String toString() {
    return "ThreeTwo";
  }

  public static final ThreeTwoAspectRatio INSTANCE = new ThreeTwoAspectRatio(1.5f, 10);
}
