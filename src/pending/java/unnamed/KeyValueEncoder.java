/*
 * Stateless singleton that writes an entry's key and then its value to the encoder context, under
 * the field names key and value. The entry must be a KeyValueEntryImpl and the context an
 * EncoderContext, or the casts throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class KeyValueEncoder implements EffectHost {
    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
    public static final FieldDescriptor KEY_DESCRIPTOR = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE_DESCRIPTOR = FieldDescriptor.of("value");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        KeyValueEntry chooseResolution = (KeyValueEntry) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(KEY_DESCRIPTOR, ((KeyValueEntryImpl) chooseResolution).key);
        context.add(VALUE_DESCRIPTOR, ((KeyValueEntryImpl) chooseResolution).value);
    }
}
