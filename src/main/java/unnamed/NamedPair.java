// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** An argument name and its value. */
public class NamedPair {
    public final SimpleName name;
    public final Object value;

    public NamedPair(SimpleName name, Object value) {
        this.name = name;
        this.value = value;
    }
}
