/*
 * Reflective accessor for the given class; construction passes on NoSuchMethodException from the
 * base setup.
 */
package unnamed;

public final class ReflectiveCreator extends ReflectiveAccessor {

    public ReflectiveCreator(Class<?> base) throws NoSuchMethodException {
        super(base);
    }
}
