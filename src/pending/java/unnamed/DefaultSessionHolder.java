/*
 * Concrete subclass that passes all eleven constructor arguments unchanged to BaseSessionHolder
 * and adds no behavior of its own.
 */
package unnamed;

public final class DefaultSessionHolder extends BaseSessionHolder {
    public DefaultSessionHolder(ContainerDeclaration componentType, ItemCollection2 itemType,
                                ClassModifier fromMember, ImageDescriptor symbol, boolean isDelegation,
                                ClassIdValue typeParameter, CompanionObject worker,
                                SegmentSource dispatcher, int value, boolean withReflect,
                                FeatureGroup initializeWithInt) {
        super(componentType, itemType, fromMember, symbol, isDelegation, typeParameter, worker, dispatcher, value, withReflect, initializeWithInt);
    }
}
