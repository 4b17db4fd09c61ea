/*
 * Visitor that rejects every forwarded reference: whatever the variant, visitForwarded casts the
 * unit argument to UnitObject and then throws IllegalStateException naming the node.
 */
package unnamed;

public final class ConstructorRejector extends TaggedHolder {
    public final int variant;

    public ConstructorRejector(ComparatorHolder holder, int variant) {
        super(holder);
        this.variant = variant;
    }

    @Override
    public final Object visitForwarded(ForwardedRef node, Object unitObj) {

        switch (variant) {
            case 0:
                UnitObject unit = (UnitObject) unitObj;
                throw new IllegalStateException("No constructors should appear here: ".concat(String.valueOf(node)));
            default:
                UnitObject unit2 = (UnitObject) unitObj;
                throw new IllegalStateException("No constructors should appear here: ".concat(String.valueOf(node)));
        }
    }
}
