// Stand-in for kotlin-reflect internals that AppHelpers.findAnnotation/wrapAnnotations name; nothing in the app calls it.
package unnamed;

import java.lang.annotation.Annotation;

/** One Java annotation as reflection sees it. */
public final class AnnotationWrapper {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
