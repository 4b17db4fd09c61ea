// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates one.
package unnamed;

import java.util.Arrays;
import java.util.Collections;

/**
 * The lazily computed data of a runtime class (ReflectKClass.data): names and annotations from the
 * Java class; no Kotlin metadata is read, so descriptor and metadata are null and the type lists empty.
 */
public final class ClassDataHolder {
    /** The properties the values are delegated through (indexed as ReflectKClass reads them). */
    public static final OwnerDescriptor[] delegatedProperties = new OwnerDescriptor[9];

    public final Class jClass;
    public final LazySoftValue annotations;
    public final LazySoftValue className;
    public final LazySoftValue simpleName;
    public final LazySoftValue nestedClasses;
    public final LazySoftValue typeParameters;
    public final LazySoftValue supertypes;

    public ClassDataHolder(Class jClass) {
        this.jClass = jClass;
        this.annotations = new LazySoftValue(null, () -> Arrays.asList(jClass.getAnnotations()));
        this.className = new LazySoftValue(null, () -> jClass.getName());
        this.simpleName = new LazySoftValue(null, () -> jClass.getSimpleName());
        this.nestedClasses = new LazySoftValue(null, () -> Collections.emptyList());
        this.typeParameters = new LazySoftValue(null, () -> Collections.emptyList());
        this.supertypes = new LazySoftValue(null, () -> Collections.emptyList());
    }

    public ClassNode getDescriptor() {
        return null;
    }

    public ClassMetadata getMetadata() {
        return null;
    }
}
