/*
 * A single-method contract that turns a SourceValue into an arbitrary result object.
 */
package unnamed;

public interface Converter {
    Object convert(SourceValue value);
}
