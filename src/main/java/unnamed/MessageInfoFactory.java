// Stand-in for protobuf MessageInfoFactory internals that MultiTypeHandler2's schema-factory case names; nothing in the app creates that case.
package unnamed;

/**
 * Answers the schema information of message classes.
 */
public interface MessageInfoFactory {
}
