/*
 * Single shared Emitter that ignores its arguments and returns UnitObject.instance immediately.
 */
package unnamed;

public final class UnitEmitter2 implements Emitter {
    public static final UnitEmitter2 INSTANCE = new UnitEmitter2();

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        return UnitObject.instance;
    }
}
