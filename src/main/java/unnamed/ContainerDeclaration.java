// Stand-in for kotlin-reflect internals (the declaration that contains another, DeclarationDescriptor) that ItemComparator case 7 and the reflection copies name; nothing in the app creates one.
package unnamed;

/**
 * A containing declaration; ItemComparator case 7 orders them by priority.
 */
public class ContainerDeclaration {
    public int priority;

    /**
     * Hands this declaration to a visitor's matching visit (ReflectKClass.filterMembers); a plain
     * container is no kind the visitor handles, so there is no result.
     */
    public Object accept(DescriptorVisitor visitor, Object data) {
        return null;
    }
}
