/*
 * Serves the save screen in two roles sharing one SaveImageFragment: as a bitmap consumer it
 * writes a valid bitmap to a file on the io scheduler and routes the outcome to two
 * SaveBitmapHandler instances on the main thread, and as an Rx consumer its type picks how a value
 * is handled. Type 2 takes the integer save result, type 0 takes the recommended-app list and
 * places one pick at the head of the tools list, and any other type takes a save Throwable.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Build;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.save.RecommendedAppFunctionItem;
import com.bravonex.pridavio.data.itembean.save.RecommendedAppInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import io.reactivex.functions.Consumer;

public final class SaveBitmapObserver implements Consumer, BitmapConsumer {
    /**
     * Selects the branch of accept: 2, 0 or anything else.
     */
    public final int type;
    public final SaveImageFragment presenter;

    public SaveBitmapObserver(SaveImageFragment saveImageFragment, int i) {
        this.type = i;
        this.presenter = saveImageFragment;
    }

    @Override
    public void apply(Bitmap bitmap) {
        SaveImageFragment saveImageFragment = this.presenter;
        if (ImageUtils.isBitmapValid(bitmap)) {
            SaveToFileTask state = new SaveToFileTask(saveImageFragment, bitmap);
            io.reactivex.Observable task = io.reactivex.Observable.fromCallable(state).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // Kind 0 receives the task's value and kind 1 its error; onComplete and onSubscribe do
            // nothing.
            SaveBitmapHandler onSuccess = new SaveBitmapHandler(saveImageFragment, bitmap, 0);
            SaveBitmapHandler onError = new SaveBitmapHandler(saveImageFragment, bitmap, 1);
            io.reactivex.functions.Action onComplete = Functions.EMPTY_ACTION;
            LambdaObserver observer = new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer());
            task.subscribe(observer);
            // The observer is stored on the fragment after subscribing, replacing whatever that
            // field held before.
            saveImageFragment.saveSubscription = observer;
            return;
        }
        // An invalid bitmap skips the save and posts PresenterRunnable kind 22 to the fragment's
        // handler instead.
        saveImageFragment.handler.post(new PresenterRunnable(22, saveImageFragment));
    }

    @Override
    public void accept(Object object) {
        int i = this.type;
        SaveImageFragment saveImageFragment = this.presenter;
        switch (i) {
            case 2: {
                Integer num = (Integer) object;
                ViewRef viewRef = saveImageFragment.view;
                // A result of 0 counts as success: a scan broadcast for savePath, a one-element
                // path list to the view, then the completion analytics with a PermissionUpdater of
                // kind 0.
                if (num.intValue() == 0) {
                    IntentFactory.sendScanBroadcast(saveImageFragment.context, saveImageFragment.savePath);
                    ((ImageSaveFragment) (ImageSaveView) viewRef).onSaveSuccess(Collections.singletonList(saveImageFragment.savePath));
                    ArrayList entries = Analytics.resumedPages;
                    Analytics.onSaveCompleted(saveImageFragment.context, new PermissionUpdater(saveImageFragment, 0));
                    return;
                }
                ((ImageSaveFragment) (ImageSaveView) viewRef).onSaveFailed(-1);
                LogHelper.log("EditFragmentPresenter", "saveBitmap error code: " + num);
                if (ObjectsUtil.isDebug) {
                    ArrayList entries = Analytics.resumedPages;
                }
                Analytics.logSaveSuccess(saveImageFragment.context, false);
                return;
            }
            case 0: {
                List<RecommendedAppInformation> list = (List) object;
                ContextWrapper contextWrapper = saveImageFragment.context;
                ArrayList arrayList = new ArrayList();
                for (RecommendedAppInformation next : list) {
                    // Keeps only apps whose needRecommend accepts this context; an empty result
                    // means nothing new is shown.
                    if (next.needRecommend(contextWrapper)) {
                        arrayList.add(next);
                    }
                }
                RecommendedAppInformation recommendedAppToShow;
                if (!arrayList.isEmpty()) {
                    // drop apps that need a newer Android version
                    for (int index = arrayList.size() - 1; index >= 0; index--) {
                        RecommendedAppInformation candidate = (RecommendedAppInformation) arrayList.get(index);
                        if (candidate.getMinSdkVersion() > Build.VERSION.SDK_INT) {
                            arrayList.remove(candidate);
                        }
                    }
                    // avoid showing the same app twice in a row when there is a choice
                    RecommendedAppInformation lastShown = SaveImageFragment.lastRecommendedApp;
                    // Removed only when at least two remain, so this step never empties the list:
                    // with [A, B] and A shown last, B is chosen; with just [A], A can repeat.
                    if (lastShown != null && arrayList.contains(lastShown) && arrayList.size() > 1) {
                        arrayList.remove(SaveImageFragment.lastRecommendedApp);
                    }
                    // Can be empty here when every candidate needed a newer SDK.
                    if (arrayList.isEmpty()) {
                        recommendedAppToShow = null;
                    } else {
                        Collections.shuffle(arrayList);
                        recommendedAppToShow = (RecommendedAppInformation) arrayList.get(new Random().nextInt(arrayList.size()));
                        // The pick goes into a static field, so the next call on any instance sees
                        // it.
                        SaveImageFragment.lastRecommendedApp = recommendedAppToShow;
                    }
                } else {
                    recommendedAppToShow = null;
                }
                ImageSaveView imageSaveView = (ImageSaveView) saveImageFragment.view;
                List<HomeFunctionItem> data = ((ImageSaveFragment) imageSaveView).toolsAdapter.getData();
                // An empty adapter gets nothing; otherwise an old recommendation at position 0 is
                // removed first, so a new pick replaces it instead of stacking, and it is gone
                // even when nothing new was chosen.
                if (!data.isEmpty()) {
                    if (data.get(0) instanceof RecommendedAppFunctionItem) {
                        ((ImageSaveFragment) imageSaveView).toolsAdapter.remove(0);
                    }
                    if (recommendedAppToShow != null) {
                        ((ImageSaveFragment) imageSaveView).toolsAdapter.addData(0, new RecommendedAppFunctionItem(recommendedAppToShow));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Any other type treats the value as a Throwable and reports failure to the view
                // and analytics before logging its message.
                Throwable th = (Throwable) object;
                ((ImageSaveFragment) (ImageSaveView) saveImageFragment.view).onSaveFailed(-1);
                if (ObjectsUtil.isDebug) {
                    ArrayList entries = Analytics.resumedPages;
                }
                Analytics.logSaveSuccess(saveImageFragment.context, false);
                LogHelper.log("EditFragmentPresenter", "saveBitmap error : " + th.getMessage());
                return;
            }
        }
    }
}
