/*
 * Contract for a kotlinx.serialization serializer over untyped values: a descriptor, decoding from
 * a Decoder, and encoding to an Encoder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer {

    public SerialDescriptor getDescriptor();

    public Object deserialize(Decoder value);

    public void serialize(Encoder value,Object v);
}
