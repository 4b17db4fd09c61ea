// Stand-in for kotlin-reflect (CompositeAnnotations) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Several annotation sets read as one (kind 1: a list of sets). */
public final class AnnotationGroup implements AnnotationSet {
    public final List<AnnotationSet> delegates;
    public final int kind;

    public AnnotationGroup(List<AnnotationSet> delegates, int kind) {
        this.delegates = delegates;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> all = new ArrayList<>();
        for (AnnotationSet set : delegates) {
            for (Object annotation : set) {
                all.add(annotation);
            }
        }
        return all.iterator();
    }
}
