// Stand-in for kotlin-reflect (SpecialNames) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

/** Names the compiler gives declarations that have none. */
public final class ReservedNames {
    public static final IdentifierName NO_NAME_PROVIDED = new IdentifierName("<no name provided>");

    private ReservedNames() {
    }
}
