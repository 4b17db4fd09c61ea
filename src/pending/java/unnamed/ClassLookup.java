/*
 * Contract for finding a MessageSchema2 for a class, with supports reporting whether getAdapter
 * applies.
 */
package unnamed;

public interface ClassLookup {
    boolean supports(Class clazz);

    MessageSchema2 getAdapter(Class clazz);
}
