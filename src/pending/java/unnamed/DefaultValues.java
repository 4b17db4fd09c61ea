/*
 * Holds one shared default reference taken from ClassReferences.defaultReference.
 */
package unnamed;

public abstract class DefaultValues {
    public static final ClassReference2 defaultConfig = ClassReferences.defaultReference;
}
