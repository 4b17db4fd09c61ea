// Stand-in for kotlinx.serialization StringSerializer internals that DispatchingFunction case 21 names; nothing in the app creates that case.
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.StringCompanionObject;

public final class StringTypeSerializer {
    /** The descriptor of a String (kotlinx.serialization's own). */
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();

    private StringTypeSerializer() {
    }
}
