package unnamed;

import java.util.HashMap;

public final class RequestRegistry {
    public HashMap requests;

    /** The cutout outline's frames by key (CutoutRenderFilter.drawFrame), one registry for the app. */
    public static final RequestRegistry instance = new RequestRegistry();

    static {
        instance.requests = new HashMap();
    }

    public void remove(long requestId) {
        // An unknown id does nothing; the texture of a removed frame goes to recycleIfReady.
        DecodedFrame removed = (DecodedFrame) this.requests.remove(Long.valueOf(requestId));
        if (removed != null) {
            ModelUtils.recycleIfReady(removed.texture);
        }
    }
}
