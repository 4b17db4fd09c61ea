// Stand-in for kotlin-reflect (ProtoBuf.Type) internals that CallbackAdapter case 25 names; nothing in the app creates that case.
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

/** A type message: its set-field bits and whether it is nullable. */
public final class TypeMessage implements MessageLite {
    public final int bitField;
    public final boolean nullable;
    public final boolean initialized;

    public TypeMessage(int bitField, boolean nullable, boolean initialized) {
        this.bitField = bitField;
        this.nullable = nullable;
        this.initialized = initialized;
    }

    public static TypeBuilder newBuilder(TypeMessage prototype) {
        return new TypeBuilder(prototype);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The stand-in keeps no wire form: nothing is written. */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        return 0;
    }

    /** No parser: the stand-in is never read from bytes. */
    @Override
    public Parser<? extends MessageLite> getParserForType() {
        return null;
    }

    /** No library builder: TypeBuilder (newBuilder) rebuilds the stand-in. */
    @Override
    public MessageLite.Builder newBuilderForType() {
        return null;
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return null;
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return new TypeMessage(0, false, true);
    }
}
