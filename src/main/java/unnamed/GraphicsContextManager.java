/*
 * Process-wide holder for the application context, a single-thread executor, a main-thread handler
 * and a list of EditStateListeners. loadTexture picks or creates the GridImageItem for a
 * ContainerItem and sizes it from the image-size setting. It then tells listeners through posts to
 * the main thread and hands the work to Solver on the executor with a TextureLoadCallback.
 * Listener notifications are skipped entirely when the list is empty.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class GraphicsContextManager {

    public static GraphicsContextManager instance;
    public final Context context;
    public final ThreadPoolExecutor executor;
    public SaveImageListener listener;
    public final ArrayList listeners;
    public final Handler mainHandler;
    public final TaskRunner2 prepareTask;
    public volatile boolean released;
    public PBufferSurface renderer;

    public GraphicsContextManager(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        released = false;
        listeners = new ArrayList();
        prepareTask = new TaskRunner2(24, this);
        this.context = context;
        // One thread with an unbounded queue, so submitted tasks run one at a time in submission
        // order and wait in the queue rather than being discarded while the executor is running.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public static GraphicsContextManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GraphicsContextManager.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton does not hold a
                    // shorter-lived context; the argument of later calls is ignored.
                    instance = new GraphicsContextManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void addListener(EditStateListener listener) {
        synchronized (this.listeners) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public final void notifyAllListeners(boolean value) {
        if (this.listeners != null && !this.listeners.isEmpty()) {
            final EditStateNotifier notifier = new EditStateNotifier(this, value, 0);
            mainHandler.post(notifier);
        }
    }

    /**
     * Same as notifyAllListeners except that EditStateNotifier gets 1 instead of 0 as its last
     * argument.
     */
    public final void notifyListenersOnce(boolean value) {
        if (this.listeners != null && !this.listeners.isEmpty()) {
            final EditStateNotifier notifier = new EditStateNotifier(this, value, 1);
            mainHandler.post(notifier);
        }
    }

    final public void loadTexture(
        final com.bramerel.process.photographics.data.graphics_item.ContainerItem
            editTextureItem,
        final String diffPath,
        final boolean displayedUpdated
    ) {
        GridImageItem gridImageItem;
        if (this.listeners == null || this.listeners.isEmpty()) return;
        // After released is set, the call only reports false to listeners.
        if (this.released) {
            notifyAllListeners(false);
            return;
        }
        GridItemList arrayList = editTextureItem.mItems;
        // With no diffPath and existing items, the last item is reused and must be a GridImageItem
        // or the cast throws; otherwise a new item for diffPath is appended.
        if (diffPath == null && !arrayList.isEmpty()) {
            Logger2.log("GLGraphicsContext", "loadSingModeTexture diffPath == null");
            gridImageItem = (GridImageItem) arrayList.get(
                arrayList.size() - 1);
        } else {
            gridImageItem = new GridImageItem(this.context);
            gridImageItem.imagePath = diffPath;
            arrayList.addItem(gridImageItem);
            arrayList.size();
        }
        if (TextUtils.isEmpty(diffPath) && arrayList.isEmpty()) {
            Analytics.recordException(
                new Throwable("mGridItemList empty and  is null "),
                null, "");

        }
        // The setting is used as a square size for both container and preview, and is also written
        // to the static ObjectsUtil.containerSize.
        int imageSize = AppUtils.getImageSizeSetting(this.context);
        ObjectsUtil.containerSize = new ImageSize(imageSize, imageSize);
        gridImageItem.mDealContainerWidth = imageSize;
        gridImageItem.mDealContainerHeight = imageSize;
        gridImageItem.mPreviewPortWidth = imageSize;
        gridImageItem.mPreviewPortHeight = imageSize;
        // An invalid image path, such as a null diffPath on an empty list, reports false and
        // stops, leaving the appended item in the list.
        if (!CommonUtilsKt.isValidFilePath(gridImageItem.imagePath)) {
            notifyAllListeners(false);
            return;
        }
        notifyListenersOnce(false);
        ArrayList pendingItems = new ArrayList();
        pendingItems.add(gridImageItem);
        // True when the "default" BackForwardManager is not recording.
        boolean historyInactive =
            !BackForwardManager.getOrCreateInstance(
                this.context, "default"
            ).isRecording;
        final Solver imageSolver = Solver.getInstance(this.context);
        imageSolver.processItems(
            executor, false, historyInactive, editTextureItem.mItems, pendingItems,
            new TextureLoadCallback(this, gridImageItem, editTextureItem, displayedUpdated));
    }

    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public final void release() {
        // Only the renderer is destroyed; released, the listeners and the executor are left as
        // they are.
        Logger2.log("GLGraphicsContext", "release " + this.renderer);
        if (this.renderer != null) {
            this.renderer.destroy();
            this.renderer = null;
        }
    }

    public final void removeListener(EditStateListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }
}
