// Stand-in for kotlinx.serialization JSON internals (JsonElement) that CompositeValue and SerializationInternals name; nothing in the app creates that case.
package unnamed;

/** A JSON element; asString gives its text when it stands for a single value. */
public abstract class JsonValue {
    public abstract String asString();
}
