// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-resolution case names; nothing in the app creates that case.
package unnamed;

/** Where a name lookup comes from (kotlin-reflect's NoLookupLocation). */
public enum LookupSource {
    FROM_JAVA_LOADER,
    /** A lookup made for kotlin.reflect (ReflectKClass's member lists). */
    FROM_REFLECTION
}
