// Stand-in for kotlin-reflect internals (its type model, KotlinType) that the library copies (BuilderBase, LazyTypeWrapper, JavaTypeAttributes, ChipSelectionSubscriber's cases) name; nothing in the app creates such a type.
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The base of the copied type model: BuilderBase (its simple types) and LazyTypeWrapper (a type
 * computed on first use) extend it.
 */
public abstract class KotlinType {

    /** The simple type this one stands for: a simple type is itself (BuilderBase.self). */
    public BuilderBase self() {
        return getFinalDelegate();
    }

    /** A wrapper's innermost type (LazyTypeWrapper.getFinalDelegate); a simple type is itself. */
    public BuilderBase getFinalDelegate() {
        return self();
    }

    public boolean isNullable() {
        return false;
    }

    public List getArguments() {
        return Collections.emptyList();
    }
}
