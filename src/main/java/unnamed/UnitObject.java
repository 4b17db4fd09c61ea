/*
 * A singleton whose toString returns the text kotlin.Unit; instance and INSTANCE refer to the same
 * object.
 */
package unnamed;

public final class UnitObject {
    public static final UnitObject instance = new UnitObject();
    public static final UnitObject INSTANCE = instance;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
