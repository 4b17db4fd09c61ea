/*
 * emit returns x77.a for any value and continuation, whether kind is 0 (ZERO) or 1 (ONE).
 */
package unnamed;

public final class UnitEmitter implements pl2 {
    public static final UnitEmitter ZERO = new UnitEmitter(0);
    public static final UnitEmitter ONE = new UnitEmitter(1);

    public final int kind;

    public UnitEmitter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final java.lang.Object emit(final java.lang.Object value, final n11 cont) {
        switch (kind) {
            case 0:
                return x77.a;
            default:
                return x77.a;
        }
    }
}
