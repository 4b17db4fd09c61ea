/*
 * Pushes a freshly loaded media list into the image picker fragment. It adds the camera entry,
 * then either sets the adapter data directly or runs a cancellable diff against the old list,
 * toggles the empty view and, after a face check, restores the scroll position. invoke makes a
 * copy through create, runs invokeSuspend right away with Unit and returns Unit; the continuation
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SelectImageUpdateCoroutine implements kotlin.jvm.functions.Function2 {
    public final SelectImagePresenter presenter;
    public final List items;
    public final long startTime;
    public final boolean fromFaceCheck;

    public SelectImageUpdateCoroutine(SelectImagePresenter presenter, List items, long startTime, boolean fromFaceCheck, Object continuation2) {
        this.presenter = presenter;
        this.items = items;
        this.startTime = startTime;
        this.fromFaceCheck = fromFaceCheck;
    }

    public final SelectImageUpdateCoroutine create(Object object, Object continuation2) {
        long startTime = this.startTime;
        boolean fromFaceCheck = this.fromFaceCheck;
        return new SelectImageUpdateCoroutine(this.presenter, this.items, startTime, fromFaceCheck, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectImageUpdateCoroutine coroutine = this.create(obj, obj2);
        Object unitObject = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unitObject);
        return unitObject;
    }

    public final Object invokeSuspend(Object data) {
        AppUtils3.unwrapAndThrow(data);
        ConcurrentHashMap processedUris = SelectImagePresenter.stateCache;
        SelectImageFragment view = (SelectImageFragment) this.presenter.view;
        // A null binding means the view is gone, and the whole update is skipped.
        if (view.binding != null) {
            List mediaItems = this.items;
            // A copy, so adding the camera item leaves the caller's list unchanged.
            ArrayList resultList = new ArrayList(mediaItems);
            SelectImageFragment.addCameraItem(resultList);
            List<SortableItem> oldList = view.imageAdapter.getData();
            // The first load sets the data directly; later loads cancel any diff task still
            // running and diff the old list against the new one.
            if (oldList.isEmpty()) {
                view.imageAdapter.setNewData(resultList);
            } else {
                AsyncTask2 diffHelper = view.diffHelper;
                if (diffHelper != null) {
                    diffHelper.cancel();
                }

                view.diffHelper = new AsyncTask2(view.imageAdapter);
                view.diffHelper.execute(new List[]{oldList, resultList});
            }

            // Empty means no items, or a single item that is enabled. Example: one enabled item
            // gives VISIBLE and one disabled item gives INVISIBLE.
            boolean isEmpty =
                    mediaItems.size() == 0 || !(mediaItems.size() != 1 || !((SortableItem) mediaItems.get(0)).enabled);
            (view.binding)
                    .layoutEmpty
                    .getRoot()
                    .setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);

            if (this.fromFaceCheck && !isEmpty) {
                Logger2.log(4, "SelectImageFragment", "check face result time = "
                        + (System.currentTimeMillis() - this.startTime));

                int pickType = view.pickType;
                // Pick types 0, 4, 5 and 8 restore the position cached for the media type, with
                // defaults -1 and 0; every other type restores -1 and 0.
                if (pickType != 0 && pickType != 5 && pickType != 8 && pickType != 4) {
                    view.restoreScrollPosition(-1, 0, mediaItems);
                } else {
                    view.restoreScrollPosition(
                            (Integer) AppUtils4.labelCache.get(view.mMediaType, Integer.valueOf(-1)),
                            (Integer) AppUtils4.thumbCache.get(view.mMediaType, Integer.valueOf(0)),
                            mediaItems);
                }
            }
        }

        return UnitObject.instance;
    }
}
