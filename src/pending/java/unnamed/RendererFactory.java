/*
 * Builds the ordered array of playback renderers: video, audio, text, two metadata renderers,
 * camera motion and image, in that order. The object created in the constructor is shared as the
 * video builder's codec adapter factory and as an input to the audio renderer.
 * preferExtensionDecoders must be set before buildRenderers to take effect.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import com.google.common.base.Preconditions;

public final class RendererFactory {
    public boolean preferExtensionDecoders;
    public final Context context;
    public final ImageManagerModule audioSink;

    public RendererFactory(Context context) {
        this.context = context;
        // Created once per factory, so every call of buildRenderers reuses this same object.
        audioSink = new ImageManagerModule(context);
    }

    public final PlaybackRenderer[] buildRenderers(
            Handler eventHandler,
            VideoListener videoRendererEventListener,
            VideoListener audioRendererEventListener,
            VideoListener textRendererOutput,
            VideoListener metadataRendererOutput) {
        ArrayList<PlaybackRenderer> renderersList = new ArrayList<>();
        boolean preferExtensionDecoders = this.preferExtensionDecoders;
        Context context = this.context;
        ExoBuilder builder = new ExoBuilder(context);
        builder.codecAdapterFactory = audioSink;
        // Video settings: a 5000 ms joining time, listener notice after 50 dropped frames, and
        // decoder fallback following preferExtensionDecoders.
        builder.allowedJoiningTimeMs = 5000L;
        builder.enableDecoderFallback = preferExtensionDecoders;
        builder.eventHandler = eventHandler;
        builder.eventListener = videoRendererEventListener;
        builder.maxDroppedFramesToNotify = 50;
        // Each builder may build once: built is set only after the checks, so building the same
        // builder again fails checkState.
        Preconditions.checkState(!builder.built);
        Handler handler = builder.eventHandler;
        // the event handler and listener must be set together
        Preconditions.checkState(handler == null && builder.eventListener == null || handler != null && builder.eventListener != null);
        builder.built = true;
        VideoFrameRenderer videoRenderer = new VideoFrameRenderer(builder);
        renderersList.add(videoRenderer);
        ClockHandler builder2 = new ClockHandler(context);
        Preconditions.checkState(!builder2.built);
        builder2.built = true;
        // A missing processor chain or track provider gets a default, an empty stage chain and a
        // ResourceManager built with 12.
        if ((TextureHolder) builder2.audioProcessorChain == null) {
            builder2.audioProcessorChain = new TextureHolder(new AudioStage[0]);
        }
        if ((ResourceManager) builder2.audioTrackProvider == null) {
            builder2.audioTrackProvider = new ResourceManager(context, 12);
        }
        AudioSinkImpl extensionRendererMode = new AudioSinkImpl(builder2);
        boolean preferExtensionDecoders2 = this.preferExtensionDecoders;
        AudioTrackRenderer audioRenderer = new AudioTrackRenderer(this.context, audioSink, preferExtensionDecoders2, eventHandler, audioRendererEventListener, extensionRendererMode);
        renderersList.add(audioRenderer);
        // eventHandler must be non-null: its looper drives the text and metadata renderers, and a
        // null handler throws NullPointerException here.
        Looper looper = eventHandler.getLooper();
        SubtitleRenderer textRenderer = new SubtitleRenderer(textRendererOutput, looper);
        renderersList.add(textRenderer);
        Looper looper2 = eventHandler.getLooper();
        MetadataOutputRenderer metadataRenderer = new MetadataOutputRenderer(metadataRendererOutput, looper2);
        renderersList.add(metadataRenderer);
        // A second metadata renderer is added with the same output and looper as the first.
        MetadataOutputRenderer metadataRenderer2 = new MetadataOutputRenderer(metadataRendererOutput, looper2);
        renderersList.add(metadataRenderer2);
        renderersList.add(new CameraMotionRenderer2());
        ImageFrameRenderer imageRenderer = new ImageFrameRenderer(new ContextServiceProvider(context));
        renderersList.add(imageRenderer);
        return (PlaybackRenderer[]) renderersList.toArray(new PlaybackRenderer[0]);
    }
}
