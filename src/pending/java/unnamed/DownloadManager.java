/*
 * Keeps in-flight DownloadCall objects in a static map, with one map of call tags per presenter
 * class. It can cancel and drop all calls for a presenter, or drop a single call by its tag. Both
 * methods are static synchronized, so they lock on the class.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.net.retrofit.DownloadCall;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class DownloadManager {

    /**
     * Outer key is the presenter's class name, inner key is the call tag. Because the key is the
     * class name, all presenters of the same class share one inner map.
     */
    public static final HashMap<String, Map<String, DownloadCall>> callsByPresenter = new HashMap<>(4);

    public static synchronized void cancelPresenterCalls(Presenter presenter) {
        String presenterTag = presenter.getClass().getName();
        if (TextUtils.isEmpty(presenterTag))
            throw new IllegalArgumentException("Presenter's getTag method is empty");

        if (callsByPresenter.containsKey(presenterTag)) {
            Map<String, DownloadCall> hashMap = callsByPresenter.get(presenterTag);
            // A key mapped to null returns early and leaves that key in the outer map.
            if (hashMap == null) return;

            Set<String> keySet = hashMap.keySet();
            for(String it : keySet) {
                DownloadCall call = hashMap.get(it);
                if (call != null) {
                    // Each non-null call is cancelled before it is removed from the map.
                    call.cancelCallback();
                    hashMap.remove(it);
                    Logger2.log(4, "DownLoaderManager", "cancelCallback presenterTag = " + presenterTag + ",callTag = " + it + ",call = " + call);
                }
            }
            // Removes the presenter's whole entry, so a later removeCallByTag for this presenter
            // finds nothing.
            callsByPresenter.remove(presenterTag);
        }
    }

    public static synchronized void removeCallByTag(Presenter presenter, String callTag) {
        // A null presenter is ignored here, whereas cancelPresenterCalls dereferences its argument
        // directly.
        if (presenter == null)
            return;

        String presenterTag = presenter.getClass().getName();
        if (TextUtils.isEmpty(presenterTag))
            throw new IllegalArgumentException("Presenter's getTag method is empty");

        if (callsByPresenter.containsKey(presenterTag)) {
            Map<String, DownloadCall> hashMap = callsByPresenter.get(presenterTag);
            if (hashMap == null) return;

            DownloadCall call = hashMap.get(callTag);
            if (call != null) {
                // The call is only removed from tracking, not cancelled, and the presenter's entry
                // stays in the outer map even when it becomes empty.
                hashMap.remove(callTag);
                Logger2.log(4, "DownLoaderManager", "removeCallByCallTag presenterTag = " + presenterTag + ",callTag = " + callTag + ",call = " + call);
            }
        }
    }
}
