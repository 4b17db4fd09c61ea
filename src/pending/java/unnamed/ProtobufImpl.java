/*
 * Implements the Protobuf annotation interface as a plain object that holds only a tag, with the
 * int encoding fixed to DEFAULT.
 */
package unnamed;

/**
 * Runtime instance of the {@link Protobuf} annotation with the default int encoding.
 */
public final class ProtobufImpl implements Protobuf {
  public final int tagValue;

  public ProtobufImpl(int tagValue) {
    this.tagValue = tagValue;
  }

  @Override
  public final Class annotationType() {
    return Protobuf.class;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Equality follows annotation rules: any Protobuf, not just this class, matches when its tag
    // equals this one and its encoding is DEFAULT.
    if ((o instanceof Protobuf)) {
      Protobuf protobuf = (Protobuf) o;
      if ((tagValue == protobuf.tag()) && IntEncoding.DEFAULT.equals(protobuf.intEncoding())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Depends only on the tag and the fixed encoding, so instances that are equal under equals
    // produce the same hash.
    return (tagValue ^ 0xde0d66) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
  }

  @Override
  public final IntEncoding intEncoding() {
    return IntEncoding.DEFAULT;
  }

  @Override
  public final int tag() {
    return tagValue;
  }

  @Override
  public final String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf("
        + "tag="
        + tagValue
        + "intEncoding="
        + IntEncoding.DEFAULT
        + ")";
  }
}
