/*
 * A constructor node that can also report its containing declaration.
 */
package unnamed;

public interface SourceProvider extends ConstructorNode {
   ContainingDeclaration getSource();
}
