/*
 * Stateless encoder that writes a RolloutAssignment's rolloutId and then its variantId under
 * matching field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder {

    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_ID_DESCRIPTOR = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_DESCRIPTOR = FieldDescriptor.of("variantId");

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        // The value is cast to RolloutAssignment, so only that implementation of RolloutId can be
        // encoded here.
        RolloutId rolloutId = (RolloutId) obj;
        DataWriter dataWriter = (DataWriter) obj2;
        dataWriter.writeObject(ROLLOUT_ID_DESCRIPTOR, ((RolloutAssignment) rolloutId).rolloutId);
        dataWriter.writeObject(VARIANT_ID_DESCRIPTOR, ((RolloutAssignment) rolloutId).variantId);
    }
}
