// Stand-in for kotlin-reflect (ConstructorDescriptor) internals that StorageConfigManager case visitConstructor names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A constructor declaration; isPrimary tells the primary one. */
public abstract class ConstructorDeclaration implements ConstructorNode {
    public boolean isPrimary;

    public abstract ClassNode getConstructedClass();

    public abstract ClassNode getContainingClass();

    public abstract Object getVisibility();

    public abstract List getTypeParameters();

    public abstract boolean hasSynthesizedParameterNames();
}
