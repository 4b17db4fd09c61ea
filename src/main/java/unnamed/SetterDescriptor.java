// Stand-in for kotlin-reflect (PropertySetterDescriptor) internals that TaggedHolder case visitTarget names; nothing in the app creates that case.
package unnamed;

/** A property setter; visited like a function. */
public class SetterDescriptor implements PropertyDescriptorImpl {
}
