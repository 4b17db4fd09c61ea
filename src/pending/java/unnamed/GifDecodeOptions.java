/*
 * Declares two Glide options keyed by name: the GIF decode format, defaulting to DEFAULT_FORMAT,
 * and an animation-disable flag, defaulting to false.
 */
package unnamed;

public abstract class GifDecodeOptions {
    public static final Option DECODE_FORMAT = Option.of(PixelFormatPreference.DEFAULT_FORMAT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option DISABLE_ANIMATION = Option.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
