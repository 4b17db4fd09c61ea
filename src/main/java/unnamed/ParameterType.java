/*
 * Lists three kinds of parameter: a single collection, a non-generic object and a generic object.
 */
package unnamed;

public enum ParameterType {
    ONE_COLLECTION_PARAMETER,
    OBJECT_PARAMETER_NON_GENERIC,
    OBJECT_PARAMETER_GENERIC,
}
