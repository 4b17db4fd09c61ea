// Stand-in for kotlin-reflect (DescriptorRendererModifier) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

/** The modifiers a renderer may write. */
public enum RenderModifier {
    VISIBILITY,
    MODALITY,
    OVERRIDE,
    ANNOTATIONS,
    INNER,
    MEMBER_KIND,
    DATA,
    INLINE,
    EXPECT,
    ACTUAL,
    CONST,
    LATEINIT,
    FUN,
    VALUE
}
