package unnamed;

import java.util.Set;

public abstract class InferenceAnnotations {
    /**
     * A fixed set of the two annotation names.
     */
    public static final Set<ClassReference2> ANNOTATIONS = ArrayCopyUtil.toSet(new ClassReference2[]{new ClassReference2("kotlin.internal.NoInfer"), new ClassReference2("kotlin.internal.Exact")});
}
