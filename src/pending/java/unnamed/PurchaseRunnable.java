package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.nonagon.signalgeneration.zzj;
import com.google.android.gms.internal.ads.zzbys;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdso;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzry;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.CollegePipCutoutChangeEvent;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Stack;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several actions picked by kind; each kind casts target to its own type and reads
 * enabled as that action's flag, so a mismatched kind and target fails with ClassCastException
 * only when run.
 */
public final class PurchaseRunnable implements Runnable {
    public final Object target;
    public boolean enabled;
    public final int kind;

    /**
     * Kind 0 only clears enabled when run.
     */
    public PurchaseRunnable(AspectRatioFrameLayout view) {
        kind = 0;
        target = view;
    }

    public PurchaseRunnable(Object t, boolean b, int i) {
        kind = i;
        target = t;
        enabled = b;
    }

    /**
     * Kind 9; a null upload is rejected here rather than later in run.
     */
    public PurchaseRunnable(zzlj upload, boolean enabled) {
        kind = 9;
        this.enabled = enabled;
        Objects.requireNonNull(upload);
        target = upload;
    }

    @Override
    public final void run() {
        int i = kind;
        switch (i) {
            // Only clears the flag; the read of d has no further effect here.
            case 0:
                enabled = false;
                int id = AspectRatioFrameLayout.d;
                return;
            // Here enabled reports whether loading succeeded: false shows the load error toast,
            // true runs onLoadSucceeded.
            case 1:
                boolean isFree = enabled;
                BaseEditFunctionPresenter presenter = (BaseEditFunctionPresenter) target;
                ServiceState mode = presenter.serviceState;
                ViewRef act = presenter.view;
                // False in collage or pip mode; those take the first branch, a single image takes
                // the else branch.
                boolean cond = !presenter.isCollageMode() && !presenter.isPipMode();
                if (!cond) {
                    // The counter never goes below zero, and pendingTask is cleared whenever it is
                    // zero, even if it already was.
                    int cnt = presenter.pendingLoadCount;
                    if (cnt > 0) {
                        presenter.pendingLoadCount = cnt - 1;
                    }
                    if (presenter.pendingLoadCount == 0) {
                        presenter.pendingTask = null;
                    }
                    ImageEditActivity activity = (ImageEditActivity) act;
                    FragmentUtils.popBackStackToFragment(activity, ProgressFragment.class);
                    activity.showLoading(false);
                    activity.showLoading(false);
                    // In collage or pip mode a failure leaves the editor open; the single-image
                    // branch below exits it instead.
                    if (!isFree) {
                        CommonUtils.showCenterToast(0, presenter.context.getString(R.string.load_file_error));
                    } else {
                        presenter.onLoadSucceeded();
                        activity.pendingRefresh = true;
                        if (activity.isFragmentShowing(GalleryFragment.class) && !activity.isFinishing()) {
                            activity.postAction(new ImageEditActionRunnable(activity, 0));
                        }
                        if (presenter.isPipMode()) {
                            AppEventBus bus = AppEventBus.getInstance();
                            CollegePipCutoutChangeEvent event = new CollegePipCutoutChangeEvent();
                            bus.getClass();
                            AppEventBus.post(event);
                            ContainerItem container = (ContainerItem) mode.primary;
                            // Applied once, then cleared. BgType defaults to 1; type 2 reads a
                            // blur level that defaults to 8; type 4 falls back to free-style
                            // defaults when its local pattern file (local type 1) is missing.
                            if (presenter.restoreBackground) {
                                int bgType = Preferences.getInt("BgType", 1);
                                SelfBackground background = container.mStyle;
                                background.bgType = bgType;
                                if (bgType == 2) {
                                    background.blurLevel = Preferences.getInt("BgBlurLevel", 8);
                                    background.generateName();
                                    background.selectedIndex = 0;
                                } else {
                                    if (bgType == 8) {
                                        background.blurLevel = 0;
                                        background.name = "";
                                        background.patternPath = "";
                                        background.opacity = 50.0f;
                                    } else if (bgType == 4) {
                                        String path = Preferences.getString("FreeStyleBgPatternPath");
                                        int type = Preferences.getInt("FreeStyleBgPatternLocalType");
                                        if (type == 1 && !CommonUtilsKt.isFileExists(path)) {
                                            CommonUtils.applyFreeStyleDefaults(background);
                                        } else {
                                            background.blurLevel = 0;
                                            background.name = "";
                                            background.patternPath = path;
                                            background.opacity = 50.0f;
                                            background.localType = type;
                                            background.isPattern = Preferences.getBoolean("FreeStyleBgIsPattern");
                                        }
                                    } else {
                                        CommonUtils.applyFreeStyleDefaults(background);
                                    }
                                }
                                presenter.restoreBackground = false;
                            }
                        }
                        activity.flushPendingUris();
                        activity.refreshLayout();
                        // Cleared before restoring so the restore runs only once.
                        if (presenter.restoreStickers) {
                            presenter.restoreStickers = false;
                            ContainerItem container = (ContainerItem) mode.primary;
                            if (container != null && container.hasStickers()) {
                                // Copies the list, then snapshots translation, scale and rotation
                                // into parallel arrays indexed like the copy, all taken before
                                // restoreItems runs.
                                ArrayList stickers = new ArrayList(container.getStickerGroup().getItems());
                                int size = stickers.size();
                                float[] tx = new float[size];
                                float[] ty = new float[size];
                                float[] sc = new float[size];
                                float[] ra = new float[size];
                                for (int k = 0; k < size; k++) {
                                    Object sticker = stickers.get(k);
                                    EditableSticker item = (EditableSticker) sticker;
                                    tx[k] = item.mTranslateX;
                                    ty[k] = item.mTranslateY;
                                    sc[k] = item.mScale;
                                    ra[k] = item.mRotateAngle;
                                }
                                GraphicsContextManager mgr = GraphicsContextManager.getInstance(presenter.context);
                                StickerRestoreCallback restore = new StickerRestoreCallback(presenter, size, stickers, tx, ty, sc, ra);
                                mgr.getClass();
                                // An empty list skips restoreItems, so the callback never runs.
                                if (!stickers.isEmpty()) {
                                    Solver.getInstance(mgr.context).restoreItems(mgr.session, false, stickers, stickers, restore);
                                }
                            }
                        }
                    }
                } else {
                    ImageEditActivity activity = (ImageEditActivity) act;
                    activity.showLoading(false);
                    if (!isFree) {
                        CommonUtils.showCenterToast(0, activity.getString(R.string.load_file_error));
                        activity.exitEdit(0, true);
                    } else {
                        presenter.onLoadSucceeded();
                        // Seeds the undo stack with a clone of the current container only when it
                        // is empty, so an existing history is kept; a failed clone leaves it
                        // unseeded.
                        try {
                            Stack stack = (Stack) BackForwardManager.getOrCreateInstance(presenter.context, "default").undoStack;
                            if (stack.isEmpty()) {
                                ApplyCommand applyCmd = new ApplyCommand(-1, ((ContainerItem) mode.primary).clone());
                                BackForwardManager.getOrCreateInstance(presenter.context, "default").pushState(applyCmd);
                            }
                        } catch (CloneNotSupportedException e) {
                        }
                        // -1 means no auto-jump is pending.
                        if (activity.autoJumpIndex != -1) {
                            ((RecommendState) activity.viewModel.getValue()).showIfNeeded(activity, new ImageEditActionRunnable(activity, 5));
                        }
                        activity.flushPendingUris();
                        activity.refreshLayout();
                    }
                }
                // Runs after both branches, on success and on failure. Default models are built
                // only while the list is empty, and the pre-download is launched only then.
                DataPreDownloadManager mgr2 = DataPreDownloadManager.INSTANCE;
                Context ctx = presenter.context;
                ctx.getClass();
                if (DataPreDownloadManager.defaultModels.isEmpty()) {
                    ModelEntry[] arr = new ModelEntry[8];
                    Context app = ctx.getApplicationContext();
                    app.getClass();
                    arr[0] = new ModelEntry(1, new VersionValueFunction(app, 0));
                    arr[1] = new ModelEntry(11, new VersionValueFunction(app, 1));
                    arr[2] = new ModelEntry(3, new VersionValueFunction(app, 2));
                    arr[3] = new ModelEntry(6, new VersionValueFunction(app, 3));
                    arr[4] = new ModelEntry(4, new VersionValueFunction(app, 4));
                    arr[5] = new ModelEntry(5, new VersionValueFunction(app, 5));
                    arr[6] = new ModelEntry(7, new VersionValueFunction(app, 6));
                    arr[7] = new ModelEntry(9, new VersionValueFunction(app, 7));
                    DataPreDownloadManager.defaultModels = CollectionHelpers.of(arr);
                    BuildersKt.launch(DefaultPolicyProvider.INSTANCE, BackgroundDispatcher.INSTANCE, CoroutineStart.DEFAULT, new PreDownloadCoroutine(app, ctx, null));
                }
                return;
            // Dismisses any earlier dialog first, so at most one stays referenced; enabled picks
            // the restore-failed title over the plain failed one.
            case 2:
                ProImageNewFragment frag = (ProImageNewFragment) target;
                Dialog dlg = frag.pendingDialog;
                if (dlg != null) {
                    dlg.dismiss();
                    frag.pendingDialog = null;
                }
                CommonDialogBuilder builder = new CommonDialogBuilder(frag.host);
                builder.setTitle(enabled ? R.string.restore_failed : R.string.failed);
                builder.setMessage(R.string.purchase_failed_tip);
                builder.setPositiveButton(R.string.common_ok);
                builder.cancelable = false;
                frag.pendingDialog = builder.create();
                frag.pendingDialog.show();
                return;
            // Same non-cancelable dialog as kind 2, but the dialog is not kept.
            case 3:
                CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(((SettingFragment) target).host);
                dialogBuilder.setTitle(enabled ? R.string.restore_failed : R.string.failed);
                dialogBuilder.setMessage(R.string.purchase_failed_tip);
                dialogBuilder.setPositiveButton(R.string.common_ok);
                dialogBuilder.cancelable = false;
                dialogBuilder.create().show();
                return;
            // Must run on the main thread; the listener hears only actual changes of the connected
            // state.
            case 4:
                ConnectivityCallback cb = (ConnectivityCallback) target;
                boolean conn = enabled;
                ThreadUtils.checkMainThread();
                NetworkCallbackHolder holder = (NetworkCallbackHolder) cb.holder;
                boolean prev = holder.connected;
                holder.connected = conn;
                if (prev != conn) {
                    ((ConnectivityListener) holder.listener).onConnectivityChanged(conn);
                }
                return;
            case 5:
                zzbys res = (zzbys) target;
                res.g(enabled);
                return;
            // With no associated view this only logs and records nothing.
            case 6:
                zzdqm doc = (zzdqm) target;
                boolean nonagon = enabled;
                zzdso scope = doc.w;
                if (scope == null) {
                    int rc = zze.b;
                    zzo.a("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                } else {
                    doc.n.l(null, scope.d2(), doc.w.A1(), doc.w.G1(), nonagon, doc.k(), 0);
                }
                return;
            case 7:
                zzj req = (zzj) target;
                req.d(enabled, false);
                return;
            // A NullPointerException is not rethrown; it is reported with code 2027 and the
            // elapsed milliseconds.
            case 8:
                zzk rec = (zzk) target;
                boolean val = enabled;
                long ts = System.currentTimeMillis();
                try {
                    zzk.p(rec.j, rec.l, val, rec.m).k();
                } catch (NullPointerException e) {
                    rec.h.c(2027, System.currentTimeMillis() - ts, e);
                }
                return;
            // cnt1 is read before svc.y is overwritten, so the second check compares old and new
            // state.
            case 9:
                zzlj upload = (zzlj) target;
                zzic svc = (zzic) upload.b;
                boolean cnt1 = svc.a();
                boolean cnt2 = svc.y != null && svc.y;
                boolean isTrue = enabled;
                svc.y = isTrue;
                if (cnt2 == isTrue) {
                    zzgu log = svc.f;
                    zzic.h(log);
                    log.o.b(isTrue, "Default data collection state already set to");
                }
                if (svc.a() == cnt1 || svc.a() != (svc.y != null && svc.y)) {
                    zzgu wlog = svc.f;
                    zzic.h(wlog);
                    wlog.l.c("Default data collection is different than actual status", isTrue, cnt1);
                }
                upload.j1();
                return;
            // Listeners are notified with event 23 only when the flag actually changes.
            default:
                zzry abis = (zzry) target;
                boolean ads = enabled;
                abis.getClass();
                String k = zzfm.a;
                InternalPlayer o = abis.b.a;
                if (o.enabledFlag != ads) {
                    o.enabledFlag = ads;
                    zzeg lis = o.listeners;
                    lis.c(23, new FlagChangedEvent(ads));
                    lis.d();
                }
        }
    }
}
