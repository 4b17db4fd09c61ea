// Stand-in for ExoPlayer internals that VariantHolder case 11 names; nothing in the app creates that case.
package unnamed;

/** Told when the codec has rendered a frame to its surface. */
public interface FrameRenderedListener {
    void onFrameRendered(CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
