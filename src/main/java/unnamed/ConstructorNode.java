// Stand-in for kotlin-reflect (ClassConstructorDescriptor) internals that StorageConfigManager case visitConstructor names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A constructor: its value parameters. */
public interface ConstructorNode extends DeclarationNode {
    List getValueParameters();
}
