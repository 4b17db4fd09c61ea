// Stand-in for kotlin-reflect (FunctionDescriptor) internals that StorageConfigManager case visitFunction names; nothing in the app creates that case.
package unnamed;

import java.util.Collection;
import java.util.List;

/** A function declaration, as the renderer reads it. */
public interface FunctionNode extends DeclarationNode {
    List getContextReceiverParameters();

    Object getVisibility();

    boolean isOperator();

    boolean isInfix();

    boolean isTailrec();

    boolean isSuspend();

    boolean isInline();

    boolean isHiddenToOvercomeSignatureClash();

    boolean isHiddenForResolutionEverywhereBesideSupercalls();

    Collection getOverriddenDescriptors();

    List getTypeParameters();

    List getValueParameters();

    boolean hasSynthesizedParameterNames();

    TypeRef getReturnType();
}
