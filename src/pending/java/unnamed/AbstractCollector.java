/*
 * Base collector with fixed defaults: createState returns null, buildSignature builds a
 * FunctionSignature from the given type and lists with NoItems.INSTANCE last, and collect adds
 * nothing. Of these, subclasses can override only collect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCollector extends BaseCollector {
    @Override
    public final CollectorState createState() {
        return null;
    }

    @Override
    public final FunctionSignature buildSignature(TypeContext typeContext, ArrayList arrayList, TypeRef type, List list) {
        return new FunctionSignature(type, list, arrayList, NoItems.INSTANCE);
    }

    // Collects nothing by default.
    @Override
    public void collect(ClassIdValue value, ArrayList arrayList) {
    }

    public AbstractCollector(CacheIndexStore store, CollectorOptions options) {
        super(store, options);
    }
}
