package unnamed;

/**
 * The class a reference stands for (kotlin ClassBasedDeclarationContainer). The returned Class is raw.
 */
public interface ClassProvider {
    Class getTargetClass();
}
