/*
 * Passes both constructor arguments unchanged to ContextBoundBase and adds no members.
 */
package unnamed;

public class PresenterBase extends ContextBoundBase implements BoundTask {
    public PresenterBase(ContextElement contextElement, boolean z) {
        super(contextElement, z);
    }
}
