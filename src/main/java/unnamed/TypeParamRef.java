// Stand-in for kotlin-reflect (TypeParameterDescriptor) internals that TaggedHolder case visitTypeParam names; nothing in the app creates that case.
package unnamed;

/** A type parameter that visitTypeParam receives. */
public interface TypeParamRef {
}
