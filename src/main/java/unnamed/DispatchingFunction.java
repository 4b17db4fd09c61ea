/*
 * Packs many small callbacks into one Function1, where caseIndex picks the branch in invoke and
 * payload is the object that branch captured. Each branch casts payload and the argument to the
 * types it expects, so a wrong pairing of index and payload fails with a ClassCastException when
 * the function is called. Most branches return UnitObject.INSTANCE; the others return a computed
 * value such as an ApiResult, a boolean or a String. The two-argument constructor taking a
 * FlowSink always selects branch 18.
 */
package unnamed;

import a.bd.jniutils.TokenUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.core.CorruptionException;

import com.inmobi.media.Ej;
import com.inmobi.media.Kb;
import com.inmobi.media.S5;
import com.bramerel.baseutils.utils.QuaternionUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.home.HomeMenuGroup;
import com.bravonex.pridavio.databinding.DialogRecommendBinding;
import com.bravonex.pridavio.databinding.DialogResultFeedbackBinding;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import okhttp3.ResponseBody;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DispatchingFunction implements Function1 {
    public final int caseIndex;
    public final Object payload;
    /**
     * The FlowOwner argument is not kept; only the sink is stored as the payload.
     */
    public DispatchingFunction(final FlowSink payload, final FlowOwner mv) {
        this.caseIndex = 18;
        this.payload = payload;
    }

    public DispatchingFunction(final int caseIndex, final Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o) {
        final Object payload = this.payload;
        boolean b = true;
        int i = 0;
        final int caseIndex = this.caseIndex;
        switch (caseIndex) {
            // Reached by every index without its own case (1, 9, 14, negatives and anything above
            // 28); the payload is taken as a ready-made error message and passed to the ErrorSink
            // argument.
            default: {
                final String str = (String) payload;
                final ErrorSink errorSink = (ErrorSink) o;
                errorSink.getClass();
                errorSink.onError(str);

                return UnitObject.INSTANCE;
            }
            case 28: {
                // Like the default branch, except that the message comes from the captured
                // exception and may be null.
                final Throwable ex = (Exception) payload;
                final ErrorSink errorSink2 = (ErrorSink) o;
                errorSink2.getClass();
                errorSink2.onError(ex.getMessage());

                return UnitObject.INSTANCE;
            }
            case 27: {
                final SupplierBitmapAccessor accessor = (SupplierBitmapAccessor) payload;
                o.getClass();
                return accessor.invoke();
            }
            case 26: {
                // Cases 26, 15 and 8 hand the payload and the argument to the static a method of
                // the payload's own class and return its result.
                return S5.a((S5) payload, (Throwable) o);
            }
            case 25: {
                final Disposable disposable = (Disposable) payload;
                final Throwable t = (Throwable) o;
                // The throwable is ignored; any failure simply disposes the captured subscription.
                disposable.dispose();
                return UnitObject.INSTANCE;
            }
            case 24: {
                final ResultFeedbackDialog resultFeedbackDialog = (ResultFeedbackDialog) payload;
                // A positive count switches the dialog into the expanded input mode; the layout is
                // changed only when this differs from the current flag, so repeated equal counts
                // do no work.
                b = (((Integer) o).intValue() > 0);
                if (b != resultFeedbackDialog.isSubmitting()) {
                    resultFeedbackDialog.setSubmitting(b);
                    final Context wrappedContext = resultFeedbackDialog.requireContext();
                    final DialogResultFeedbackBinding dialogResultFeedbackBinding = resultFeedbackDialog.mBinding;
                    if (dialogResultFeedbackBinding == null) {
                        ObjectsUtil.throwUninitialized("mBinding");
                        throw null;
                    }
                    final View rvReasons = dialogResultFeedbackBinding.rvReasons;
                    rvReasons.getClass();
                    if (b) {
                        // 4 is View.INVISIBLE, so the reason list keeps its space while hidden; 0
                        // (VISIBLE) restores it.
                        i = 4;
                    }
                    rvReasons.setVisibility(i);
                    final DialogResultFeedbackBinding dialogResultFeedbackBinding2 = resultFeedbackDialog.mBinding;
                    if (dialogResultFeedbackBinding2 == null) {
                        ObjectsUtil.throwUninitialized("mBinding");
                        throw null;
                    }
                    final ViewGroup.LayoutParams layoutParams2 = dialogResultFeedbackBinding2.etInput.getLayoutParams();
                    layoutParams2.getClass();
                    final ConstraintLayout.LayoutParams lz = (ConstraintLayout.LayoutParams) layoutParams2;
                    final DialogResultFeedbackBinding dialogResultFeedbackBinding3 = resultFeedbackDialog.mBinding;
                    if (b) {
                        if (dialogResultFeedbackBinding3 == null) {
                            ObjectsUtil.throwUninitialized("mBinding");
                            throw null;
                        }
                        // Expanded mode anchors the input below the title with a 16 dp gap and 88
                        // dp height; otherwise it sits below the other option with an 8 dp gap and
                        // 52 dp height.
                        lz.topToBottom = dialogResultFeedbackBinding3.tvTitle.getId();
                        lz.topMargin = DensityUtils.dpToPx(wrappedContext, 16.0f);
                        lz.height = DensityUtils.dpToPx(wrappedContext, 88.0f);
                    }
                    else {
                        if (dialogResultFeedbackBinding3 == null) {
                            ObjectsUtil.throwUninitialized("mBinding");
                            throw null;
                        }
                        lz.topToBottom = dialogResultFeedbackBinding3.tvOther.getId();
                        lz.topMargin = DensityUtils.dpToPx(wrappedContext, 8.0f);
                        lz.height = DensityUtils.dpToPx(wrappedContext, 52.0f);
                    }
                    final DialogResultFeedbackBinding dialogResultFeedbackBinding4 = resultFeedbackDialog.mBinding;
                    if (dialogResultFeedbackBinding4 == null) {
                        ObjectsUtil.throwUninitialized("mBinding");
                        throw null;
                    }
                    // Setting the params again makes the view apply the edited constraints.
                    dialogResultFeedbackBinding4.etInput.setLayoutParams(lz);
                }

                return UnitObject.INSTANCE;
            }
            case 23: {
                // The pair's second value is a session key id; only a value above 0 allows
                // decryption of the data field.
                final Pair featureGroup = (Pair) payload;
                final ResponseBody responseBody = (ResponseBody) o;
                responseBody.getClass();
                final long longValue = ((Number) featureGroup.second).longValue();
                final String string;
                try {
                    string = responseBody.string();
                } catch (Throwable e) {
                    // A body that cannot be read gives a failed result with code -1; a body that
                    // is not JSON also gives code -1 but keeps the raw text as the message.
                    return new ApiResult(false, -1, null, null);
                }
                final JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(string);
                } catch (Throwable e) {
                    return new ApiResult(false, -1, string, null);
                }
                // A missing code reads as -1, and optString returns "" for a missing status.
                final int optInt = jsonObject.optInt("code", -1);
                final String optString = jsonObject.optString("status");
                // An empty message falls back to the "error" field, and an empty error leaves the
                // message null.
                String message = jsonObject.optString("message");
                message.getClass();
                if (message.length() <= 0) {
                    message = null;
                }
                if (message == null) {
                    message = jsonObject.optString("error");
                    message.getClass();
                    if (message.length() <= 0) {
                        message = null;
                    }
                }
                JSONObject data = null;
                final Object obj = jsonObject.opt("data");
                if (obj != null) {
                    if (obj instanceof JSONObject) {
                        data = (JSONObject) obj;
                    }
                    else if (longValue > 0L) {
                        // non-object payloads are encrypted with the session key
                        final String s2 = obj instanceof String ? (String) obj : obj.toString();
                        // Any decryption or parse failure is swallowed, leaving data null while
                        // the rest of the result stays valid.
                        try {
                            final String decrypted = TokenUtils.INSTANCE.decryptWithSession(longValue, s2);
                            if (decrypted != null && decrypted.length() != 0) {
                                data = new JSONObject(decrypted);
                            }
                        } catch (Throwable e) {}
                    }
                }
                // b is still true here, so success holds when code is 0 or status is "200"; for
                // example code 5 with status "200" succeeds, while code -1 with no status fails.
                final boolean success = optInt != 0 && !Objects.equals(optString, "200") ? false : b;
                return new ApiResult(success, optInt, message, data);
            }
            case 22: {
                final RecommendDialogFragment recommendDialogFragment = (RecommendDialogFragment) payload;
                final int intValue = ((Integer) o).intValue();
                // Moves the pager forward only when the given index is the page now shown, so a
                // call for a stale page is ignored; the move is animated.
                if (recommendDialogFragment.getAdapter() != null) {
                    final DialogRecommendBinding binding4 = recommendDialogFragment.binding;
                    if (binding4 == null) {
                        ObjectsUtil.throwUninitialized("binding");
                        throw null;
                    }
                    if (intValue == binding4.viewPager.getCurrentItem()) {
                        final DialogRecommendBinding binding5 = recommendDialogFragment.binding;
                        if (binding5 == null) {
                            ObjectsUtil.throwUninitialized("binding");
                            throw null;
                        }
                        binding5.viewPager.setCurrentItem(intValue + 1, true);
                    }
                }
                return UnitObject.INSTANCE;
            }
            case 21: {
                final PolymorphicHolder polymorphicHolder = (PolymorphicHolder) payload;
                final ElementRegistry elementRegistry = (ElementRegistry) o;
                elementRegistry.getClass();

                // Describes a polymorphic value as two elements: a string "type" and a contextual
                // "value" whose serial name embeds the base class name; the registry's values are
                // then cleared.
                elementRegistry.element("type", StringTypeSerializer.descriptor);
                elementRegistry.element("value", DescriptorBuilders.build("kotlinx.serialization.Polymorphic<" + polymorphicHolder.baseClass.displayName() + ">", SerialKinds.CONTEXTUAL, new SerialDescriptor[0]));

                elementRegistry.values = EmptyElements.INSTANCE;

                return UnitObject.INSTANCE;
            }
            case 20: {
                final SerialDescriptor descriptor = (SerialDescriptor) payload;
                final int intValue2 = (int)o;

                // Formats one element as "name: serialName", for example "id: kotlin.Int".
                return descriptor.getElementName(intValue2) + ": " + descriptor.getElementDescriptor(intValue2).getSerialName();
            }
            case 19: {
                final ElementListHolder elementListHolder = (ElementListHolder) payload;
                final ElementRegistry elementRegistry2 = (ElementRegistry) o;
                elementRegistry2.getClass();

                final List elements = elementListHolder.elements;
                elements.getClass();

                elementRegistry2.values = elements;

                return UnitObject.INSTANCE;
            }
            case 18: {
                final FlowSink flowSink3 = (FlowSink)payload;
                final Throwable t2 = (Throwable)o;
                // The throwable is not inspected; the sink is finished with null whether or not an
                // error occurred.
                flowSink3.finish(null);
                return UnitObject.INSTANCE;
            }
            case 17: {
                final CoroutineScope counterOptions = (CoroutineScope) payload;
                final File file = (File) o;
                file.getClass();

                // The new file callback runs in the coroutine context of the captured scope.
                return new FileCallback(counterOptions.getCoroutineContext(), file);
            }
            case 16: {
                final RegexGroups regexGroups = (RegexGroups) payload;

                return regexGroups.groupAt((Integer) o);
            }
            case 15: {
                return Kb.a((Kb) payload, (com.inmobi.media.f3) o);
            }
            case 13: {
                final AiImagePresenter aiImagePresenter = (AiImagePresenter) payload;
                final Bitmap bitmap = (Bitmap) o;

                ((ContainerItem)aiImagePresenter.serviceState.primary).setSelectedBoundIndex(-1);

                return UnitObject.INSTANCE;
            }
            case 12: {
                // Matches menu groups by id; TextUtils.equals also treats two null ids as equal.
                return TextUtils.equals(((HomeMenuGroup) o).mGroupId, ((HomeMenuGroup)payload).mGroupId);
            }
            case 11: {
                final ScopedItems scopedItems = (ScopedItems) payload;
                final PrefsEditor prefsEditor = (PrefsEditor)o;
                final ScopeOwner countKey = ScopedItems.COUNT_KEY;
                long n = 0L;
                // Only Set-valued preferences are examined; each is either trimmed to the key for
                // the current time or removed, and n counts the kept ones, so with three sets of
                // which two hold today's key, n ends at 2.
                for (final Map.Entry entry : (Set<Map.Entry>) prefsEditor.asMap().entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    final ScopeOwner key = (ScopeOwner) entry.getKey();
                    final Set set = (Set)entry.getValue();
                    final String formatKey = scopedItems.formatKey(System.currentTimeMillis());
                    if (!set.contains(formatKey)) {
                        prefsEditor.remove(key);
                        continue;
                    }
                    // keep only today's entry
                    final Object[] elements = {formatKey};
                    // Builds an immutable one-element set holding that key, which replaces the
                    // stored set.
                    final HashSet copy = new HashSet<>(1);
                    final Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (!copy.add(element)) {
                        throw new IllegalArgumentException("duplicate element: " + element);
                    }
                    prefsEditor.set(key, Collections.unmodifiableSet(copy));
                    n += 1L;
                }
                // A count of zero removes the count key instead of storing 0.
                if (n == 0L) {
                    prefsEditor.remove(countKey);
                } else {
                    prefsEditor.set(countKey, n);
                }
                // This branch returns null rather than the unit object.
                return null;
            }
            case 10: {
                final ToolsBaseFragment toolsBaseFragment = (ToolsBaseFragment) payload;
                final Function1 function1 = (Function1) o;
                function1.getClass();

                // Cases 10 and 5 differ only in the Callback0 kind (2 or 0); both run the given
                // function on the GL thread of the tools activity instead of the caller's thread.
                toolsBaseFragment.toolsActivity.runOnGlThread(new Callback0(2, function1));

                return UnitObject.INSTANCE;
            }
            case 8: {
                return Ej.a((Ej) payload, ((Boolean) o).booleanValue());
            }
            case 7: {
                final ComputeState computeState = (ComputeState) payload;
                ((IOException) o).getClass();

                final TimeZone timeZone = TimeZoneHolder.ZONE;

                // The IOException's details are dropped; only the error flag is set.
                computeState.hasError = true;

                return UnitObject.INSTANCE;
            }
            case 6: {
                final DataStoreHolder dataStoreHolder = (DataStoreHolder) payload;
                final Lazy lazyStore = dataStoreHolder.lazyStore;
                final Throwable t3 = (Throwable) o;
                if (t3 != null) {
                    // A non-null cause is published to the state wrapped before the store is
                    // closed.
                    dataStoreHolder.state.update(new ThrowableWrapper(t3));
                }
                // Checking isInitialized first closes the store only if it was created, so
                // completion never builds a store just to close it.
                if (lazyStore.isInitialized()) {
                    ((ClosableStore) lazyStore.getValue()).close();
                }

                return UnitObject.INSTANCE;
            }
            case 5: {
                final ToolsBaseFragment toolsBaseFragment2 = (ToolsBaseFragment) payload;
                final Function1 function2 = (Function1) o;
                function2.getClass();

                toolsBaseFragment2.toolsActivity.runOnGlThread(new Callback0(0, function2));

                return UnitObject.INSTANCE;
            }
            case 4: {
                final Bitmap bitmap2 = (Bitmap) payload;
                final CacheEntry cacheEntry = (CacheEntry) o;
                cacheEntry.getClass();

                final Bitmap c2 = cacheEntry.bitmap;
                b = true;
                // The entry is kept (false) only when its source is the given bitmap or it is
                // pinned, and its bitmap is not recycled; a pinned entry whose bitmap was recycled
                // still returns true and is passed to QuaternionUtils.init.
                if ((cacheEntry.source.equals(bitmap2) || cacheEntry.pinned) && !c2.isRecycled()) {
                    b = false;
                }
                if (b) {
                    QuaternionUtils.init(c2);
                }

                return b;
            }
            case 3: {
                final AbstractEditPresenter tx = (AbstractEditPresenter) payload;
                final Bitmap bitmap3 = (Bitmap)o;
                tx.setAllItemsFlag(false);

                final GridImageItem message_Item = tx.graphicItem.getEditingGridItem();
                message_Item.getClass();

                // The current texture becomes the previous one before a new texture is made from
                // the bitmap, so both stay reachable; the item is locked afterwards.
                message_Item.previousTexture = message_Item.currentTexture;
                (message_Item.currentTexture = new TextureInfo()).uploadBitmap(bitmap3, false);
                tx.graphicItem.setLocked(true);

                return UnitObject.INSTANCE;
            }
            case 2: {
                final CallbackDispatcher callbackDispatcher = (CallbackDispatcher) payload;
                final CancelableTask item = (CancelableTask) o;
                item.getClass();

                // Removal happens under the dispatcher's lock so it does not race other changes to
                // pendingCallbacks.
                synchronized (callbackDispatcher) {
                    callbackDispatcher.pendingCallbacks.remove(item);
                    return UnitObject.INSTANCE;
                }
            }
            case 0: {
                final AbstractCollectionBase abstractCollectionBase = (AbstractCollectionBase) payload;
                // Prints a collection that contains itself as "(this Collection)" instead of
                // recursing into its own string form.
                if (o == abstractCollectionBase) {
                    return "(this Collection)";
                }
                return String.valueOf(o);
            }
        }
    }
}
