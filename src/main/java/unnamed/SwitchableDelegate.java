/*
 * Passes module and descriptor to its superclass and stores a variant number; getEmptyValue
 * returns MarkerConstants.EMPTY for every variant.
 */
package unnamed;

public final class SwitchableDelegate extends AbstractDescriptor {
    public final int variant;

    @Override
    public final ItemMarker getEmptyValue() {
        int i = this.variant;
        return MarkerConstants.EMPTY;
    }

    public SwitchableDelegate(DelegateModule module, SerializerDescriptor descriptor, int i) {
        super(module, descriptor);
        this.variant = i;
    }
}
