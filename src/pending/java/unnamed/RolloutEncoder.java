/*
 * Writes a rollout assignment as four named fields in fixed order: rolloutVariant, parameterKey
 * and parameterValue as objects, then templateVersion as a 64-bit integer. The value must be both
 * a RolloutAssignment and a RolloutParameter, since it is cast to each. The single shared INSTANCE
 * holds no state.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements Encoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final FieldDescriptor PARAMETER_KEY_DESCRIPTOR = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE_DESCRIPTOR = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor ROLLOUT_VARIANT_DESCRIPTOR = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor TEMPLATE_VERSION_DESCRIPTOR = FieldDescriptor.of("templateVersion");

    @Override
    public final void write(Object value, Object writer) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) value;
        FieldWriter fieldWriter = (FieldWriter) writer;
        fieldWriter.writeObject(ROLLOUT_VARIANT_DESCRIPTOR, ((RolloutParameter) rolloutAssignment).rolloutVariant);
        RolloutParameter rolloutParameter = (RolloutParameter) rolloutAssignment;
        fieldWriter.writeObject(PARAMETER_KEY_DESCRIPTOR, rolloutParameter.parameterKey);
        fieldWriter.writeObject(PARAMETER_VALUE_DESCRIPTOR, rolloutParameter.parameterValue);
        fieldWriter.writeInt64(TEMPLATE_VERSION_DESCRIPTOR, rolloutParameter.templateVersion);
    }
}
