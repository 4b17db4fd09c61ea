// Stand-in for kotlin-reflect internals (a declaration that has a name and an owner, DeclarationDescriptorNonRoot) that TrackModel names; nothing in the app creates one.
package unnamed;

/**
 * A named declaration of the copied reflection model.
 */
public interface Labeled {
}
