// Stand-in for Glide RequestTracker internals that TouchDispatcher case 6 names; nothing in the app creates that case.
package unnamed;

import com.bumptech.glide.request.Request;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The running requests of a list and, while paused, the ones cleared to be begun again.
 */
public class LoadTracker {
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    public final Set<Request> pendingRequests = new HashSet<>();
    public boolean isPaused;

    public void resumeRequests() {
        isPaused = false;
        for (Request request : pendingRequests) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }
}
