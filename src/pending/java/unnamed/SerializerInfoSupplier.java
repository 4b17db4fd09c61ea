/*
 * Each instance returns one of three values for a GeneratedSerialDescriptor, chosen by kind when
 * invoke runs. Kind 0 returns the origin serializer's child serializers, or EMPTY_SERIALIZERS when
 * there are none. Kind 1 collects the descriptors of the type-parameter serializers into an array.
 * Any other kind passes the descriptor and its typeParameterDescriptors value to
 * ExecutorFactory.fromTypeParameters.
 */
package unnamed;

import java.util.ArrayList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function0;

public final class SerializerInfoSupplier implements Function0 {
    public final int kind;
    public final GeneratedSerialDescriptor descriptor;

    @Override
    public final Object invoke() {
        int i = this.kind;
        GeneratedSerialDescriptor generatedSerialDescriptor = this.descriptor;
        switch (i) {
            case 0:
                Serializer[] typeParametersSerializers;
                GeneratedSerializer generatedSerializer = generatedSerialDescriptor.origin;
                // A missing origin and a null childSerializers result both fall back to
                // EMPTY_SERIALIZERS.
                return (generatedSerializer == null || (typeParametersSerializers = generatedSerializer.childSerializers()) == null) ? Lazies2.EMPTY_SERIALIZERS : typeParametersSerializers;
            case 1:
                ArrayList arrayList = null;
                GeneratedSerializer generatedSerializer2 = generatedSerialDescriptor.origin;
                // Without an origin or type-parameter serializers, arrayList stays null and that
                // null goes to toDescriptorArray. Otherwise the list holds one descriptor per
                // serializer, in order; two serializers give a list of two descriptors.
                Serializer[] typeParametersSerializers2 = generatedSerializer2 != null ? generatedSerializer2.typeParametersSerializers() : null;
                if (typeParametersSerializers2 != null) {
                    ArrayList arrayList2 = new ArrayList(typeParametersSerializers2.length);
                    for (Serializer serializer : typeParametersSerializers2) {
                        arrayList2.add(serializer.getDescriptor());
                    }
                    arrayList = arrayList2;
                }
                return SerializationHelper.toDescriptorArray(arrayList);
            default:
                // Reads typeParameterDescriptors through getValue, so that lazy property is
                // resolved before the call. Every kind other than 0 and 1 ends here.
                return ExecutorFactory.fromTypeParameters(generatedSerialDescriptor, (SerialDescriptor[]) generatedSerialDescriptor.typeParameterDescriptors.getValue());
        }
    }

    public SerializerInfoSupplier(GeneratedSerialDescriptor generatedSerialDescriptor, int i) {
        // kind is fixed at construction, so an instance always takes the same branch of invoke.
        this.kind = i;
        this.descriptor = generatedSerialDescriptor;
    }
}
