// Stand-in for kotlin-reflect internals (StandardNames) that ReflectKClass names; nothing in the app creates it.
package unnamed;

/** Names of Kotlin's own packages. */
public final class KotlinPackageRef {
    /** The package of Kotlin's built-in classes. */
    public static final String builtInsPackage = "kotlin";

    private KotlinPackageRef() {
    }
}
