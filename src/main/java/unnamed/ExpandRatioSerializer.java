/*
 * Maps ratio choices to ScaledValue instances and builds the kotlinx.serialization serializer for
 * the sealed ScaledValue hierarchy. byIndex turns a position from 0 to 14 into a ratio, reusing
 * singleton instances for fixed ratios and building a free ratio from a given OriginalRatio.
 * serializer describes all fifteen concrete subclasses, so a ScaledValue can be written and read
 * back polymorphically. The two methods share no state, and the index order of byIndex is
 * independent of the subclass order in the serializer.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

public final class ExpandRatioSerializer {
    /**
     * Shared holder through which serializer() is called; the class keeps no instance state.
     */
    public static final ExpandRatioSerializer INSTANCE = new ExpandRatioSerializer();
    /**
     * An OriginalRatio with an empty label and a width and height of 1, exposed as a shared
     * constant.
     */
    public static final OriginalRatio EMPTY_RATIO = new OriginalRatio("", 1, 1);

    /**
     * Only indexes 0 through 14 map to a ratio. Any other value, including negatives, falls out of
     * the switch and yields null, so callers must handle null. Index 0 returns the given object
     * itself rather than a copy.
     */
    public static ScaledValue byIndex(OriginalRatio originalRatio, int i) {
        // Throws NullPointerException at once when originalRatio is null, even for indexes that do
        // not use it.
        originalRatio.getClass();
        switch (i) {
            case 0 -> {
                return originalRatio;
            }
            case 1 -> {
                // Copies only the dimensions: for an original of 1080 by 1350, index 1 yields a
                // FreeRatio of 1080 by 1350, without the original's label.
                return new FreeRatio(originalRatio.width, originalRatio.height);
            }
            case 2 -> {
                return OneOneRatio.INSTANCE;
            }
            case 3 -> {
                return FourFiveRatio.INSTANCE;
            }
            case 4 -> {
                return FiveFourRatio.INSTANCE;
            }
            case 5 -> {
                return ThreeFourRatio.INSTANCE;
            }
            case 6 -> {
                return FourThreeRatio.INSTANCE;
            }
            case 7 -> {
                return NineSixteenRatio.INSTANCE;
            }
            case 8 -> {
                return SixteenNineRatio.INSTANCE;
            }
            case 9 -> {
                return TwoThreeSpec.INSTANCE;
            }
            case 10 -> {
                return ThreeTwoAspectRatio.INSTANCE;
            }
            case 11 -> {
                return FaceBookPostRatio.INSTANCE;
            }
            case 12 -> {
                return FaceBookHeaderRatio.INSTANCE;
            }
            case 13 -> {
                return XPostRatio.INSTANCE;
            }
            case 14 -> {
                return XHeaderRatio.INSTANCE;
            }
        }
        return null;
    }

    /**
     * Builds a new SealedClassSerializer on every call. The subclass array and the serializer
     * array are paired by position, so the third serializer must handle the third class.
     * kotlinx.serialization rejects arrays of different length, so adding a ratio type means
     * inserting it at the same position in both. Fixed ratios are singletons written through
     * ObjectSerializer, which carries no fields, while FreeRatio and OriginalRatio use their own
     * serializers because they hold a width and height.
     */
    public final KSerializer serializer() {
        ReflectionFactory factory = new kotlin.reflect.jvm.internal.ReflectionFactoryImpl();
        // The serial names here and in each ObjectSerializer are what encoded data records and is
        // matched against when decoding, so renaming any of them makes data written earlier
        // unreadable.
        return new SealedClassSerializer(
                "com.bramerel.process.photographics.data.property.ExpandRatio",
                factory.getOrCreateKotlinClass(ScaledValue.class),
                new KClass[]{
                        factory.getOrCreateKotlinClass(FaceBookHeaderRatio.class),
                        factory.getOrCreateKotlinClass(FaceBookPostRatio.class),
                        factory.getOrCreateKotlinClass(FiveFourRatio.class),
                        factory.getOrCreateKotlinClass(FourFiveRatio.class),
                        factory.getOrCreateKotlinClass(FourThreeRatio.class),
                        factory.getOrCreateKotlinClass(NineSixteenRatio.class),
                        factory.getOrCreateKotlinClass(OneOneRatio.class),
                        factory.getOrCreateKotlinClass(SixteenNineRatio.class),
                        factory.getOrCreateKotlinClass(ThreeFourRatio.class),
                        factory.getOrCreateKotlinClass(ThreeTwoAspectRatio.class),
                        factory.getOrCreateKotlinClass(TwoThreeSpec.class),
                        factory.getOrCreateKotlinClass(XHeaderRatio.class),
                        factory.getOrCreateKotlinClass(XPostRatio.class),
                        factory.getOrCreateKotlinClass(FreeRatio.class),
                        factory.getOrCreateKotlinClass(OriginalRatio.class)
                },
                new KSerializer[]{
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.FaceBookHeader",
                                FaceBookHeaderRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.FaceBookPost",
                                FaceBookPostRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.FiveFour",
                                FiveFourRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.FourFive",
                                FourFiveRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.FourThree",
                                FourThreeRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.NineSixteen",
                                NineSixteenRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.OneOne",
                                OneOneRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.SixteenNine",
                                SixteenNineRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.ThreeFour",
                                ThreeFourRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.ThreeTwo",
                                ThreeTwoAspectRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.TwoThree",
                                TwoThreeSpec.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.XHeader",
                                XHeaderRatio.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("com.bramerel.process.photographics.data.property.FixedRatio.XPost",
                                XPostRatio.INSTANCE, new Annotation[0]),
                        FreeRatioSerializer.INSTANCE,
                        OriginalRatioSerializer.INSTANCE
                },
                new Annotation[0]
        );
    }
}
