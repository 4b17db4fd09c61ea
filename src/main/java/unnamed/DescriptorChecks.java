// Stand-in for kotlin-reflect (DescriptorUtils) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

/** Checks on declarations. */
public final class DescriptorChecks {
    private DescriptorChecks() {
    }

    public static boolean isCompanionObject(DeclarationNode declaration) {
        return declaration instanceof ClassNode && ((ClassNode) declaration).isCompanionObject();
    }
}
