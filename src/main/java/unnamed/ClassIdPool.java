// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates it.
package unnamed;

/** Class ids reflection hands out for special Java types. */
public final class ClassIdPool {
    /** void maps to kotlin.Unit. */
    public static final ClassIdentifier unitClassId = new ClassIdentifier("kotlin", "Unit");

    private ClassIdPool() {
    }
}
