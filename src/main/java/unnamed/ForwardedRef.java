// Stand-in for kotlin-reflect (ConstructorDescriptor) internals that TaggedHolder case visitForwarded names; nothing in the app creates that case.
package unnamed;

/** A constructor; visited like a function. */
public interface ForwardedRef extends PropertyDescriptorImpl {
}
