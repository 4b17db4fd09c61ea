// Stand-in for kotlin-reflect internals (the classic type system context) that ChipSelectionSubscriber's signature-enhancement case names; kotlin-reflect's own context does the work.
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

public final class TypeSystemHolder {
    public static final TypeSystemContext instance = SimpleClassicTypeSystemContext.INSTANCE;

    private TypeSystemHolder() {
    }
}
