/*
 * Presents a type alias as a type constructor. Declaration, module and parameters come from the
 * alias itself, and supertypes come from the aliased type's constructor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasTypeConstructor implements TypeConstructorLike {
    public final TypeAliasInfo typeAlias;

    public TypeAliasTypeConstructor(TypeAliasInfo typeAlias) {
        this.typeAlias = typeAlias;
    }

    @Override
    public final boolean isDenotable() {
        // Always reports itself as denotable, whatever the alias is.
        return true;
    }

    @Override
    public final ClassifierInfo getDeclarationDescriptor() {
        return typeAlias;
    }

    @Override
    public final TypeModule getModule() {
        return ClassAccess.moduleOf(typeAlias);
    }

    @Override
    public final List getParameters() {
        List parameters = typeAlias.typeConstructorParameters;
        // The alias's parameters must be set before the first call; the throw null makes sure null
        // is never returned, even if the helper comes back.
        if (parameters == null) {
            ObjectsUtil.throwUninitialized("typeConstructorParameters");
            throw null;
        }
        return parameters;
    }

    @Override
    public final Collection getSupertypes() {
        Collection collection = typeAlias.getAliasedType().getConstructor().getSupertypes();
        // Null check, so a null supertype collection throws NullPointerException instead of being
        // returned.
        collection.getClass();
        return collection;
    }

    @Override
    public final String toString() {
        // For example, an alias named Foo prints as "[typealias Foo]".
        return "[typealias " + typeAlias.getName().asString() + "]";
    }
}
