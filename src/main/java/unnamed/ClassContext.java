// Stand-in for kotlin-reflect internals that ReflectKClass and SupplierFunction name; nothing in the app creates one.
package unnamed;

/** The context a class is deserialized in. */
public class ClassContext {
    public ContextInfo components;
}
