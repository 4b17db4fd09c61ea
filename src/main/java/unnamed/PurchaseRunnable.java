/*
 * Runs one of three UI actions picked by kind, with enabled and target meaning different things
 * per action. Kind 1 finishes an image load for a BaseEditFunctionPresenter and its
 * ImageEditActivity. In collage or freestyle mode, it updates the load counter, dismisses the
 * progress fragment, and restores the background and stickers. In other modes, it seeds the undo
 * stack. Both paths then start model pre-downloads once. Kinds 2 and 3 show a non-cancelable
 * purchase-failure dialog, titled for a failed restore when enabled is true.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;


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
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;

public final class PurchaseRunnable implements Runnable {
    public final Object target;
    public boolean enabled;
    public final int kind;

    public PurchaseRunnable(Object t, boolean b, int i) {
        kind = i;
        target = t;
        enabled = b;
    }

    @Override
    public final void run() {
        // Any kind other than 1, 2 or 3 falls out of the switch and does nothing.
        int i = kind;
        switch (i) {
            case 1:
                // In kind 1, enabled acts as the load result: false leads to the load_file_error
                // toast, true to the success path.
                boolean isFree = enabled;
                BaseEditFunctionPresenter presenter = (BaseEditFunctionPresenter) target;
                ServiceState mode = presenter.serviceState;
                ViewRef act = presenter.view;
                // cond is false exactly when the presenter is in collage or freestyle mode, which
                // selects the first branch.
                boolean cond = !presenter.isCollageMode() && !presenter.isFreestyle();
                if (!cond) {
                    // The counter never goes below zero, and pendingTask is cleared once it
                    // reaches zero. Example: 2 becomes 1 and the task stays; 1 becomes 0 and it is
                    // cleared; 0 stays 0 and clears it again.
                    int cnt = presenter.loadCount;
                    if (cnt > 0) {
                        presenter.loadCount = cnt - 1;
                    }
                    if (presenter.loadCount == 0) {
                        presenter.pendingTask = null;
                    }
                    ImageEditActivity activity = (ImageEditActivity) act;
                    // Pops the back stack down to the progress dialog fragment before loading is
                    // turned off.
                    AppUtils3.popBackStackToFragment(activity, ProgressDialogFragment.class);
                    activity.setLoading(false);
                    activity.setLoading(false);
                    if (!isFree) {
                        CommonUtils.showCenterToast(0, presenter.context.getString(R.string.load_file_error));
                    } else {
                        presenter.onLoadSucceeded();
                        activity.pendingRefresh = true;
                        // The follow-up action (ImageEditActionRunnable kind 0) is posted only
                        // when a GalleryFragment is present and the activity is not finishing.
                        if (activity.hasFragment(GalleryFragment.class) && !activity.isFinishing()) {
                            activity.mainHandler.post(new ImageEditActionRunnable(activity, 0));
                        }
                        // In freestyle mode, a cutout change event is posted first. When
                        // restoreBackground is set, the primary container's style is then rebuilt
                        // from saved preferences.
                        if (presenter.isFreestyle()) {
                            AppEventBus bus = AppEventBus.getInstance();
                            CollegePipCutoutChangeEvent event = new CollegePipCutoutChangeEvent();
                            bus.getClass();
                            AppEventBus.post(event);
                            ContainerItem container = (ContainerItem) mode.primary;
                            if (presenter.restoreBackground) {
                                // BgType defaults to 1. Type 2 restores blur with a saved level
                                // (default 8), type 8 clears name and pattern at opacity 50, type
                                // 4 restores a saved pattern, and every other type gets the
                                // freestyle defaults.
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
                                        String path = Preferences.getStringOrNull("FreeStyleBgPatternPath");
                                        int type = Preferences.getIntValue("FreeStyleBgPatternLocalType");
                                        // Only a local type of 1 with an invalid file path falls
                                        // back to defaults. Example: type 1 with a missing file
                                        // uses defaults, while type 2 takes the stored path as is.
                                        if (type == 1 && !CommonUtilsKt.isValidFilePath(path)) {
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
                                // Cleared after use, so the background is restored once per
                                // request.
                                presenter.restoreBackground = false;
                            }
                        }
                        // Both success paths flush pending URIs and then refresh the layout after
                        // the editor state has been updated.
                        activity.flushPendingUris();
                        activity.refreshEditorLayout();
                        // The flag is cleared before the work starts, so a later run does not
                        // repeat the sticker restore.
                        if (presenter.restoreStickers) {
                            presenter.restoreStickers = false;
                            ContainerItem container = (ContainerItem) mode.primary;
                            if (container != null && container.hasPip()) {
                                // Snapshots each pip's translation, scale and rotation into
                                // parallel arrays indexed like stickers. Example: three stickers
                                // give arrays of length 3, where index k belongs to
                                // stickers.get(k). The arrays go to StickerRestoreCallback.
                                ArrayList stickers = new ArrayList(container.getBackground().copyPips());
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
                                // With no stickers, replaceFreestyleItems is not called, so the
                                // restore callback never runs.
                                if (!stickers.isEmpty()) {
                                    Solver.getInstance(mgr.context).replaceFreestyleItems(mgr.renderer, false, stickers, stickers, restore);
                                }
                            }
                        }
                    }
                } else {
                    // Outside collage and freestyle mode, a failed load shows the error and then
                    // opens the main activity.
                    ImageEditActivity activity = (ImageEditActivity) act;
                    activity.setLoading(false);
                    if (!isFree) {
                        CommonUtils.showCenterToast(0, activity.getString(R.string.load_file_error));
                        activity.openMainActivity(0, true);
                    } else {
                        presenter.onLoadSucceeded();
                        try {
                            // When the default undo stack is empty, a clone of the primary
                            // container is pushed as the first state. If cloning throws, no state
                            // is pushed and the load still continues.
                            Stack stack = (Stack) BackForwardManager.getOrCreateInstance(presenter.context, "default").undoStack;
                            if (stack.isEmpty()) {
                                ApplyCommand applyCmd = new ApplyCommand(-1, ((ContainerItem) mode.primary).clone());
                                BackForwardManager.getOrCreateInstance(presenter.context, "default").pushState(applyCmd);
                            }
                        } catch (CloneNotSupportedException e) {
                        }
                        // An autoJumpIndex of -1 skips the recommendation step; any other value
                        // lets RecommendState decide whether to show it.
                        if (activity.autoJumpIndex != -1) {
                            ((RecommendState) activity.viewModel.getValue()).showIfNeeded(activity, new ImageEditActionRunnable(activity, 5));
                        }
                        activity.flushPendingUris();
                        activity.refreshEditorLayout();
                    }
                }
                // Reached after success and failure alike. The eight default model entries are
                // built only while the list is empty, and each pairs an id with
                // VersionValueFunction indexes 0 to 7. A pre-download coroutine is then launched
                // in GlobalScope on the IO dispatcher.
                DataPreDownloadManager mgr2 = DataPreDownloadManager.INSTANCE;
                Context ctx = presenter.context;
                ctx.getClass();
                if (DataPreDownloadManager.defaultModels.isEmpty()) {
                    ModelEntry[] arr = new ModelEntry[8];
                    // The version functions get the application context, which lives as long as
                    // the process, rather than the presenter's context.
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
                    DataPreDownloadManager.defaultModels = CollectionsKt.listOf(arr);
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PreDownloadCoroutine(app, ctx, null));
                }
                return;
            case 2:
                // Any dialog kept in pendingDialog is dismissed and replaced, so this fragment
                // keeps at most one such dialog open.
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
                frag.pendingDialog = builder.build();
                frag.pendingDialog.show();
                return;
            case 3:
                // Same dialog as kind 2, but it is not stored, so nothing here dismisses it later.
                CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(((BaseFragment) target).host);
                dialogBuilder.setTitle(enabled ? R.string.restore_failed : R.string.failed);
                dialogBuilder.setMessage(R.string.purchase_failed_tip);
                dialogBuilder.setPositiveButton(R.string.common_ok);
                dialogBuilder.cancelable = false;
                dialogBuilder.build().show();
                return;
        }
    }
}
