/*
 * Thin GeneratedBuilder subclass that takes a protobuf message and adds only the ProtoMessageView
 * interface.
 */
package unnamed;

public final class ProtoMessageWrapper extends GeneratedBuilder implements ProtoMessageView {
    public ProtoMessageWrapper(com.google.protobuf.h message) {
        super(message);
    }
}
