/*
 * Base for transformers whose defaults leave collections and types unchanged and report no live or
 * seek support; subclasses must implement build. isNoOp is true for NoOpTransformer and its
 * subclasses.
 */
package unnamed;

public abstract class Transformer3 {
    public static final NoOpTransformer NO_OP = new NoOpTransformer();

    public ItemCollection2 normalize(final ItemCollection2 itemCollection2) {
        return itemCollection2;
    }

    public boolean isNoOp() {
        return this instanceof NoOpTransformer;
    }

    public boolean isLive() {
        return false;
    }

    public boolean supportsSeek() {
        return false;
    }

    public ResolvedType adjust(final ResolvedType type, final ClassifierType classifierType) {
        return type;
    }

    public abstract ProjectedType build(ResolvedType type);
}
