// Stand-in for protobuf message-info factory internals that MultiTypeHandler2's schema-factory case names; nothing in the app creates that case.
package unnamed;

/**
 * A message-info factory (kind 1: the empty one); generatedFactory is the generated messages' own.
 */
public class MessageInfoFactoryHandler implements MessageInfoFactory {
    public static final MessageInfoFactoryHandler generatedFactory = new MessageInfoFactoryHandler(0);

    public final int kind;

    public MessageInfoFactoryHandler(int kind) {
        this.kind = kind;
    }
}
