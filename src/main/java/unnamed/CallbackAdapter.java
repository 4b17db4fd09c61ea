/*
 * Routes many unrelated callback interfaces through one class: kind picks the branch and target
 * holds the object that each method casts and acts on. Kinds 21 and 22 and the default drive the
 * background, shadow and stroke colour panels for curved text. The other methods serve hair-style
 * task progress, a collage colour preview, letter spacing, a list of timed entries kept sorted by
 * start time, WebView provider wrapping, rewarded-ad events, a nested scroll fling and a telemetry
 * binder call. Each constructor fixes kind. A method only works on an adapter whose target has the
 * type that method casts to.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import unnamed.ActionMenuPresenter;
import androidx.fragment.app.FragmentManager;
import com.google.common.collect.ImmutableList;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import androidx.core.view.ViewConfigurationCompat;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleRegistry;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zak;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.data.itembean.hair.HairStyleItem;
import com.bravonex.pridavio.databinding.ActivityMainBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;

import io.reactivex.functions.Consumer;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.disposables.Disposable;
import kotlin.text.StringsKt;

public final class CallbackAdapter implements OnColorChangedListener, CollagePanel, StoreListener, ResultObserver, Consumer, ProgressTracker2, PAGRewardedAdInteractionListener, EventDispatcher2, EventHandler, WrapperFactory, MenuListener, SeekBarChangeListener, PlaybackListener, ActionListener, ValueConsumer, ScopeProvider, RemoteCall {
    /**
     * Chooses the branch that a multi-purpose method takes, and is fixed for the life of the
     * instance. For example, 25 is the type-table form, 13 holds a CloudAiTaskOperator and 6 holds
     * a StreamReader.
     */
    public final int kind;
    /**
     * Every method casts this to the type it needs, so calling a method on an adapter built for
     * another kind throws ClassCastException. The int-only constructor leaves it null for kind 19.
     */
    public Object target;

    /**
     * Throws any Throwable, checked or not, without declaring it. T is inferred as an unchecked
     * type at the call site and the cast is erased, so the original exception escapes unchanged.
     * The return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds the kind 25 form, whose target is a list of type messages. For example, with four
     * types and firstNullable 2, indexes 0 and 1 are kept as they are and indexes 2 and 3 are
     * copies with nullable set. If bit 1 of bitField is clear, the original iterable is kept
     * unchanged.
     */
    public CallbackAdapter(TypeTableMessage typeTable) {
        this.kind = 25;
        // getClass() serves as a null check: a null argument throws NullPointerException before
        // any field is read.
        typeTable.getClass();
        Iterable types = typeTable.typeList;
        // Types from the first-nullable index onward are rebuilt with the nullable flag set.
        if ((typeTable.bitField & 1) == 1) {
            int firstNullable = typeTable.firstNullable;
            types.getClass();
            ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(types, 10));
            int i = 0;
            for (Object item : types) {
                int next = i + 1;
                // The running index only goes negative after more than Integer.MAX_VALUE items, so
                // overflow is reported instead of being wrapped silently.
                if (i < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                TypeMessage type = (TypeMessage) item;
                if (i >= firstNullable) {
                    type.getClass();
                    TypeBuilder builder = TypeMessage.newBuilder(type);
                    // The 2 bit in the builder's bitField is set together with nullable, so the
                    // built message carries that field as present.
                    builder.bitField |= 2;
                    builder.nullable = true;
                    type = builder.build();
                    // A rebuilt message that lacks a required field fails here with
                    // UninitializedMessageException instead of being stored.
                    if (!type.isInitialized()) {
                        throw new UninitializedMessageException(type);
                    }
                }
                list.add(type);
                i = next;
            }
            types = list;
        }
        types.getClass();
        // The list, rebuilt or original, becomes target, and getItemAt later reads from it by
        // position.
        this.target = types;
    }

    /**
     * Kind 13: the auth library is loaded with the application context before the task operator
     * bound to the registry is created.
     */
    public CallbackAdapter(LifecycleRegistry registry) {
        this.kind = 13;
        AppUtils5.loadAuthLibrary(AppApplication.getAppContext());
        this.target = new CloudAiTaskOperator(registry);
    }

    /**
     * Kind 16 starts with an empty ArrayList, the type that the timed-entry methods cast target
     * to. Kind 19 leaves target null. Every other kind gets an ItemPool of 10.
     */
    public CallbackAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                this.target = new ArrayList<>();
                return;
            case 19:
                return;
            default:
                this.target = new ItemPool(10);
                return;
        }
    }

    /**
     * Kind 6 wraps the stream in a StreamReader with CharsetHolder's default charset.
     * recycleBuffer later returns that reader's buffer to the shared pool.
     */
    public CallbackAdapter(InputStream stream) {
        this.kind = 6;
        this.target = new StreamReader(stream, CharsetHolder.defaultCharset);
    }

    /**
     * Applies a picked colour to the selected curved text item: kind 21 sets the background, 22
     * the shadow and any other kind the stroke. Here progress carries the colour value itself. It
     * is passed unchanged to the presenter and to the colour-list lookup.
     */
    @Override
    public void onIndexChanged(int progress) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 21:
                TextBackgroundStyleFragment textBackgroundStyleFragment = (TextBackgroundStyleFragment) this.target;
                textBackgroundStyleFragment.selectBoundItem();
                textBackgroundStyleFragment.presenter.setBgColor(progress);
                CurvedTextItem currentItem = textBackgroundStyleFragment.presenter.getSelectedTextItem();
                // The presenter is updated either way, but the colour list and the controls are
                // only touched while the fragment is attached.
                if (currentItem != null && textBackgroundStyleFragment.isAttached()) {
                    ColorAdapter colorAdapter = textBackgroundStyleFragment.colorAdapter;
                    colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(progress, colorAdapter.getData(), false));
                    // The new colour decides the controls: colour 0 (fully transparent) leaves z
                    // false and disables the seek bars, while any other colour enables them.
                    if (currentItem.mBgColor == 0) {
                        z = false;
                    }
                    textBackgroundStyleFragment.setSeekBarsEnabled(z);
                }
                textBackgroundStyleFragment.syncSelectedItem();
                return;
            case 22:
                // Unlike the other branches, this one calls neither selectBoundItem nor
                // syncSelectedItem. It also sets the adapter selection both before and after the
                // colour changes.
                TextShadowStyleFragment textShadowStyleFragment = (TextShadowStyleFragment) this.target;
                ColorAdapter colorAdapter2 = textShadowStyleFragment.colorAdapter;
                colorAdapter2.setSelectedPosition(AppUtils2.indexOfColor(progress, colorAdapter2.getData(), false));
                textShadowStyleFragment.presenter.setShadowColor(progress);
                CurvedTextItem currentItem2 = textShadowStyleFragment.presenter.getSelectedTextItem();
                if (currentItem2 != null && textShadowStyleFragment.isAttached()) {
                    ColorAdapter colorAdapter3 = textShadowStyleFragment.colorAdapter;
                    colorAdapter3.setSelectedPosition(AppUtils2.indexOfColor(progress, colorAdapter3.getData(), false));
                    if (currentItem2.mShadowColor == 0) {
                        z = false;
                    }
                    textShadowStyleFragment.setShadowControlsEnabled(z);
                    return;
                }
                return;
            default:
                // Stroke branch: it runs for every kind other than 21 and 22, in the same order of
                // steps as the background branch.
                TextStrokeStyleFragment textStrokeStyleFragment = (TextStrokeStyleFragment) this.target;
                textStrokeStyleFragment.selectBoundItem();
                textStrokeStyleFragment.presenter.setStrokeColor(progress);
                CurvedTextItem currentItem3 = textStrokeStyleFragment.presenter.getSelectedTextItem();
                if (currentItem3 != null && textStrokeStyleFragment.isAttached()) {
                    ColorAdapter colorAdapter4 = textStrokeStyleFragment.colorAdapter;
                    colorAdapter4.setSelectedPosition(AppUtils2.indexOfColor(progress, colorAdapter4.getData(), false));
                    if (currentItem3.mStrokeColor == 0) {
                        z = false;
                    }
                    textStrokeStyleFragment.setSeekBarsEnabled(z);
                }
                textStrokeStyleFragment.syncSelectedItem();
                return;
        }
    }

    /** StoreListener: stage timings are not used by the hair page. */
    @Override
    public void onTaskStageTime(int stage, long value, String function) {
    }

    /**
     * Starts a hair task. It records the start time for the duration that onTaskSuccess logs. It
     * then reuses or creates the progress dialog, resets it to 0 with an animation range of 0 to
     * 40, and adds it to top_fragment_container unless it is already ready. The fragment's
     * resource listener is registered last, and onTaskSuccess unregisters it.
     */
    @Override
    public void onTaskStart(String type) {
        type.getClass();
        HairStylePresenter hairStylePresenter = (HairStylePresenter) this.target;
        hairStylePresenter.startTime = System.currentTimeMillis();
        HairStyleFragment hairStyleFragment = (HairStyleFragment) hairStylePresenter.view;
        // Looking the dialog up by its class-name tag first reuses one the fragment manager
        // already holds, instead of adding a second under the same tag.
        if (hairStyleFragment.bottomSheet == null) {
            hairStyleFragment.bottomSheet = (HairProgressDialog) hairStyleFragment.host.getSupportFragmentManager().findFragmentByTag(HairProgressDialog.class.getName());
        }
        if (hairStyleFragment.bottomSheet == null) {
            HairProgressDialog hairProgressDialog = new HairProgressDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ARGUMENTS_FUNCTION", "hair");
            bundle.putBoolean("ARGUMENTS_NEED_BACK", false);
            hairProgressDialog.setArguments(bundle);
            hairStyleFragment.bottomSheet = hairProgressDialog;
        }
        HairProgressDialog hairProgressDialog2 = hairStyleFragment.bottomSheet;
        // Callbacks are attached only once: a dialog that already has a pending animator keeps its
        // existing pair.
        if (hairProgressDialog2 != null && hairProgressDialog2.getPendingAnimator() == null) {
            hairProgressDialog2.setResultAnimator(new HairDialogCallback(hairStyleFragment, 0));
            hairProgressDialog2.setPendingAnimator(new HairDialogCallback(hairStyleFragment, 1));
        }
        hairStyleFragment.updatePeekHeight();
        HairProgressDialog hairProgressDialog3 = hairStyleFragment.bottomSheet;
        if (hairProgressDialog3 != null) {
            FragmentManager supportFragmentManager = hairStyleFragment.host.getSupportFragmentManager();
            supportFragmentManager.getClass();
            hairProgressDialog3.tipIndex = 0;
            hairProgressDialog3.progressPercent = 0;
            hairProgressDialog3.progressAnimator.setIntValues(0, 40);
            try {
                // Pending transactions are run first so that the readiness check sees transactions
                // already committed.
                supportFragmentManager.executePendingTransactions();
                if (!hairProgressDialog3.isFragmentReady()) {
                    supportFragmentManager.executePendingTransactions();
                    FragmentTransaction h = supportFragmentManager.beginTransaction();
                    h.add(R.id.top_fragment_container, hairProgressDialog3, HairProgressDialog.class.getName());
                    h.commit();
                }
            } catch (Throwable e) {
                Logger2.error(e, "ProgressHairDialog");
                Analytics.recordException(e, null, "");
            }
        }
        ResourceRegistry.instance.register(hairStyleFragment.resourceListener);
    }

    @Override
    public void onItemUpdated(ClassIdValue classId, ClassId propertyId, ClassIdValue item) {
    }

    /**
     * Only checks message for null; code and time are not used.
     */
    @Override
    public void onEventRecorded(int code, long time, String message) {
        message.getClass();
    }

    @Override
    public EventHandler resolveHandler(ClassId propertyId, ClassIdValue item) {
        return null;
    }

    /**
     * Brings a colour panel back in line with the selected item after a change ends: kind 21 for
     * background, 22 for shadow and any other kind for stroke. The colour is read back from the
     * item instead of being passed in, so the list selection and the enabled state show what the
     * presenter actually stored.
     */
    @Override
    public void onFinished2() {
        boolean z = false;
        switch (this.kind) {
            case 21:
                TextBackgroundStyleFragment textBackgroundStyleFragment = (TextBackgroundStyleFragment) this.target;
                textBackgroundStyleFragment.selectBoundItem();
                CurvedTextItem currentItem = textBackgroundStyleFragment.presenter.getSelectedTextItem();
                if (currentItem != null) {
                    ColorAdapter colorAdapter = textBackgroundStyleFragment.colorAdapter;
                    colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(currentItem.mBgColor, colorAdapter.getData(), false));
                    if (currentItem.mBgColor != 0) {
                        z = true;
                    }
                    textBackgroundStyleFragment.setSeekBarsEnabled(z);
                }
                textBackgroundStyleFragment.syncSelectedItem();
                return;
            case 22:
                TextShadowStyleFragment textShadowStyleFragment = (TextShadowStyleFragment) this.target;
                CurvedTextItem currentItem2 = textShadowStyleFragment.presenter.getSelectedTextItem();
                if (currentItem2 != null) {
                    ColorAdapter colorAdapter2 = textShadowStyleFragment.colorAdapter;
                    colorAdapter2.setSelectedPosition(AppUtils2.indexOfColor(currentItem2.mShadowColor, colorAdapter2.getData(), false));
                    if (currentItem2.mShadowColor != 0) {
                        z = true;
                    }
                    textShadowStyleFragment.setShadowControlsEnabled(z);
                    return;
                }
                return;
            default:
                TextStrokeStyleFragment textStrokeStyleFragment = (TextStrokeStyleFragment) this.target;
                textStrokeStyleFragment.selectBoundItem();
                CurvedTextItem currentItem3 = textStrokeStyleFragment.presenter.getSelectedTextItem();
                if (currentItem3 != null) {
                    ColorAdapter colorAdapter3 = textStrokeStyleFragment.colorAdapter;
                    colorAdapter3.setSelectedPosition(AppUtils2.indexOfColor(currentItem3.mStrokeColor, colorAdapter3.getData(), false));
                    if (currentItem3.mStrokeColor != 0) {
                        z = true;
                    }
                    textStrokeStyleFragment.setSeekBarsEnabled(z);
                }
                textStrokeStyleFragment.syncSelectedItem();
                return;
        }
    }

    /** The colour picker's colour is previewed on the collage background (onColorPreview). */
    @Override
    public void onColorChanged(int color) {
        onColorPreview(color);
    }

    /** ValueConsumer: no kind of this adapter is handed on as one, so the values are dropped. */
    @Override
    public void accept(Object value, SparseBoolWrapper validIds) {
    }

    /**
     * Previews a solid colour as the collage background: a two-stop gradient whose stops are equal
     * draws one flat colour. gradientType, colors, alpha and shape are all written before
     * requestRender, so the render reads the complete new state.
     */
    @Override
    public void onColorPreview(int color) {
        CollageBgColorFragment collageBgColorFragment = (CollageBgColorFragment) this.target;
        int[] iArr = {color, color};
        ImageBgStylePresenter imageBgStylePresenter = (ImageBgStylePresenter) collageBgColorFragment.presenter;
        SelfBackground state = imageBgStylePresenter.state;
        state.gradientType = 1;
        state.colors = iArr;
        state.alpha = 0;
        state.shape = -1;
        ((BaseEditPanelFragment) imageBgStylePresenter.view).requestRender();
        // After the render request, element 5 is applied with a fixed ColorRvItem and not with the
        // previewed colour.
        collageBgColorFragment.applyItemElement(5, new ColorRvItem("#ff000000"));
    }

    /**
     * Letter-spacing seek bar: only moves made by the user on an attached fragment take effect. If
     * no alignment is selected, the current one is selected first. progress then goes straight
     * into mLetterSpace, and the item is laid out again before rendering so the spacing changes
     * its bounds.
     */
    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        TextAlignFragment textAlignFragment = (TextAlignFragment) this.target;
        if (fromUser && textAlignFragment.isAttached()) {
            if (textAlignFragment.alignAdapter.getSelectedPosition() == -1) {
                TextAlignFragment.selectCurrentAlign(textAlignFragment);
            }
            TextFontController textFontController = textAlignFragment.presenter;
            CurvedTextItem currentItem = textFontController.getSelectedTextItem();
            if (currentItem != null && textFontController.canAdjust(currentItem)) {
                currentItem.mLetterSpace = progress;
                StickerLayout.getInstance(textFontController.context).relayout(currentItem);
                ((BaseTextEditFragment) textFontController.view).requestRender();
            }
            CurvedTextItem currentItem2 = textAlignFragment.presenter.getSelectedTextItem();
            if (currentItem2 != null) {
                textAlignFragment.selectAlignPosition(currentItem2.mAlignType);
            }
            textAlignFragment.syncSelectedItem();
        }
    }

    /**
     * Creates a fresh instance from the factory on each call and wraps it, so nothing is shared
     * between calls.
     */
    @Override
    public Object createWrapper() {
        Object obj = ((InstanceFactory) this.target).create();
        return new ScopedWrapper((ScopedInstance) obj);
    }

    /**
     * Receives a path from the share-URI task. The loading bar is hidden in every case. A null or
     * empty path then stops here, and any other path is opened as a one-item list with arguments 0
     * and -1.
     */
    @Override
    public void accept(Object obj) {
        ViewRef viewRef;
        String str = (String) obj;
        viewRef = ((ShareUriTask) this.target).view;
        MainActivity mainActivity = (MainActivity) viewRef;
        ViewUtils.setVisible(((ActivityMainBinding) mainActivity.binding).pbLoading, false);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(str);
        mainActivity.openFiles(arrayList, 0, -1);
    }

    /**
     * Returns the next time after timeUs at which the active entries change, or Long.MIN_VALUE if
     * there is none. The list must be sorted by start. For example, with entries [0 to 5, 10 to no
     * end], timeUs 3 gives 5, timeUs 7 gives 10 and timeUs 12 gives Long.MIN_VALUE.
     */
    @Override
    public long findNextTimestamp(long timeUs) {
        ArrayList list = (ArrayList) this.target;
        if (list.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (timeUs < ((TimedEntry) list.get(0)).timestamp) {
            return ((TimedEntry) list.get(0)).timestamp;
        }
        for (int i = 1; i < list.size(); i++) {
            long j = ((TimedEntry) list.get(i)).timestamp;
            long j2 = ((TimedEntry) list.get(i)).timestamp;
            if (timeUs < j) {
                long j3 = ((TimedEntry) list.get(i - 1)).endTime;
                // -9223372036854775807 (Long.MIN_VALUE + 1) is the no-value marker for endTime: an
                // entry with it stays active until a later start.
                if (j3 != -9223372036854775807L && j3 > timeUs && j3 < j2) {
                    return j3;
                }
                return j2;
            }
        }
        long j4 = ((TimedEntry) StringUtils.last(list)).endTime;
        if (j4 == -9223372036854775807L || timeUs >= j4) {
            return Long.MIN_VALUE;
        }
        return j4;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((NetworkCallbackHolder) this.target).disposable = d;
    }

    @Override
    public void clear() {
        ((ArrayList) this.target).clear();
    }

    /**
     * Each provider call forwards to the factory held in target and converts the returned object
     * to the support-library interface type that callers expect.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    /**
     * Inserts the entry while keeping the list sorted by start time. The scan runs from the end,
     * so an entry with an equal start goes after the existing ones. Returns whether the new entry
     * is what lookupEntry would now give at currentTimeUs. For example, with starts [0, 10], an
     * entry starting at 5 with no end and currentTimeUs 12: the entry is active, but 10 also
     * started by 12, so it is placed between them and false is returned.
     */
    @Override
    public boolean insertTimedEntry(TimedEntry event, long currentTimeUs) {
        ArrayList list = (ArrayList) this.target;
        long timestamp = event.timestamp;
        // The no-value marker is rejected as a start time; it is only allowed as an end time.
        ClassIds.checkArgument(timestamp != -9223372036854775807L);
        boolean z2 = timestamp <= currentTimeUs && (event.endTime == -9223372036854775807L || currentTimeUs < event.endTime);
        for (int size = list.size() - 1; size >= 0; size--) {
            if (timestamp >= ((TimedEntry) list.get(size)).timestamp) {
                list.add(size + 1, event);
                return z2;
            }
            if (((TimedEntry) list.get(size)).timestamp <= currentTimeUs) {
                z2 = false;
            }
        }
        list.add(0, event);
        return z2;
    }

    /**
     * Reports the profile-install outcome by setting code as the broadcast receiver's result code.
     * For codes 6, 7 and 8, detail is cast to Throwable.
     */
    @Override
    public void onPlatformResult(int code, Object detail) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable th = (Throwable) detail;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Returns the value of the last entry that started at or before timeUs. It returns an empty
     * list when timeUs is before every start or that entry has already ended. For example, with [0
     * to 5, 10 to no end], timeUs 3 gives the first entry's value, 7 gives empty and 12 gives the
     * second entry's value.
     */
    @Override
    public ImmutableList lookupEntry(long timeUs) {
        int indexOfTimestamp = indexOfTimestamp(timeUs);
        if (indexOfTimestamp == 0) {
            LazyHolder lazyHolder = null;
            return ImmutableList.of();
        }
        ArrayList list = (ArrayList) this.target;
        TimedEntry entry = (TimedEntry) list.get(indexOfTimestamp - 1);
        long j = entry.endTime;
        if (j != -9223372036854775807L && timeUs >= j) {
            LazyHolder lazyHolder2 = null;
            return ImmutableList.of();
        }
        return entry.value;
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    /**
     * Builds a new SchemaManager on each call from the provider's context, the current schema
     * version and the event database name.
     */
    @Override
    public Object get() {
        Context context = ((ContextProvider) this.target).get();
        int intValue = Integer.valueOf(SchemaManager.SCHEMA_VERSION);
        return new SchemaManager(context, intValue, "com.google.android.datatransport.events");
    }

    @Override
    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(DropDataContentProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getDropDataProvider());
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    /**
     * Reads from the type list of the kind 25 form; position must lie within that list.
     */
    public TypeMessage getItemAt(int position) {
        return (TypeMessage) ((List) this.target).get(position);
    }

    // Number of entries whose start timestamp is not after the given time.
    public int indexOfTimestamp(long j) {
        ArrayList list = (ArrayList) this.target;
        // The scan stops at the first start later than j, which depends on the sorted order that
        // insertTimedEntry keeps. For example, starts [0, 10] with j 10 give 2, because equal
        // starts count as not after j.
        for (int i = 0; i < list.size(); i++) {
            if (j < ((TimedEntry) list.get(i)).timestamp) {
                return i;
            }
        }
        return list.size();
    }

    /**
     * While the activity is loading, a back press is only logged. Otherwise the activity's own
     * back handling runs.
     */
    @Override
    public void onBackPressed(boolean z) {
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.target;
        int flags = ImageEditActivity.sEditFlags;
        if (imageEditActivity.isLoading()) {
            Logger2.log("ImageEditActivity", "onBackPressed isLoading ");
            return;
        }
        ImageEditActivity.handleBackPress(imageEditActivity);
    }

    // Returns the stream buffer to the shared pool while the pool is below its size limit.
    public void recycleBuffer() {
        StreamReader streamReader = (StreamReader) this.target;
        streamReader.getClass();
        BufferPool pool = BufferPool.INSTANCE;
        byte[] array = streamReader.buffer.array();
        array.getClass();
        pool.getClass();
        // The pool is shared, so the size check and the add are made together under its lock.
        synchronized (pool) {
            int i = pool.totalSize;
            if (array.length + i < BufferConfig.MAX_POOL_SIZE) {
                pool.totalSize = (array.length / 2) + i;
                pool.buffers.addLast(array);
            }
        }
    }

    /**
     * Treats progress as a fling velocity. Zero does nothing and returns false. Any other value
     * first stops the running fling, then starts a new one with the value cut to an int, and
     * returns true.
     */
    @Override
    public boolean onProgress(float progress) {
        if (progress == 0.0f) {
            return false;
        }
        reset();
        ((NestedScrollView) this.target).fling((int) progress);
        return true;
    }

    /**
     * Handles a finished hair task. startTime is cleared after it is read, so the duration is
     * logged at most once per start. The result is then checked against the current style and
     * face, and the mask path is stored in the selected style's result map under imageIndex.
     * Finally the result is either animated in or applied directly.
     */
    @Override
    public void onTaskSuccess(int index, String imageIndex, String maskPath, String originalPath) {
        imageIndex.getClass();
        maskPath.getClass();
        HairStylePresenter hairStylePresenter = (HairStylePresenter) this.target;
        long j = hairStylePresenter.startTime;
        hairStylePresenter.startTime = 0L;
        if (j > 0) {
            Analytics.logDuration(hairStylePresenter.context, hairStylePresenter.isHairColor ? "ProcessTime_HairColor" : "ProcessTime_HairStyle", System.currentTimeMillis() - j);
        }
        // imageIndex is split on ##: part 1 must equal the current style name and part 2 the
        // task's face index. For example, a##Curly##0 counts only while Curly and face 0 are
        // current. In any other case isProcessing becomes false and resultPath is left as it was.
        List split = StringsKt.split(imageIndex, new String[]{"##"}, false, 0);
        boolean z = split.size() > 1 && java.util.Objects.equals(hairStylePresenter.currentItem != null ? hairStylePresenter.currentItem.getStyleName() : null, split.get(1));
        boolean z2 = split.size() > 2 && java.util.Objects.equals(split.get(2), String.valueOf(hairStylePresenter.taskConfig.faceIndex));
        if (z && z2) {
            hairStylePresenter.resultPath = maskPath;
            hairStylePresenter.isProcessing = true;
        } else {
            hairStylePresenter.isProcessing = false;
        }
        HairStyleFragment hairStyleFragment = (HairStyleFragment) hairStylePresenter.view;
        hairStyleFragment.getClass();
        HairStyleItem styleItem = hairStyleFragment.getStyleAdapter().getData().get(hairStyleFragment.getStyleAdapter().getSelectedPosition());
        if (styleItem != null) {
            styleItem.getResultMap().put(imageIndex, maskPath);
        }
        HairProgressDialog hairProgressDialog = hairStyleFragment.bottomSheet;
        // When the dialog is ready, its running progress animation is cancelled and replaced by a
        // one-second run from the current percent to 100, and that run's listener carries the
        // result callback. With no ready dialog, the presenter applies the result at once.
        if (hairProgressDialog != null && hairProgressDialog.isFragmentReady()) {
            HairResultCallback hairResultCallback = new HairResultCallback(hairStyleFragment, 0);
            hairProgressDialog.progressAnimator.cancel();
            ValueAnimator ofInt = ValueAnimator.ofInt(hairProgressDialog.progressPercent, 100);
            ofInt.addUpdateListener(new AnimatorUpdateHandler(hairProgressDialog, 1));
            ofInt.addListener(new AnimatorListenerHandler(0, hairResultCallback, hairProgressDialog));
            ofInt.setDuration(1000L);
            ofInt.start();
        } else {
            hairStyleFragment.presenter.applyResult();
        }
        ResourceRegistry.instance.unregister(hairStyleFragment.resourceListener);
    }

    /**
     * Returns the start of the entry active at timeUs, or the end of the latest entry that
     * finished if none is active. It returns the no-value marker for an empty list or a time
     * before every start. For example, with [0 to 5, 10 to no end], timeUs 3 gives 0, 7 gives 5,
     * 10 gives 10 and 12 gives 10.
     */
    @Override
    public long findNearestTimestamp(long timeUs) {
        ArrayList list = (ArrayList) this.target;
        if (list.isEmpty() || timeUs < ((TimedEntry) list.get(0)).timestamp) {
            return -9223372036854775807L;
        }
        for (int i = 1; i < list.size(); i++) {
            long j = ((TimedEntry) list.get(i)).timestamp;
            if (timeUs == j) {
                return j;
            }
            if (timeUs < j) {
                TimedEntry previous = (TimedEntry) list.get(i - 1);
                long j2 = previous.endTime;
                if (j2 == -9223372036854775807L || j2 > timeUs) {
                    return previous.timestamp;
                }
                return j2;
            }
        }
        TimedEntry last = (TimedEntry) StringUtils.last(list);
        long j3 = last.endTime;
        if (j3 == -9223372036854775807L || timeUs < j3) {
            return last.timestamp;
        }
        return j3;
    }

    @Override
    public void onMenuUpdated(MenuBuilder menuBuilder) {
        ToolbarState toolbar = (ToolbarState) this.target;
        ActionMenuPresenter actionMenuPresenter = toolbar.a.t;
        // Menu views are refreshed only when there is no action menu presenter or its k() returns
        // false. The copy-on-write list lets callbacks change registrations during the loop
        // without a ConcurrentModificationException.
        if (actionMenuPresenter == null || !actionMenuPresenter.k()) {
            for (MenuCallback menuCallback : (CopyOnWriteArrayList<MenuCallback>) toolbar.G.b) {
                ((MenuHolder) menuCallback).menuView.refresh();
            }
        }
        // The mode-change callback runs whenever one is set, whether or not the views were
        // refreshed.
        MenuBuilder.Callback opacitySeekListener = toolbar.O;
        if (opacitySeekListener != null) {
            opacitySeekListener.onMenuModeChange(menuBuilder);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onEventSent(ClassIdValue key, Object value) {
    }

    @Override
    public void onEventDispatched(ClassIdValue classId, EventPayload payload) {
    }

    /**
     * Only the class id "b" gets a handler, a KeyedValueHandler of kind 2 bound to this adapter;
     * every other id gives null.
     */
    @Override
    public ValueHandler resolveValueHandler(ClassIdValue classId) {
        if ("b".equals(classId.asString())) {
            return new KeyedValueHandler(this, 2);
        }
        return null;
    }

    /**
     * Returns the negated scaled vertical scroll factor for the scroll view's context.
     */
    @Override
    public float getProgress() {
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(((NestedScrollView) this.target).getContext()), ((NestedScrollView) this.target).getContext());
    }

    /**
     * Each ad event reaches the mediation callback only while rewardedCallback is set; if it is
     * not set, the event is dropped without notice.
     */
    @Override
    public void onAdClicked() {
        MediationAdCallback rewardedCallback = ((PangleRewardedAd) this.target).rewardedCallback;
        if (rewardedCallback != null) {
            rewardedCallback.i();
        }
    }

    @Override
    public void onAdDismissed() {
        MediationAdCallback rewardedCallback = ((PangleRewardedAd) this.target).rewardedCallback;
        if (rewardedCallback != null) {
            rewardedCallback.e();
        }
    }

    @Override
    public void onAdShowed() {
        PangleRewardedAd target = (PangleRewardedAd) this.target;
        MediationAdCallback rewardedCallback = target.rewardedCallback;
        if (rewardedCallback != null) {
            rewardedCallback.d();
            target.rewardedCallback.h();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess(Object t) {
        Long l = (Long) t;
        ((NetworkCallbackHolder) this.target).notifyComplete();
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
        MediationRewardedAdCallback rewardedCallback = ((PangleRewardedAd) this.target).rewardedCallback;
        if (rewardedCallback != null) {
            rewardedCallback.f();
        }
    }

    /**
     * Builds an error from code and message and turns it into a string; nothing is passed to the
     * mediation callback.
     */
    @Override
    public void onUserEarnedRewardFail(int code, String message) {
        PairLeftIntValueBuilder.createError(code, "Failed to reward user: " + message).toString();
    }

    /**
     * Clears startTime so that no duration is logged for a failed task. It then reports the
     * failure with the task index under HairColor or HairStyle, and shows the message on the
     * fragment.
     */
    @Override
    public void onTaskFailed(int type, int index, String imageIndex, String message) {
        imageIndex.getClass();
        message.getClass();
        HairStylePresenter hairStylePresenter = (HairStylePresenter) this.target;
        hairStylePresenter.startTime = 0L;
        CloudAiTaskOperator.reportFailureType(hairStylePresenter.context, index, hairStylePresenter.isHairColor ? "HairColor" : "HairStyle");
        ((HairStyleFragment) hairStylePresenter.view).onLoadFailed(message);
    }

    /** The telemetry service's log call (play-services-base's RemoteCall; accept hands on to it). */
    public void q(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        // Checked exceptions from the binder call are rethrown unchanged.
        try {
            zai service = (zai) ((zap) anyClient).getService();
            TelemetryData telemetryData = (TelemetryData) this.target;
            // The parcel carries the interface token followed by the telemetry data. It is
            // recycled in finally whether or not transact throws.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            zac.zac(parcel, telemetryData);
            try {
                // Transaction code 1 is sent with flag 1, IBinder.FLAG_ONEWAY. The call does not
                // wait for a reply, which is why the reply parcel is null.
                service.asBinder().transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The task completes with null only after transact returns; any exception skips this
            // line.
            taskCompletionSource.setResult(null);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /** RemoteCall's call (the shrunk q): sends the telemetry. */
    @Override
    public void accept(Object client, Object taskCompletionSource) {
        q((Api.AnyClient) client, (TaskCompletionSource) taskCompletionSource);
    }

    @Override
    public void reset() {
        // A fling of no speed takes the running one's place and ends at once (the scroller is private).
        ((NestedScrollView) this.target).fling(0);
    }

    /**
     * Drops the entries that can no longer be active at or after timeUs. The last entry that
     * started is kept when it has no end or its end is at or after timeUs. For example, with [0 to
     * 5, 10 to no end], timeUs 7 removes the first entry and timeUs 4 removes nothing.
     */
    @Override
    public void removeBefore(long timeUs) {
        ArrayList list = (ArrayList) this.target;
        int indexOfTimestamp = indexOfTimestamp(timeUs);
        if (indexOfTimestamp == 0) {
            return;
        }
        long j = ((TimedEntry) list.get(indexOfTimestamp - 1)).endTime;
        if (j == -9223372036854775807L || j >= timeUs) {
            indexOfTimestamp--;
        }
        list.subList(0, indexOfTimestamp).clear();
    }
}
