// Stand-in for kotlin-reflect (FunctionDescriptor) internals that TaggedHolder case visitDefault names; nothing in the app creates that case.
package unnamed;

/** A function-like declaration: visitDefault builds a callable on it. */
public interface PropertyDescriptorImpl {
}
