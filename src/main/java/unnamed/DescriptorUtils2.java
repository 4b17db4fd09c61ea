// Stand-in for kotlin-reflect (the enhanced-type annotation sets) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

import java.util.Collections;

/** The annotation sets an enhancement adds; the stand-in's are empty. */
public final class DescriptorUtils2 {
    public static final AnnotationGroup NULLABILITY_ANNOTATIONS = new AnnotationGroup(Collections.emptyList(), 1);
    public static final AnnotationGroup MUTABILITY_ANNOTATIONS = new AnnotationGroup(Collections.emptyList(), 1);

    private DescriptorUtils2() {
    }
}
