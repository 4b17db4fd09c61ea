/*
 * Creates a CropOverlayManager for each requested name, with 0 as the second argument.
 */
package unnamed;

public final class StreamFactory implements NamedItemFactory {
    @Override // unnamed.NamedItemFactory
    public final NamedItem create(String name) {
        return new CropOverlayManager(name, 0);
    }
}
