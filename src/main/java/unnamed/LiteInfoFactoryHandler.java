// Stand-in for protobuf-lite message-info factory internals that MultiTypeHandler2's schema-factory case names; nothing in the app creates that case.
package unnamed;

/**
 * A lite message-info factory (kind 1: the empty one).
 */
public class LiteInfoFactoryHandler implements LiteMessageInfoFactory {
    public final int kind;

    public LiteInfoFactoryHandler(int kind) {
        this.kind = kind;
    }
}
