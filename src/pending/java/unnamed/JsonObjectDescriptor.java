/*
 * Describes JsonObject as a map kind with a fixed serial name. Element descriptors and element
 * indices come from a MapSerialDescriptor with String keys and JsonElement values, and the other
 * members return constants.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A {@code SerialDescriptor} of built-in {@code JsonObject} type.
 */
public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName;
    public final MapSerialDescriptor delegate;

    public JsonObjectDescriptor() {
        this.delegate = new MapSerialDescriptor("kotlin.collections.LinkedHashMap",
                StringSerializer.INSTANCE.getDescriptor(), JsonElementSerializer.INSTANCE.getDescriptor());
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        // Two elements, matching the key and the value of the map.
        return 2;
    }

    @Override
    public final boolean isElementOptional(int index) {
        // The delegate is called, but its answer is discarded; the result is always false.
        delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final MultiLineLayout getKind() {
        return SerialKinds.MAP;
    }

    static {
        // Set in the static initializer, so getSerialName always returns this name.
        serialName = "kotlinx.serialization.json.JsonObject";
    }

    @Override
    public final String getElementName(int index) {
        // The name is just the index as text, for example 1 becomes "1".
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate's annotations are discarded, and an empty list is returned for every index.
        delegate.getElementAnnotations(index);
        return EmptyLists.EMPTY;
    }

    @Override
    public final List getAnnotations() {
        return EmptyLists.EMPTY;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }
}
