/*
 * Adapts one object to many unrelated callback and provider interfaces: editor screens, menus,
 * billing, a network file cache, Kotlin class lookup and a lock. Most methods cast the final
 * target to the one class they expect and forward the call to it. The final type field steers only
 * onTouch, onResetClick and onAdjustValueChanged. Some constructors pick both type and target
 * themselves. The holder keeps no state of its own beyond these two fields. Ordering lives in the
 * targets: the headshot timings need onTaskStart before onTaskStageTime and onTaskSuccess read
 * them.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.BillingClientStateListener;

import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.gms.tasks.SuccessContinuation;
import dagger.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.DoodleTextEvent;
import com.bravonex.pridavio.data.itembean.AiBeautyRvItem;
import com.bravonex.pridavio.data.itembean.adjust.CurveValueBean;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentAibeautyBinding;
import com.bravonex.pridavio.databinding.FragmentBlurBinding;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;
import com.bravonex.pridavio.databinding.FragmentCutoutEditBinding;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One holder serves many callback interfaces. `type` picks the branch in onTouch, onResetClick
 * and onAdjustValueChanged, while every other method casts `target` to the one class it expects, so a
 * holder built with the wrong target type throws ClassCastException there.
 */
public class MultiTypeHolder2 implements MenuBuilder.Callback, ClickAndProgressListener, MenuPresenter.Callback, BillingClientStateListener, ResultObserver, OnHueSeekListener, SuccessContinuation, ResetCallback, ClassDataFinder, PlaybackListener, SeekBarChangeListener, ValueProvider, HolderCallbacks, OnColorChangedListener, StoreListener {
    /**
     * Fixed by a constructor. Only the three switch-based callbacks read it, and any value they
     * don't list falls to their default branch.
     */
    public final int type;
    /**
     * The single object every callback works on. Its required runtime class differs from method to
     * method, and it cannot be replaced after construction.
     */
    public final Object target;

    private void placeholderReset() {
    }

    @Override
    public void onIndexChanged(int i) {
        // The index argument is not read. The colour applied comes from the presenter's loadState
        // and is stored again on the view's presenter at the end.
        DoodleFragment doodleFragment = (DoodleFragment) this.target;
        DoodleImagePresenter doodleImagePresenter = (DoodleImagePresenter) doodleFragment.presenter;
        int i2 = doodleImagePresenter.loadState;
        DoodleFragment doodleFragment2 = (DoodleFragment) doodleImagePresenter.view;
        BaseBrush doodleBrush = doodleFragment2.doodleModel.doodleView.brush;
        // A missing brush is skipped, but the text colour and presenter state are still updated.
        if (doodleBrush != null) {
            doodleBrush.setColor(i2);
        }
        // The text event's colour follows the brush only for paint type 100, and only while a
        // current text event exists.
        if (doodleFragment2.paintType == 100) {
            DoodleTextEvent doodleTextEvent = doodleFragment2.currentTextEvent;
            if (doodleTextEvent != null) {
                doodleTextEvent.mTextColor = i2;
            }
        }
        ((DoodleImagePresenter) doodleFragment2.presenter).loadState = i2;
        doodleFragment.setToolsVisible(true);
    }

    @Override
    public void onTaskStart(String str) {
        ((HeadshotPresenter) this.target).timestamps[0] = System.currentTimeMillis();
        Analytics.logEvent("UseHeadShot_Start");
    }

    @Override
    public void onTaskStageTime(int i, long j, String str) {
        HeadshotPresenter headshotPresenter = (HeadshotPresenter) this.target;
        long[] timestamps = headshotPresenter.timestamps;
        // A stage 1 time goes to slot 1 and a stage 3 time to slot 2; any other stage is ignored.
        if (i != 1) {
            if (i == 3) {
                timestamps[2] = j;
                return;
            }
            return;
        }
        timestamps[1] = j;
        // A negative stage 1 time sets the processing dialog to state 1. Success and failure
        // analytics also check slot 1 >= 0, so such a run logs neither.
        if (j < 0) {
            ((HeadshotFragment) headshotPresenter.view).getProcessingDialog().setState(1);
        }
    }

