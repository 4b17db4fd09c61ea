/*
 * Wraps a reflected TypeVariable so callers can look up one of its annotations by name or list
 * them all. Both lookups check that the variable is an AnnotatedElement, read its declared
 * annotations and hand them to AppHelpers to search or convert. When either step yields nothing,
 * getAnnotation returns null and getAnnotations returns Kotlin's EmptyList. Equality and hashing
 * delegate to the wrapped variable, so two wrappers around equal type variables act as the same
 * map key.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import kotlin.collections.EmptyList;

public final class TypeVariableAnnotations extends AbstractCallbackHolder implements AnnotatedDeclaration, TypeParameterElement {
    public final TypeVariable<?> typeVariable;

    public TypeVariableAnnotations(TypeVariable t) {
        this.typeVariable = t;
    }

    @Override
    public final AnnotationDescriptor getAnnotation(ClassReference2 fqName) {
        AnnotatedElement annotatedElement;
        TypeVariable<?> typeVariable = this.typeVariable;
        // A null variable fails this instanceof check, so the lookup falls back rather than
        // throwing.
        if (!(typeVariable instanceof AnnotatedElement)) {
            annotatedElement = null;
        } else {
            annotatedElement = (AnnotatedElement) typeVariable;
        }
        if (annotatedElement != null) {
            Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                return AppHelpers.findAnnotation(declaredAnnotations, fqName);
            }
        }
        return null;
    }

    @Override
    public final Collection getAnnotations() {
        AnnotatedElement annotatedElement;
        TypeVariable<?> typeVariable = this.typeVariable;
        if (!(typeVariable instanceof AnnotatedElement)) {
            annotatedElement = null;
        } else {
            annotatedElement = (AnnotatedElement) typeVariable;
        }
        if (annotatedElement != null) {
            Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                return AppHelpers.wrapAnnotations(declaredAnnotations);
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return this.typeVariable.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the wrapper's class name, a colon and the variable, for example
        // "unnamed.TypeVariableAnnotations: T".
        return TypeVariableAnnotations.class.getName() + ": " + this.typeVariable;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TypeVariableAnnotations) {
            TypeVariable<?> typeVariable = ((TypeVariableAnnotations) other).typeVariable;
            if (ObjectsUtil.areEqual(this.typeVariable, typeVariable)) {
                return true;
            }
        }
        return false;
    }
}
