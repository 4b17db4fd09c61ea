// Stand-in for ReLinker internals that VariantHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** A holder the library keeps beside its loaded set; VariantHolder case 3 only makes one. */
public class ChannelHolder {
    /**
     * protobuf-lite's generated-message info factory, which MultiTypeHandler2's schema factory puts
     * first (as ManifestSchemaFactory does); a LiteInfoFactoryHandler stand-in (kind 0).
     */
    public static final LiteMessageInfoFactory defaultFactory = new LiteInfoFactoryHandler(0);

    /** As a custom-tabs session holder (SwitchTask case 5): the callback told when the message channel is ready. */
    public MessageChannelCallback callback;
}
