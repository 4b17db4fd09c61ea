// Stand-in for ExoPlayer internals that VariantHolder case 11 names; nothing in the app creates that case.
package unnamed;

import android.media.MediaCodec;

/** Hands the codec's rendered-frame calls on to the listener, naming the adapter. */
public final class FrameRenderedBridge implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter adapter;
    public final FrameRenderedListener listener;
    public final int kind;

    public FrameRenderedBridge(CodecAdapter adapter, FrameRenderedListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
