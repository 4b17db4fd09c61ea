/*
 * A ViewRef subtype that declares no members of its own.
 */
package unnamed;

public interface GalleryView extends ViewRef {}
