package unnamed;

/**
 * Visibility of a callable seen through ReflectCallable.getVisibility().
 */
public enum VisibilityKind {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
