package unnamed;

public abstract class ContinuationClassIds {
    /**
     * Built from a fully qualified name string, not a class literal.
     */
    public static final ClassReference2 continuationClassId = new ClassReference2("kotlin.coroutines.experimental.Continuation");
}
