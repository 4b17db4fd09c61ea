/*
 * Fills an ElementRegistry for a sealed class's serial descriptor and returns Unit. The outer
 * variant registers a string "type" element and a "value" element whose descriptor
 * DescriptorFactory builds with a new instance of this class in variant 1. It then copies the
 * class's annotations into the registry.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;

// Variant 0 adds the "type" and "value" elements; the nested variant adds one element per subclass serializer.
public final class SealedDescriptorBuilder implements Function1 {
    public final int variant;
    public final SealedClassInfo serializer;

    public SealedDescriptorBuilder(SealedClassInfo abstractPolymorphicSerializer, int variant) {
        this.variant = variant;
        this.serializer = abstractPolymorphicSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        SealedClassInfo abstractPolymorphicSerializer = this.serializer;
        // getClass makes a null registry fail with a NullPointerException in either variant.
        ElementRegistry register = (ElementRegistry) obj;
        switch (variant) {
            case 0:
                register.getClass();
                register.register("type", StringSerializer.INSTANCE);
                register.register("value", DescriptorFactory.build(
                        "kotlinx.serialization.Sealed<" + abstractPolymorphicSerializer.kotlinClass.qualifiedName() + ">",
                        SerialKindHolder.SEALED,
                        new SerialDescriptor[0],
                        new SealedDescriptorBuilder(abstractPolymorphicSerializer, 1)));
                List list = abstractPolymorphicSerializer.annotations;
                list.getClass();
                register.values = list;
                return unit;
            default:
                register.getClass();
                // One element per entry, named by its key, in the map's entry order.
                for (Map.Entry entry : (Set<Map.Entry>) abstractPolymorphicSerializer.serializersByName.entrySet()) {
                    register.register((String) entry.getKey(), ((DeserializationStrategy) entry.getValue()).getDescriptor());
                }
                return unit;
        }
    }
}
