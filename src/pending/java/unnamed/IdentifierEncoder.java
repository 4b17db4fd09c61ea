/*
 * Singleton encoder that writes an Identifier as one "identifier" field, taking the value by
 * casting the input to IdentifierOwner.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements EffectHost {

  public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
  public static final FieldDescriptor IDENTIFIER = FieldDescriptor.of("identifier");

  @Override
  public final void write(Object input, Object output) throws IOException {
    Identifier identifier = (Identifier) input;
    FieldWriter objectEncoderContext = (FieldWriter) output;
    objectEncoderContext.writeObject(IDENTIFIER, ( (IdentifierOwner) identifier).value);
  }
}
