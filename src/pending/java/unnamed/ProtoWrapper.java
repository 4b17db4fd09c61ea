/*
 * Passes a protobuf source object to a generated builder base, adding no behaviour.
 */
package unnamed;

public final class ProtoWrapper extends GeneratedBuilder implements DefaultInstanceProvider {

    public ProtoWrapper(com.google.protobuf.h source) {
        super(source);
    }
}
