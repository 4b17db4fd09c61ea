/*
 * Stores one Annotation, supplied at construction, as a RequestCallback.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationHolder implements RequestCallback {

    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation) {
        this.annotation = annotation;
    }
}
