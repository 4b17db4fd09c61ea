// Stand-in for protobuf-lite composite-factory internals that MultiTypeHandler2's schema-factory case names; nothing in the app creates that case.
package unnamed;

/**
 * Several lite message-info factories asked in order (kind 16: the lite runtime's composite).
 */
public class CompositeHolder {
    public final int kind;
    public final LiteMessageInfoFactory[] factories;

    public CompositeHolder(int kind, LiteMessageInfoFactory[] factories) {
        this.kind = kind;
        this.factories = factories;
    }
}
