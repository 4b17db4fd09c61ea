/*
 * Stateless encoder that writes a PrequestHolder's prequest value under the "prequest" field
 * descriptor.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements Encoder {

    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final FieldDescriptor PREQUEST_DESCRIPTOR = FieldDescriptor.of("prequest");

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        Prequest value = (Prequest) obj;
        DataWriter dataWriter = (DataWriter) obj2;
        // The value must be a PrequestHolder, since it is cast to one before its field is read.
        dataWriter.writeObject(PREQUEST_DESCRIPTOR, ((PrequestHolder) value).prequest);
    }
}
