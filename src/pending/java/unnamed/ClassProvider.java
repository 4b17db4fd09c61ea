package unnamed;

/**
 * Adds getTargetClass to TypeContainer. The returned Class is raw.
 */
public interface ClassProvider extends TypeContainer {
    Class getTargetClass();
}
