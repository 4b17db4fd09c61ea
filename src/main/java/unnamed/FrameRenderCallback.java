// Stand-in for ExoPlayer internals that VariantHolder case 11 names; nothing in the app creates that case.
package unnamed;

/** Told when the codec has rendered a frame (MediaCodecAdapter's name for FrameRenderedListener). */
public interface FrameRenderCallback extends FrameRenderedListener {
}
