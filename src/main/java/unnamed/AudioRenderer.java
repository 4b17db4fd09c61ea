// Stand-in for ExoPlayer internals that DispatchHolder case 13 names (the audio renderer); nothing in the app creates that case.
package unnamed;

import android.content.Context;
import android.os.Handler;

public class AudioRenderer {
    public final Context context;
    public final SharedFactory codecSelector;
    public final Handler eventHandler;
    public final EventListenerRef listener;
    public final AudioSinkImpl sink;

    public AudioRenderer(Context context, SharedFactory codecSelector, Handler eventHandler, EventListenerRef listener, AudioSinkImpl sink) {
        this.context = context;
        this.codecSelector = codecSelector;
        this.eventHandler = eventHandler;
        this.listener = listener;
        this.sink = sink;
    }
}
