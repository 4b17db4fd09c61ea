/*
 * Model element that exposes its annotations, one at a time by class reference or all together.
 */
package unnamed;

import java.util.Collection;

public interface AnnotatedDeclaration extends ModelElement {
    AnnotationModel getAnnotation(ClassReference2 classReference);

    Collection getAnnotations();
}
