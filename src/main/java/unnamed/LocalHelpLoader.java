/*
 * Loads the help entries for one function type from a raw JSON resource. Only entries of that type
 * are kept, and each has its animation path rewritten. The filtered list is cached per type in a
 * concurrent map, so later calls return the same list without parsing again. loadHelpItems runs
 * the load through a ContextTask on an I/O thread and delivers results on the main thread. It also
 * posts a runnable to run 800 ms later, which shares an AtomicBoolean with the success callback.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.bravonex.pridavio.data.FunctionHelpItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class LocalHelpLoader {
    public static final ConcurrentHashMap helpCache = new ConcurrentHashMap();

    public static List getHelpItems(Context context, int functionType) {
        // On a hit the same list instance is returned each time. Two misses at once can both parse
        // the file, and the later put replaces the earlier one.
        List parsedItems = (List) helpCache.get(Integer.valueOf(functionType));
        if (parsedItems != null) {
            return parsedItems;
        }
        InputStream raw = context.getResources().openRawResource(R.raw.local_help_ai_magic);
        String json = IoUtils.readString(raw);
        ConfigProvider.getInstance();
        List allItems = ConfigProvider.parseList(FunctionHelpItem.class, json);
        ArrayList filteredItems = new ArrayList();
        Iterator it = allItems.iterator();
        while (it.hasNext()) {
            FunctionHelpItem item = (FunctionHelpItem) it.next();
            if (item.mFunctionType == functionType) {
                // mUrl has to take the original path before mAnimationPath is replaced, because
                // the resolved path is built from mUrl.
                item.mUrl = item.mAnimationPath;
                item.mLocalType = 1;
                item.mAnimationPath = item.getSourcePath(context, item.mUrl, 1);
                filteredItems.add(item);
            }
        }
        // An empty result is cached as well, so a type with no entries is not parsed again.
        helpCache.put(Integer.valueOf(functionType), filteredItems);
        return filteredItems;
    }

    public static void loadHelpItems(ContextWrapper contextWrapper, int functionType, Runnable runnable) {
        Context appCtx = contextWrapper.getApplicationContext();
        // Shared by the delayed runnable and the success callback. The caller's runnable is passed
        // only to the delayed runnable.
        AtomicBoolean resolved = new AtomicBoolean(false);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        TaskRunnable timeoutRunnable = new TaskRunnable(17, resolved, mainHandler, runnable);
        // Posted before the subscription starts, so the 800 ms delay runs alongside the load.
        mainHandler.postDelayed(timeoutRunnable, 800L);
        ContextTask loader = new ContextTask(functionType, 0, appCtx);
        Observable observable = Observable.fromCallable(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        TaggedCallback onNext = new TaggedCallback(15, resolved, timeoutRunnable, appCtx);
        // The error callback receives only the delayed runnable.
        IndexedCallback onError = new IndexedCallback(23, timeoutRunnable);
        MultiDispatcher sLibraryLoader = ImageLoadUtils.sLibraryLoader;
        observable.subscribe(onNext, onError, sLibraryLoader);
    }
}
