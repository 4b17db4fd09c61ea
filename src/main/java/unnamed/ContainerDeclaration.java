// Stand-in for kotlin-reflect internals (the declaration that contains another, DeclarationDescriptor) that ItemComparator case 7 and the reflection copies name; nothing in the app creates one.
package unnamed;

/**
 * A containing declaration; ItemComparator case 7 orders them by priority.
 */
public class ContainerDeclaration {
    public int priority;
}
