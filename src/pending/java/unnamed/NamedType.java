/*
 * Tree node that pairs a name with its type reference.
 */
package unnamed;

public final class NamedType extends TreeNode {
    public final String name;
    public final TypeRef type;

    public NamedType(String str, TypeRef typeRef) {
        this.name = str;
        this.type = typeRef;
    }
}
