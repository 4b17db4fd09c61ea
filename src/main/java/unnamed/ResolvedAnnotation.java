// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.Map;

/** A deserialized annotation: its type, its arguments by name and its source. */
public class ResolvedAnnotation {
    public final SimpleTypeRef type;
    public final Map arguments;
    public final SourceRef source;

    public ResolvedAnnotation(SimpleTypeRef type, Map arguments, SourceRef source) {
        this.type = type;
        this.arguments = arguments;
        this.source = source;
    }
}
