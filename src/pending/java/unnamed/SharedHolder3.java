package unnamed;

/**
 * Holds one shared instance and a TaggedHolder built from CrashEventTypes.defaultType, both
 * created when the class initializes.
 */
public final class SharedHolder3 {
    public static final SharedHolder3 instance = new SharedHolder3();
    public static final TaggedHolder defaultDispatcher = new TaggedHolder(CrashEventTypes.defaultType);
}
