// Stand-in for kotlin-reflect (ClassDescriptor) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A class declaration, as the renderer reads it. */
public interface ClassNode extends DeclarationNode {
    ClassKindType getKind();

    List getContextReceivers();

    Object getVisibility();

    ModalityKind getModality();

    boolean isInner();

    boolean isData();

    boolean isInline();

    boolean isValue();

    boolean isFun();

    boolean isCompanionObject();

    List getDeclaredTypeParameters();

    ConstructorDeclaration getPrimaryConstructor();

    TypeRef getDefaultType();

    TypeConstructorNode getTypeConstructor();

    MemberLookup getScope();

    boolean isExpect();

    boolean isInnerClass();

    java.util.Collection getConstructors();

    List getClassTypeParameters();

    /** The static members of the class (ReflectKClass.getFunctions/getProperties); none unless the class lists some. */
    default ItemMarker getStaticScope() {
        return MarkerConstants.EMPTY;
    }
}
