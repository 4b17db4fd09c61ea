// Stand-in for protobuf-lite MessageInfoFactory internals that MultiTypeHandler2's schema-factory case names; nothing in the app creates that case.
package unnamed;

/**
 * Answers the schema information of lite message classes.
 */
public interface LiteMessageInfoFactory {
}
