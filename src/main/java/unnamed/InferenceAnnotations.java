/*
 * Holds a fixed set of the two Kotlin internal annotation names, NoInfer and Exact, as FqName
 * values for membership checks.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class InferenceAnnotations {
    public static final Set<FqName> ANNOTATIONS = ArraysKt.toSet(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
}
