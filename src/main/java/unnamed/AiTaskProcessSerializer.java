/*
 * Turns AiTaskProcess into a three-element structure for kotlinx.serialization, and back again:
 * element 0 is type, element 1 is process as an int, and element 2 is handleStatus. The descriptor
 * is built once, in the static block. Both deserialize and serialize fetch the serializers for the
 * two non-int elements from AiTaskProcess.childSerializers. Decoding accepts the elements in
 * whatever order the format gives them and records each one it sees in a bitmask. That mask is
 * handed to the AiTaskProcess constructor.
 */
package unnamed;

import com.ixdaza.ai_task.entity.network.AiCommonResult;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * AiTaskProcess's serializer: type (TransferStatus), process (an int) and handleStatus; all three
 * are required. The two enums go through AiTaskProcess.childSerializers.
 */
public final class AiTaskProcessSerializer implements GeneratedSerializer {
    public static final AiTaskProcessSerializer INSTANCE = new AiTaskProcessSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 3 must match the three addElement calls below. The false flag marks
        // each element as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.AiTaskProcess", INSTANCE, 3);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("process", false);
        serialDescriptor.addElement("handleStatus", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order of this array must match the element indices: 0 type, 1 process, 2
        // handleStatus.
        return new KSerializer[]{(KSerializer) AiTaskProcess.childSerializers[0].getValue(), IntSerializer.INSTANCE,
                (KSerializer) AiTaskProcess.childSerializers[2].getValue()};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer typeSerializer = (KSerializer) AiTaskProcess.childSerializers[0].getValue();
        KSerializer statusSerializer = (KSerializer) AiTaskProcess.childSerializers[2].getValue();
        // Bit 1 means type was read, bit 2 means process and bit 4 means handleStatus. For
        // example, input holding only type and process leaves seen at 3.
        int seen = 0;
        TransferStatus type = null;
        int process = 0;
        AiCommonResult.HandleStatus handleStatus = null;
        while (true) {
            // Returns element indices in the order the input holds them, and DECODE_DONE once the
            // structure is exhausted.
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                // The previously decoded value is passed back in, which lets a format that repeats
                // an element update it rather than start over.
                type = input.decodeSerializableElement(descriptor, 0, typeSerializer, type);
                seen |= 1;
            } else if (index == 1) {
                process = input.decodeIntElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                handleStatus = input.decodeSerializableElement(descriptor, 2, statusSerializer, handleStatus);
                seen |= 4;
            } else {
                // Any index other than 0 to 2 means the descriptor and the input disagree, so
                // decoding stops with UnknownFieldException.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new AiTaskProcess(seen, type, process, handleStatus);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AiTaskProcess taskProcess = (AiTaskProcess) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // All three elements are always written, in index order, with no element skipped.
        output.encodeSerializableElement(descriptor, 0, (KSerializer) AiTaskProcess.childSerializers[0].getValue(), taskProcess.type);
        output.encodeIntElement(descriptor, 1, taskProcess.process);
        output.encodeSerializableElement(descriptor, 2, (KSerializer) AiTaskProcess.childSerializers[2].getValue(), taskProcess.handleStatus);
        output.endStructure(descriptor);
    }
}