    @Override
    public void onFinished2() {
        DoodleFragment doodleFragment = (DoodleFragment) this.target;
        // Applies the colour at the presenter's selected index, then clears the picker's highlight
        // and default mark before the tools come back.
        DoodleFragment.applyColor(doodleFragment, ((DoodleImagePresenter) doodleFragment.presenter).selectedIndex);
        doodleFragment.clearColorSelection();
        doodleFragment.setColorDefaultSelected(false);
        doodleFragment.setToolsVisible(true);
    }

    @Override
    public void onSlotChanged(int i) {
        FreeStyleFramePresenter freeStyleFramePresenter = (FreeStyleFramePresenter) ((CollageFreeStyleFrameFragment) this.target).presenter;
        ContainerItem containerItem = freeStyleFramePresenter.graphicsItem;
        // With no container item, the slot change is dropped, but a render is still requested.
        if (containerItem != null) {
            containerItem.mSlotIndex = i;
        }
        ((BaseEditFragment) ((FrameView) freeStyleFramePresenter.view)).requestRender();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        switch (this.type) {
            case 3: {
                AiBeautyFragment q = (AiBeautyFragment) this.target;
                // A null binding makes the touch report as unhandled, before any hint is touched.
                if (q.binding == null) {
                    return false;
                }
                NewFeatureHintView newFeatureHintView = ((FragmentAibeautyBinding) q.binding).remindCompaire;
                if (newFeatureHintView != null) {
                    newFeatureHintView.dismissHint();
                }
                // Any touch dismisses both reminders before the presenter decides whether it
                // consumed the event.
                q.dismissAutoRemind();
                handled = ((AiBeautyPresenter) q.presenter).handleTouch(motionEvent, view);
                return handled;
            }
            case 7:
                // Type 7 expects a BlurEraserFragment and leaves the decision to its presenter.
                handled = ((BlurEffectPresenter) ((BlurEraserFragment) this.target).presenter).handleTouch(motionEvent, view);
                return handled;
            // Every type other than 3 and 7 expects a FrameFragment target.
            default:
                handled = ((FramePresenter) ((FrameFragment) this.target).presenter).handleTouch(motionEvent, view);
                return handled;
        }
    }

