/*
 * Walks a view tree looking for a target for unhandled key events. It considers only views present
 * in handledViews, along with the listener lists stored on each view under
 * tag_unhandled_key_listeners.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList EMPTY_LIST = new ArrayList<>();
    /**
     * Views the search may enter; its weak keys let detached views be collected. While it is null,
     * findUnhandledKeyTarget returns null for every view.
     */
    public WeakHashMap handledViews;
    public SparseArray keyListenerMap;
    public WeakReference rootView;

    public UnhandledKeyDispatcher() {
    }

    public final View findUnhandledKeyTarget(View view) {
        WeakHashMap weakHashMap = this.handledViews;
        if (weakHashMap == null || !weakHashMap.containsKey(view)) {
            return null;
        }
        // Children are searched from last to first and depth first, and the first non-null result
        // is returned before the view's own listener list is read.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                View findUnhandledKeyTarget = findUnhandledKeyTarget(viewGroup.getChildAt(childCount));
                if (findUnhandledKeyTarget != null) {
                    return findUnhandledKeyTarget;
                }
            }
        }
        ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (arrayList != null) {
            int size = arrayList.size() - 1;
            if (size >= 0) {
                throw ListErrors.elementError(size, arrayList);
            }
        }
        return null;
    }
}
