package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbug;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcea;
import com.google.android.gms.internal.ads.zzcgq;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzchv;
import com.google.android.gms.internal.ads.zzckf;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzczp;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.common.util.concurrent.ListenableFuture;
import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.crop.CropImageView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One object backs many listener roles. Each method casts target to the type its role expects, so
 * a method only works on an instance built for that role.
 */
public final class DelegatingHolder2 implements TrackingListener, PAGInterstitialAdInteractionListener, ViewHolderBinder, FileSetProvider, SeekBarChangeListener, CannotUseListener, ToStringFormatter, CartonEventListener, CustomEventBannerListener, TypeAdapterLookup, zzcgq, zzhcv, zzckf {

    // Selects which behaviour the shared methods below apply to.
    public final int kind;
    public Object target;

    public DelegatingHolder2(int kind) {
        this.kind = kind;
        // Kind 11 is the rope stack used by pushRope. Every other kind gets an empty map.
        switch (kind) {
            case 11:
                this.target = new Stack();
                break;
            default:
                this.target = new LinkedHashMap();
                break;
        }
    }

    public DelegatingHolder2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingHolder2(NamedThreadFactory threadFactory) {
        this.kind = 16;

        // There are no core threads and the queue is a direct hand-off. A task runs on an idle
        // thread or a new one, with no upper bound, and idle threads end after 60 seconds.
        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                threadFactory);
    }

    public DelegatingHolder2(View view) {
        this.kind = 14;

        // API 30 and above uses the handler, while older versions use the dispatching listener.
        if (Build.VERSION.SDK_INT >= 30) {
            ImeVisibilityHandler handler = new ImeVisibilityHandler(9, view);
            handler.view = view;
            target = handler;
        } else {
            target = new DispatchingListener(9, view);
        }
    }

    /**
     * target stays null, so any method that casts it cannot be used on this instance.
     */
    public DelegatingHolder2(int kind, boolean marker) {
        this.kind = kind;
    }

    public DelegatingHolder2(zzbul owner, zzbug callback) {
        this.kind = 26;
        this.target = callback;
        // The owner is only checked for null and is not kept.
        Objects.requireNonNull(owner);
    }

    public DelegatingHolder2(zzcea owner, ListenableFuture listenableFuture) {
        this.kind = 27;

        target = listenableFuture;
    }

    public DelegatingHolder2(Context context) {
        this.kind = 22;

        final AppComponentBuilder component = new AppComponentBuilder(context);
        final ScopedProvider container = ScopedProvider.of(StringUtils.INSTANCE);
        final MultiRoleAdapter bufferPool = ModelUtils.bufferPool;
        final ComponentFactory arena = new ComponentFactory(4, component, bufferPool);

        final ScopedProvider scopedFactory = ScopedProvider.of(new CompositeFactory(component, container, arena, 0));

        target = ScopedProvider.of(new CallbackAdapter(28, scopedFactory));
    }

    @Override
    public void onProgressChanged(CustomSeekBar customSeekBar, int seekBarProgress, boolean fromUser) {
        switch (kind) {
            case 15:

                // Only changes made by the user are applied, not changes made from code.
                if (fromUser) {
                    StickerEditFragment alphaPresenter = (StickerEditFragment) (((StickerEditFragment2) target).presenter);

                    StickerItem stickerItem = alphaPresenter.getStickerItem();


                    if (stickerItem != null) {
                        stickerItem.mAlpha = seekBarProgress;
                        ((StickerEditFragment2) alphaPresenter.view).requestRender();
                    }
                }
                break;
            default:
                CurvedTextStyleFragment curvedTextStyleFragment = (CurvedTextStyleFragment) target;

                // The change is applied only when addTextOrPrompt returns true.
                if (fromUser && curvedTextStyleFragment.addTextOrPrompt()) {
                    TextFontController textPresenter = (TextFontController) curvedTextStyleFragment.presenter;
                    CurvedTextItem textItem = textPresenter.getCurrentItem();

                    // A selected item is adjusted only if the presenter allows it.
                    if (textItem != null && textPresenter.canAdjust(textItem)) {
                        textItem.mCurveOffset = seekBarProgress;
                        StickerLayout.getInstance(textPresenter.context).relayout(textItem);
                        ((BaseTextEditFragment) textPresenter.view).requestRender();
                    }

                    ((TextFontController) ((CurvedTextStyleFragment) target).presenter).getCurrentItem();
                    curvedTextStyleFragment.syncSelectedItem();
                }
                break;
        }
    }

    @Override
    public File getDataFile() {
        return ((CacheFileSet) target).tempFile;
    }

    @Override
    public File getCacheFile() {
        return ((CacheFileSet) target).cacheFile;
    }

    @Override
    public boolean hasAdapter(Class eclass) {
        int i = 0;

        // Exactly two lookups are checked in array order, so target must hold at least two.
        while (i < 2) {
            TypeAdapterLookup adapterLookup = ((TypeAdapterLookup[]) target)[i];

            if (adapterLookup.hasAdapter(eclass)) {
                return true;
            }

            ++i;
        }

        return false;
    }

    @Override
    public void disableEditing() {
        ((ToolsEditActivity) target).setEditDisabled(true);
    }

    @Override
    public MessageTypeInfo getAdapter(Class eclass) {
        for (int i = 0; i < 2; ++i) {
            TypeAdapterLookup adapterLookup = ((TypeAdapterLookup[]) target)[i];

            // The first lookup that has an adapter provides it.
            if (adapterLookup.hasAdapter(eclass)) {
                return adapterLookup.getAdapter(eclass);
            }
        }

        MultiFunctionAdapter.throwUnsupported("No factory is available for message type: ".concat(eclass.getName()));
        // This is reached only if throwUnsupported returns normally.
        return null;
    }

    @Override
    public File getTempDir() {
        return ((CacheFileSet) target).previewFile;
    }

    @Override
    public ImageCache getImageCache() {
        ObjectPair imageFiles = ((CacheFileSet) target).source;

        // Without a source pair there is no cache, and null is returned.
        if (imageFiles != null) {
            return (ImageCache) imageFiles.second;
        }
        return null;
    }

    @Override
    public Object get() {
        Context context = (Context) ((ConstantProvider) target).value;

        return new ContextComponent(context);
    }

    @Override
    public void onSuccess(Object o) {
        // Kind 27 removes its future from zzcea.l on both success and failure. Other kinds report
        // true here and false in onFailure.
        switch (kind) {
            case 27:
                Void result = (Void) o;
                ListenableFuture innerFuture = (ListenableFuture) target;
                zzcea.l.remove(innerFuture);
                return;
            default:
                zzcbv value = (zzcbv) o;
                ((zzczp) target).f.F(true);
        }

    }

    @Override
    public void onCannotUse() {
        switch (kind) {
            case 17:

                if (((TextFontController) ((TextBackgroundStyleFragment) target).presenter).getCurrentItem() == null) {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
                } else {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
                }
                break;
            default:
                if (((TextFontController) ((TextStrokeStyleFragment) target).presenter).getCurrentItem() == null) {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
                } else {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
                }
                break;
        }


    }

    // Pushes balanced pieces onto the stack, merging smaller ones; unbalanced ropes are split first.
    public void pushRope(ByteString chunk) {
        if (chunk.isBalanced()) {
            int chunkSize = chunk.size();
            int[] thresholds = ConcatenatedByteString.minLengths;
            // For a miss, binarySearch returns -(insertionPoint + 1). Returning -4 means insertion
            // point 3, so index becomes 2, the slot of the largest threshold below chunkSize.
            int index = Arrays.binarySearch(thresholds, chunkSize);

            if (index < 0) {
                index = -(index + 1) - 1;
            }

            // The chunk can sit on its own only above a piece at least this large.
            int threshold = thresholds[index + 1];

            Stack rope = (Stack) target;

            if (rope.isEmpty() || ((ByteString) rope.peek()).size() >= threshold) {
                rope.push(chunk);
                return;
            }

            // Pieces smaller than the chunk's own threshold are folded into one node first, so
            // that the chunk joins with a left part of similar depth.
            int size = thresholds[index];

            ByteString right = (ByteString) rope.pop();

            while (!rope.isEmpty() && ((ByteString) rope.peek()).size() < size) {
                ByteString left = (ByteString) rope.pop();
                right = new ConcatenatedByteString(left, right);
            }

            ConcatenatedByteString newRope = new ConcatenatedByteString(right, chunk);

            // The merged node keeps absorbing the top of the stack until the piece below it is at
            // least the next threshold for the merged length.
            while (true) {
                if (rope.isEmpty()) {

                    break;
                }

                int[] thresholds2 = ConcatenatedByteString.minLengths;
                int index2 = Arrays.binarySearch(thresholds2, newRope.totalLength);

                if (index2 < 0) {
                    index2 = -(index2 + 1) - 1;
                }

                int depth = index2 + 1;
                int minSize = thresholds2[depth];

                if (((ByteString) rope.peek()).size() >= minSize) {
                    break;
                }

                ByteString node = (ByteString) rope.pop();
                newRope = new ConcatenatedByteString(node, newRope);
            }

            rope.push(newRope);

            return;

        }

        // An unbalanced node is rebuilt from its halves, left before right, which keeps the byte
        // order.
        if (chunk instanceof ConcatenatedByteString) {
            ConcatenatedByteString rope2 = (ConcatenatedByteString) chunk;
            pushRope(rope2.left);
            pushRope(rope2.right);
            return;
        }

        String valueOfBs = String.valueOf(chunk.getClass());

        StringBuilder sb = new StringBuilder(valueOfBs.length() + 49);
        sb.append("Has a new type of ByteString been created? Found ");
        sb.append(valueOfBs);

        MultiFunctionAdapter.throwIllegalArgumentMessage(sb.toString());
    }

    @Override
    public void bindViewHolder(XBaseViewHolder holder) {
        ((PipCropFragment) target).cropView = (CropImageView) holder.getView(R.id.crop_view);
    }

    public CallbackAdapter findClassInfo(String className) {

        ClassLoader loader = (ClassLoader) target;
        // This forces a NullPointerException on a null name.
        className.getClass();

        Class clazz = null;

        try {
            // Passing false loads the class without running its static initialisers.
            clazz = Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
            // the class is not available; fall through and return null
        }

        if (clazz != null) {
            ClassMetadata classInfo = AppUtils6.readClassMetadata(clazz);

            if (classInfo != null) {
                return new CallbackAdapter(7, classInfo);
            }
        }

        // null means either the class was not found or it has no readable metadata.
        return null;
    }

    public void dispatchTimeUpdate(long time, boolean flag) {
        zzchv l = ((zzcku) target).l;

        // Updates are dropped while l is null.
        if (l != null) {
            l.a(time, flag);
        }
    }

    @Override
    public File getOutputFile() {
        // source must be non-null here.
        return (File) ((CacheFileSet) target).source.first;
    }

    @Override
    public void onAdClicked() {
        MediationAdCallback adCallback = ((InterstitialAdAdapter) target).adCallback;

        if (adCallback != null) {
            adCallback.i();
        }
    }

    @Override
    public void onAdDismissed() {
        MediationAdCallback adCallback = ((InterstitialAdAdapter) target).adCallback;

        if (adCallback != null) {
            adCallback.e();
        }
    }

    @Override
    public void onAdShowed() {
        InterstitialAdAdapter listener = (InterstitialAdAdapter) target;
        MediationAdCallback adCallback = listener.adCallback;

        if (adCallback != null) {
            adCallback.d();
            // The field is read again after d(), so h() goes to whichever callback is set at that
            // point.
            adCallback = listener.adCallback;
            adCallback.h();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        switch (kind) {
            case 27:
                ListenableFuture innerFuture = (ListenableFuture) target;
                zzcea.l.remove(innerFuture);
                return;
            default:
                ((zzczp) target).f.F(false);
        }
    }

    @Override
    public File getSourceFile() {
        return ((CacheFileSet) target).backupFile;
    }

    @Override
    public File getBaseFile() {
        return ((CacheFileSet) target).mainFile;
    }

    @Override
    public String format(Object progress) {
        // progress must be an Integer, or the cast throws.
        return ((LabelProvider) target).getLabel((Integer) progress);
    }

    @Override
    public void zza_4() {
        zze.i("Rejecting reference for JS Engine.");
        FeatureFlag flag = zzbjg.C8;
        boolean booleanValue = ((Boolean) zzba.e.c.a(flag)).booleanValue();
        zzcgv delete = (zzbug) target;

        // The flag decides whether the failure is reported with an exception through c() or just
        // through b().
        if (booleanValue) {
            delete.c("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
        } else {
            delete.b();
        }
    }
}
