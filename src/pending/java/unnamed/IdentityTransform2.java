/*
 * Stateless singleton transform: apply returns its argument unchanged, and getClass makes a null
 * argument throw NullPointerException.
 */
package unnamed;

public final class IdentityTransform2 extends IntentFactory  {
    public static final IdentityTransform2 INSTANCE = new IdentityTransform2();

    @Override
    public final TransformTarget apply(TransformTarget target) {
        target.getClass();
        return target;
    }
}
