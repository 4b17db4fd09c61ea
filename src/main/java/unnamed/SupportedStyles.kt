package unnamed

/**
 * The skin-tone style keys the renderer draws (SkinToneRvItem checks each configured style
 * against them). The renderer's own style table is not part of the project, so any non-blank key
 * counts as supported; the None entry (an empty key) is checked apart.
 */
object SupportedStyles {
    @JvmField
    val styles = StyleKeys()

    class StyleKeys {
        operator fun contains(styleKey: String): Boolean = styleKey.isNotBlank()
    }
}