    @Override
    public void onResetClick() {
        switch (this.type) {
            // Only type 7 does anything on reset; type 3 and all others return at once.
            case 3:
                break;
            case 7: {
                BlurEraserFragment blurEraserFragment = (BlurEraserFragment) this.target;
                // Everything is skipped when the host activity is unavailable, since its binding
                // is read next.
                if (ViewUtils.isUnavailable(blurEraserFragment.hostActivity)) {
                    break;
                }
                BaseActivity baseActivity = blurEraserFragment.hostActivity;
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the unlock bar is
                // hidden but keeps its space.
                if (((ActivityEditBinding) baseActivity.binding).unlockContainer.getVisibility() == 0) {
                    ((ActivityEditBinding) baseActivity.binding).unlockContainer.setVisibility(4);
                }
                ((FragmentBlurBinding) blurEraserFragment.binding).remindBlurEraser.dismissHint();
                blurEraserFragment.setPanelVisible(true);
                BlurEffectPresenter blurEffectPresenter = (BlurEffectPresenter) blurEraserFragment.presenter;
                RenderState renderState = blurEffectPresenter.config;
                Bitmap bitmap = null;
                // The mask is cleared only when a render state exists and is enabled; a null
                // config skips it.
                if (renderState != null && renderState.isEnabled()) {
                    blurEffectPresenter.imageItem.setMask(null);
                }
                ((FragmentBlurBinding) blurEraserFragment.binding).fcEraserContainer.imgUndo.setEnabled(false);
                ((FragmentBlurBinding) blurEraserFragment.binding).fcEraserContainer.imgRedo.setEnabled(false);
                // The ground control's current type decides both the eraser mode and which bitmap
                // seeds the brush.
                int currentGroundType = ((FragmentBlurBinding) blurEraserFragment.binding).groundContralTop.getCurrentGroundType();
                blurEraserFragment.editorState.switchHandler(2, blurEraserFragment.blurEditor);
                if (currentGroundType == 0) {
                    blurEraserFragment.setEraserMode(false);
                } else {
                    blurEraserFragment.setEraserMode(true);
                }
                BrushTouchHandler brushTouchHandler = blurEraserFragment.blurEditor;
                BlurEffectPresenter blurEffectPresenter2 = (BlurEffectPresenter) blurEraserFragment.presenter;
                // Type 0 seeds the brush from a mutable ARGB_8888 copy of the mask, any other type
                // from a copy of the effect bitmap, so strokes never draw into the presenter's own
                // bitmaps; an invalid source leaves the seed null.
                if (currentGroundType == 0) {
                    if (ImageUtils.isBitmapValid(blurEffectPresenter2.maskBitmap)) {
                        bitmap = blurEffectPresenter2.maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                } else if (ImageUtils.isBitmapValid(blurEffectPresenter2.effectBitmap)) {
                    bitmap = blurEffectPresenter2.effectBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                brushTouchHandler.setSourceBitmap(bitmap);
                break;
            }
            default:
                return;
        }
    }

    @Override
    public void onProgressChanged(CustomSeekBar customSeekBar, int i, boolean z) {
        // Forwards the value and the user flag with adjust index 0; nothing happens while no
        // listener is set.
        ClickAndProgressListener listener = ((EditTopView) this.target).clickAndProgressListener;
        if (listener != null) {
            listener.onAdjustValueChanged(i, z, 0);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returns true when toolbar.G.a() is true or, failing that, when the window callback
        // handles the item as feature 0 (Window.FEATURE_OPTIONS_PANEL). A null listener anywhere
        // on the way yields false.
        ActionMenuView.OnMenuItemClickListener clickListener = ((MenuViewState) this.target).A;
        if (clickListener != null) {
            ToolbarState toolbar = ((ToolbarMenuRelay) clickListener).delegate;
            boolean z;
            if (toolbar.G.a()) {
                z = true;
            } else {
                Toolbar.OnMenuItemClickListener itemClickListener = toolbar.I;
                z = itemClickListener != null ? ((ToolbarActionBarState) ((MenuClickRelay) itemClickListener).owner).windowCallback.onMenuItemSelected(0, menuItem) : false;
            }
            if (z) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean z) {
        ((AppCompatDelegateState) this.target).checkCloseActionMenu(menu);
    }

    @Override
    public ClassData findClassData(ClassId classId) {
        PackageFragmentProvider provider = (PackageFragmentProvider) this.target;
        FqName packageName = classId.getPackageFqName();
        ArrayList<PackageFragmentDescriptor> fragments = new ArrayList<>();
        // Fragments for the class's package are appended to the list, then each deserialized
        // fragment's own finder is asked in turn.
        PackageFragmentProviderKt.collectPackageFragmentsOptimizedIfPossible(provider, packageName, fragments);
        // Returns the first non-null result from the deserialized fragments, in list order. Returns null
        // when none matches.
        for (PackageFragmentDescriptor fragment : fragments) {
            if (fragment instanceof DeserializedPackageFragment) {
                ClassData classData = ((DeserializedPackageFragment) fragment).getClassDataFinder().findClassData(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Mode changes are passed on only when a callback is set; otherwise they are dropped.
        MenuBuilder.Callback callback = ((MenuViewState) this.target).v;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    public void onIgnoredEvent(IgnoredEventDispatcher dispatcher) {
    }

    public void onIgnoredResult(IgnoredEventDispatcher dispatcher) {
    }

    /**
     * Each subscription joins the presenter's disposables container.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        ((CartonPresenter) this.target).disposables.add(disposable);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // The sub-menu counts as opened whether or not the window has a callback; the callback is
        // only notified.
        Window.Callback callback = ((AppCompatDelegateState) this.target).window.getCallback();
        if (callback != null) {
            // 108 is the support action bar feature id
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    @Override
    public void onReset(int i) {
        CurveFragment curveFragment = (CurveFragment) this.target;
        PresenterView presenterView = curveFragment.presenter;
        // Reset type 0 clears the curves of all three ground types and every stored state. Any other value only
        // clears history and the states matched by the predicate, so other curves keep their
        // points.
        if (i == 0) {
            CurveAdjustPresenter curveAdjustPresenter = (CurveAdjustPresenter) presenterView;
            curveAdjustPresenter.model.groundProperty.toneCurveValue.reset();
            curveAdjustPresenter.model.foregroundProperty.toneCurveValue.reset();
            curveAdjustPresenter.model.backgroundProperty.toneCurveValue.reset();
            curveAdjustPresenter.curveRvValueMap.clear();
            curveAdjustPresenter.curveValue.reset();
            curveAdjustPresenter.curveRvValueMap.entrySet().removeIf(new PredicateAdapter(6, curveAdjustPresenter));
            curveAdjustPresenter.selectCurveItem(0);
            // After a full reset nothing differs from default, so the reset button is switched off
            // outright.
            curveFragment.updateResetButton(false);
            curveFragment.requestRender();
        } else {
            CurveAdjustPresenter curveAdjustPresenter2 = (CurveAdjustPresenter) presenterView;
            curveAdjustPresenter2.curveValue.reset();
            curveAdjustPresenter2.curveRvValueMap.entrySet().removeIf(new PredicateAdapter(6, curveAdjustPresenter2));
            curveAdjustPresenter2.selectCurveItem(0);
            // A partial reset leaves other curves as they were, so the button state is asked of
            // the presenter instead of forced off.
            curveFragment.updateResetButton(curveFragment.presenter.isCurrentCurveChanged());
        }
        // Both branches end the same way: compare is turned off, the first curve item is
        // reselected, and the tone curve view moves to its curve type and editing point.
        curveFragment.setCompareEnabled(false);
        CurveValueBean curveValueBean = (CurveValueBean) curveFragment.curveValueAdapter.getItem(0);
        // With no first item, only the redraw below runs.
        if (curveValueBean != null) {
            curveFragment.curveValueAdapter.setSelectedPosition(0);
            int editingPointIndex = ((CurveAdjustPresenter) curveFragment.presenter).getEditingPointIndex(curveValueBean.mCurveType);
            curveFragment.binding.fcToneCurveView.setCurveType(curveValueBean.mCurveType, editingPointIndex);
        }
        curveFragment.binding.fcToneCurveView.invalidate();
    }

    /**
     * Shared second element of the ChainGroup that the int-only constructor builds for unlisted
     * types.
     */
    public static final ChainItem DEFAULT_ITEM = new ChainItem(25);

    /**
     * The caller picks the type and must pass a target of the class that the called methods cast
     * to.
     */
    public MultiTypeHolder2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public Object get() {
        IndexBuffer value = (IndexBuffer) ((CacheIndexStore) this.target).buffer;
        // Dagger's check throws when the store's buffer is null, so a null is never returned.
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }

    private void placeholderInit() {
    }

    private void placeholderUpdate(int i, int i2, boolean z) {
    }

    public MultiTypeHolder2(RequestRegistry requestRegistry) {
        this.type = 28;
        // Copies the registry's requests into a new HashMap and wraps it read-only, so later
        // registry changes don't show through.
        this.target = Collections.unmodifiableMap(new HashMap(requestRegistry.requests));
    }

    public NullValueType getNullValue() {
        return null;
    }

    public MultiTypeHolder2(int i, long j, TimeUnit timeUnit) {
        this.type = 13;
        // An okhttp pool keeping at most i idle connections, each kept alive for j units of
        // timeUnit.
        this.target = new RealConnectionPool(TaskRunner.INSTANCE, i, j, timeUnit);
    }

    public int getDefaultValue() {
        return 1;
    }

    // The held value depends on the type
    public MultiTypeHolder2(int i) {
        this.type = i;
        // Type 5 gets a counter at 0, type 11 an insertion-ordered map (the one cacheById casts
        // to), type 17 an empty set and type 24 an empty list. Every other value gets the
        // two-element ChainGroup.
        switch (i) {
            case 5:
                this.target = new AtomicInteger(0);
                return;
            case 11:
                this.target = new LinkedHashMap<>();
                return;
            case 17: {
                HashSet set = new HashSet<>();
                this.target = set;
                return;
            }
            case 24:
                this.target = new ArrayList<>(0);
                new HashMap<>();
                return;
            default: {
                int version = ChainConfig.VERSION;
                ChainElement[] elements = {ChainDefaults.FIRST, DEFAULT_ITEM};
                ChainGroup group = new ChainGroup(11, elements);
                this.target = group;
                return;
            }
        }
    }

    public UUID getDefaultUuid() {
        return C.UUID_NIL;
    }

    /**
     * The name is the key stripped of non-word characters, with the extension as suffix, preceded
     * by .temp when z is set, and a fixed prefix joined on by HashUtils2.concat.
     */
    public static String buildCacheFileName(String str, CacheFileExtension extension, boolean z) {
        String str2 = extension.extension;
        if (z) {
            str2 = ".temp".concat(str2);
        }
        // \W+ keeps only letters, digits and underscores, so a key such as a/b.c becomes abc.
        String replaceAll = str.replaceAll("\\W+", "");
        // The stripped key may be at most 242 minus the suffix length. For example, a 5-character
        // extension with z set gives a 10-character suffix and a limit of 232.
        int length = 242 - str2.length();
        if (replaceAll.length() > length) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(replaceAll.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // %02x on a Byte adds 256 to negative values, so each byte prints as exactly
                    // two hex digits and the 16-byte digest becomes 32 characters.
                    sb.append(String.format("%02x", Byte.valueOf(b)));
                }
                replaceAll = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the key is simply cut to the limit.
                replaceAll = replaceAll.substring(0, length);
            }
        }
        return HashUtils2.concat("lottie_cache_", replaceAll, str2);
    }

    /**
     * Answers false for every key.
     */
    public boolean checkCacheKey(String str) {
        return false;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logs; queued tasks stay queued until a later setup result with code 0 arrives.
        int i = KeyIndexer.DEFAULT_VALUE;
        Logger2.log("BillingManager", "onBillingServiceDisconnected");
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        int i = KeyIndexer.DEFAULT_VALUE;
        Logger2.log("BillingManager", "Setup BillingClient finished");
        // The cached listener hears the setup result first, whatever its code.
        BillingClientStateListener listener = ((BillingManager2) this.target).cachedState;
        if (listener != null) {
            listener.onBillingSetupFinished(result);
        }
        // Only response code 0 (BillingResponseCode.OK) releases queued work; any other code
        // leaves the queue as it is.
        if (result.getResponseCode() != 0) {
            return;
        }
        BillingManager2 billingManager2 = (BillingManager2) this.target;
        // Tasks are run on this thread, taken from the front until the queue is empty, all while
        // the queue's lock is held. Other code synchronizing on the queue waits until the drain
        // ends.
        synchronized (billingManager2.pendingTasks) {
            while (!billingManager2.pendingTasks.isEmpty()) {
                ((Runnable) billingManager2.pendingTasks.removeFirst()).run();
            }
        }
    }

    public void cacheById(IdentifiedItem item) {
        // Requires the LinkedHashMap target from type 11. Items are keyed by their first id. An
        // item with no ids is ignored, and an item whose id is already present doesn't replace the
        // first.
        Map map = (LinkedHashMap) this.target;
        long[] ids = item.ids;
        if (ids.length <= 0 || map.containsKey(Long.valueOf(ids[0]))) {
            return;
        }
        map.put(Long.valueOf(item.ids[0]), item);
    }

    public File getNetworkCacheDir() {
        // Rebuilt from the context's cache directory on each call; a plain file at that path is
        // deleted so the directory can be created.
        File file = new File(((ContextDelegate) this.target).context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeToCache(String str, InputStream inputStream, CacheFileExtension extension) throws IOException {
        // Writes under the .temp name, which getCachedFile never looks up, because it builds every
        // name with z false.
        String buildCacheFileName = buildCacheFileName(str, extension, true);
        File file = new File(getNetworkCacheDir(), buildCacheFileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1. The output closes in the inner
                // finally and the input in the outer one, so both close even when opening the file
                // or a write throws.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public void onTaskSuccess(int i, String input, String output, String id) {
        Logger2.log(3, "HeadshotPresenter", HashUtils2.concat(TextBuilders.startMessage(i, "onTaskSuccess: function=", input, ",taskStatus=", ",resultUrl="), output, ",cloudUrl=", id));
        HeadshotPresenter headshotPresenter = (HeadshotPresenter) this.target;
        headshotPresenter.cancelTimeout();
        headshotPresenter.functionStarted = false;
        long[] timestamps = headshotPresenter.timestamps;
        // Slot 4 becomes the total time since onTaskStart, and slot 3 what is left after
        // subtracting the stage 1 and stage 3 times. For example, start 1000, now 9000, slot 1 =
        // 3000 and slot 2 = 2000 give slot 4 = 8000 and slot 3 = 3000.
        timestamps[4] = System.currentTimeMillis() - timestamps[0];
        long j = timestamps[4] - timestamps[1];
        timestamps[3] = j;
        timestamps[3] = j - timestamps[2];
        // Slots 1 to 4 are copied before the array is zeroed, so the image callback keeps the
        // timings while the next run starts from zero.
        long[] copyOfRange = Arrays.copyOfRange(timestamps, 1, timestamps.length);
        if (timestamps[1] >= 0) {
            Analytics.logEvent("UseHeadShot_Success");
        }
        Arrays.fill(timestamps, 0L);
        headshotPresenter.processImage(output, new HeadshotImageCallback(headshotPresenter, output, copyOfRange));
    }

    @Override
    public void onTaskFailed(int i, int i2, String input, String output) {
        Logger2.log("HeadshotPresenter", TextBuilders.startMessage(i, "onTaskFailed: function=", input, ",taskStatus=", ",msg=").append(output).toString());
        HeadshotPresenter headshotPresenter = (HeadshotPresenter) this.target;
        ViewRef viewRef = headshotPresenter.view;
        headshotPresenter.cancelTimeout();
        CloudAiTaskOperator.reportFailureType(headshotPresenter.context, i2, "Headshot");
        long[] timestamps = headshotPresenter.timestamps;
        // As on success, analytics are skipped when stage 1 reported a negative time.
        if (timestamps[1] >= 0) {
            CloudAiTaskOperator.logErrorType(i2, "UseHeadShot_Failed");
        }
        Arrays.fill(timestamps, 0L);
        headshotPresenter.functionStarted = true;
        headshotPresenter.pendingCallback = null;
        headshotPresenter.status = -1;
        ((HeadshotFragment) viewRef).onAdResultClosed(-1);
        ((HeadshotFragment) viewRef).showProcessing(false);
        CommonUtils.showCenterToast(0, headshotPresenter.context.getString(R.string.hair_loading_failed));
        ((HeadshotFragment) viewRef).applySelectedItem();
    }

    public File getCachedFile(String str) {
        // Looks for the key's file under the JSON, ZIP and GZIP names in that order and returns
        // the first that exists, or null when none does.
        File file = new File(getNetworkCacheDir(), buildCacheFileName(str, CacheFileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), buildCacheFileName(str, CacheFileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), buildCacheFileName(str, CacheFileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    public DrmSession.DrmSessionException getDrmException() {
        return (DrmSession.DrmSessionException) this.target;
    }

    /**
     * The error-state DRM session's release (a sample queue drops its session with it): such a
     * session holds only its error, so there is nothing to let go.
     */
    public void release(Object eventDispatcher) {
    }

    @Override
    public void onAdjustValueChanged(int i, boolean z, int i2) {
        int i3 = this.type;
        Object obj = this.target;
        switch (i3) {
            case 3: {
                AiBeautyFragment aiBeautyFragment = (AiBeautyFragment) obj;
                // Only user-made changes count, and list position 0 is skipped, so nothing is
                // applied until an item after the first is selected.
                if (z) {
                    int selectedPosition = aiBeautyFragment.adapter.getSelectedPosition();
                    if (selectedPosition > 0) {
                        AiBeautyRvItem aiBeautyRvItem = (AiBeautyRvItem) aiBeautyFragment.adapter.getItem(selectedPosition);
                        if (aiBeautyRvItem != null) {
                            ((AiBeautyPresenter) aiBeautyFragment.presenter).changeProgress(aiBeautyRvItem.mAiBeautyType, i);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 7:
                if (z) {
                    BlurEraserFragment blurEraserFragment = (BlurEraserFragment) obj;
                    BlurEffectPresenter blurEffectPresenter = (BlurEffectPresenter) blurEraserFragment.presenter;
                    // While a mask is being made, the value is dropped. Otherwise i2 picks the
                    // progress field (0 first, 1 second, 2 third) and a render follows, even for
                    // an i2 outside that range.
                    if (!blurEffectPresenter.mMaskInProgress) {
                        RenderState renderState = blurEffectPresenter.config;
                        if (i2 == 0) {
                            renderState.progress = i;
                        } else if (i2 == 1) {
                            renderState.secondProgress = i;
                        } else if (i2 == 2) {
                            renderState.thirdProgress = i;
                        }
                        blurEraserFragment.requestRender();
                    }
                }
                return;
            default:
                return;
        }
    }

    public void setDegreeProgressVisible(boolean z) {
        HasRootView viewBinding = ((CutoutEditFragment) this.target).binding;
        // Visible maps to 0 and hidden to 8 (View.GONE), so a hidden bar frees its space; a null
        // binding makes the call do nothing.
        if (viewBinding != null) {
            ((FragmentCutoutEditBinding) viewBinding).progressDegree.setVisibility(z ? 0 : 8);
        }
    }

    /**
     * Requires a ReentrantLock target; each lock must be matched by an unlock on the same thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.target).lock();
    }

    public void onError(Throwable th) {
        // A null throwable skips exception recording. Either way the user sees a failure toast and
        // face mode is left.
        if (th == null) {
            ArrayList events = Analytics.resumedPages;
        } else {
            Analytics.recordException(th, null, "");
        }
        CartonPresenter cartonPresenter = (CartonPresenter) this.target;
        CommonUtils.showCenterToast(0, cartonPresenter.context.getString(R.string.failed));
        ((CartonFragmentBase) ((ScopedMarker) cartonPresenter.view)).toolsActivity.exitFaceMode(true);
    }

    @Override
    public void onSuccess(Object obj) {
        Long l = (Long) obj;
        CartonPresenter cartonPresenter = (CartonPresenter) this.target;
        // Stores the service's primary item as the presenter's graphic item, then applies and
        // previews its editing grid item's parameters; a missing grid item is sent to onError as a
        // NullPointerException.
        GridImageItem editingGridItem = (cartonPresenter.graphicItem = (ContainerItem) cartonPresenter.serviceState.primary).getEditingGridItem();
        if (editingGridItem != null) {
            cartonPresenter.toolsProperty = editingGridItem.drawParams;
            cartonPresenter.applyToolsProperty();
            cartonPresenter.refreshPreview();
            return;
        }
        onError(new NullPointerException("onFinishCreateTexture: editingGridItem is null"));
    }

    @Override
    public Task then(Object obj) {
        SettingsFetchResult result = (SettingsFetchResult) obj;
        ContinuationHolder holder = (ContinuationHolder) this.target;
        // A null fetch result gives a completed null task and leaves the controller untouched.
        // Otherwise the controller steps run and q is completed with null before the same kind of
        // task is returned.
        if (result == null) {
            return Tasks.forResult(null);
        }
        SettingsFetchController controller = (SettingsFetchController) holder.controller;
        SettingsFetchController.a(controller);
        controller.m.x(null, (SettingsFetchValue) controller.e.b);
        controller.q.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public Object createInstance() {
        // Builds the composite from the holder's second to eighth fields, each cast to the type
        // the CompositeValue constructor takes.
        MultiFieldHolder holder = (MultiFieldHolder) this.target;
        return new CompositeValue((ValuePart) holder.second, (ValuePart) holder.third, (ValuePart) holder.fourth, (ValuePart) holder.fifth, (ValueOption) holder.sixth, (ValueOption) holder.seventh, (ValueSettings) holder.eighth);
    }

    /** A colour picked on the doodle page's pickers becomes the brush's (DoodleFragment.onColorSelected). */
    @Override
    public void onColorChanged(int color) {
        DoodleFragment.onColorSelected((DoodleFragment) this.target, color);
    }

    @Override
    public Object getValue() {
        // Returns the same value as get, so its null check applies here too.
        return get();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.target).unlock();
    }
}
