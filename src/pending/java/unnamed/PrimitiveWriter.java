/*
 * Writes the input as a string when type is 0 and as a boolean for any other type, casting both
 * arguments; a wrongly typed input throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveWriter implements ValueEncoder {

  public final int type;

  public PrimitiveWriter(int type) {
    this.type = type;
  }

  @Override
  public final void write(Object input, Object output) throws IOException {
    switch (type) {
      case 0:
        ( (Encoder) output).writeString((String) input);
        break;
      default:
        ( (Encoder) output).writeBoolean((Boolean) input);
        break;
    }
  }
}
