// Stand-in for kotlin-reflect (DescriptorRendererOptionsImpl) internals that StorageConfigManager case renderer options names; nothing in the app creates that case.
package unnamed;

/** The renderer's options, with the defaults of the library. */
public final class RendererOptions {
    /**
     * Holds 48 entries, all created in the static block below, so the array is full before any
     * instance exists.
     */
    public static final PropertyMeta[] PROPERTIES = new PropertyMeta[48];

    static {
        for (int i = 0; i < PROPERTIES.length; i++) {
            // Each name comes only from the position, so index 5 gives "option5" and the last is
            // "option47".
            PROPERTIES[i] = new PropertyMeta("option" + i);
        }
    }

    /**
     * Each option starts at the value handed to its OptionProperty. The Boolean ones hold boxed
     * values that a reader must unbox.
     */
    public final OptionProperty startFromDeclarationKeyword = new OptionProperty(Boolean.FALSE);
    public final OptionProperty classWithPrimaryConstructor = new OptionProperty(Boolean.FALSE);
    public final OptionProperty unitReturnType = new OptionProperty(Boolean.TRUE);
    public final OptionProperty withoutReturnType = new OptionProperty(Boolean.FALSE);
    public final OptionProperty renderDefaultVisibility = new OptionProperty(Boolean.TRUE);
    public final OptionProperty renderConstructorDelegation = new OptionProperty(Boolean.FALSE);
    public final OptionProperty withoutSuperTypes = new OptionProperty(Boolean.FALSE);
    public final OptionProperty secondaryConstructorsAsPrimary = new OptionProperty(Boolean.TRUE);
    public final OptionProperty renderCompanionObjectName = new OptionProperty(Boolean.FALSE);
    /**
     * Unlike the flags around it, this option holds an AccessorRenderPolicy value.
     */
    public final OptionProperty propertyAccessorRenderingPolicy = new OptionProperty(AccessorRenderPolicy.DEBUG);
    public final OptionProperty alwaysRenderModifiers = new OptionProperty(Boolean.FALSE);
    public final OptionProperty renderConstructorKeyword = new OptionProperty(Boolean.TRUE);
    public final OptionProperty includeAdditionalModifiers = new OptionProperty(Boolean.TRUE);
    /**
     * A plain field outside the OptionProperty set. It is false until assigned, and isDebugMode
     * reads it directly.
     */
    public boolean debugMode;

    public boolean isDebugMode() {
        return debugMode;
    }
}
