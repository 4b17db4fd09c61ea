// Stand-in for kotlin-reflect internals (TypeParameterDescriptor) that MultiRoleAdapter case computeProjection names; nothing in the app creates that case.
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** A declared type parameter: its name, its upper bounds, its declared variance and reified flag. */
public interface TypeParameterBase {
    Name getName();

    List getUpperBounds();

    ClassifierType getVariance();

    boolean isReified();
}
