/*
 * Holds the fully qualified name of the experimental coroutines Continuation type as a shared
 * constant.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ContinuationClassIds {
    public static final FqName continuationClassId = new FqName("kotlin.coroutines.experimental.Continuation");
}
