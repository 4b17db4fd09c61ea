/*
 * Base for values held as a string, serialized by StringValueSerializer; toString returns
 * asString.
 */
package unnamed;

@SerializedWith(with = StringValueSerializer.class)
public abstract class StringValueBase extends ValueElement {
    public static final StringValueBaseCompanion Companion = new StringValueBaseCompanion();

    public abstract String asString();

    @Override
    public String toString() {
        return asString();
    }
}
