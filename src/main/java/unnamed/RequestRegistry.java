package unnamed;

import java.util.HashMap;

public final class RequestRegistry {
    public HashMap requests;

    public void remove(long requestId) {
        // An unknown id does nothing; the texture of a removed frame goes to recycleIfReady.
        DecodedFrame removed = (DecodedFrame) this.requests.remove(Long.valueOf(requestId));
        if (removed != null) {
            ModelUtils.recycleIfReady(removed.texture);
        }
    }
}
