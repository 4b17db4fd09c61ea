/*
 * Builder subclass that hands its protobuf instance straight to GeneratedBuilder.
 */
package unnamed;

public final class ByteStringWrapper extends GeneratedBuilder implements DefaultInstanceProvider {

    public ByteStringWrapper(com.google.protobuf.h instance) {
        super(instance);
    }
}
