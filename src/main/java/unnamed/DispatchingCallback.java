/*
 * One callback object serves several presenters. state holds the presenter and payload holds the
 * per-call argument, and each entry point casts both to the types it expects. onBitmapLoaded
 * stores a scaled thumbnail on a grid item and posts follow-up work to the presenter's handler.
 * onResult toggles the AI beauty preview and, when it is visible, schedules landmark handling 200
 * ms later. accept takes stream results: blur-background item lists for kinds 2 and 3, and a
 * loaded mask bitmap for every other kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.collections.EmptyList;

public final class DispatchingCallback implements BitmapCallback, Callback3, Consumer {
    // Selects which presenter callback accept() runs.
    public final int kind;
    /**
     * Each entry point casts this to its own presenter type, so pairing a kind with the wrong
     * presenter fails with ClassCastException.
     */
    public final Object state;
    public final Object payload;
    /**
     * Passed unchanged to whichever branch runs, and its meaning differs by branch: which
     * background to select, which leading item to insert, or whether to write the precise-cutout
     * preference.
     */
    public final boolean flag;

    public DispatchingCallback(int kind, Object state, Object payload, boolean flag) {
        super();
        this.kind = kind;
        this.state = state;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        AbstractEditPresenter presenter = (AbstractEditPresenter) this.state;
        BaseItem item = (GridImageItem) this.payload;
        boolean flag = this.flag;
        try {
            // The getClass call makes a null holder throw inside the try, so the catch below
            // handles it.
            DispatchHolder.getInstance(presenter.context).getClass();
            // 512.0F is the target size, and the scaled copy rather than the source bitmap becomes
            // the item's thumbnail.
            item.mThumbBitmap = ImageUtils.scaleBitmapToSize(bitmap, 512.0F);
            // The follow-up runs on the presenter handler's looper with the same item and flag.
            presenter.handler.post(new MultiTaskRunnable2(presenter, item, flag, 0));
            return;
        } catch (Exception exception) {
            // On any failure the in-progress flag is reset and no follow-up is posted.
            presenter.mMaskInProgress = false;
            return;
        }
    }

    @Override
    public void onResult(boolean visible, FaceLandmarks landmarks) {
        AiBeautyPresenter presenter = (AiBeautyPresenter) this.state;
        FaceLandmarkInfo point = (FaceLandmarkInfo) this.payload;
        AiBeautyFragment fragment = (AiBeautyFragment) presenter.view;
        fragment.setPreviewVisible(visible);
        // A hidden preview stops here. Only a visible one applies edits and, after 200 ms, hands
        // the landmarks, point and flag to the delayed runnable.
        if (visible) {
            fragment.applyEdits();
            presenter.handler.postDelayed(new DispatchRunnable11(presenter, landmarks, point, flag, 0), 200L);
        }
    }

    @Override
    public void accept(Object value) {
        int kind = this.kind;
        Bitmap bitmap = null;
        Object payload = this.payload;
        boolean flag = this.flag;
        Object state = this.state;
        switch (kind) {
            case 2:
                {
                    ImageBgStylePresenter presenter = (ImageBgStylePresenter) state;
                    BgPath option = (BgPath) payload;
                    List items = (List) value;
                    SelfBackground background = presenter.state;
                    BaseView view = presenter.view;
                    ArrayList blurItems = presenter.blurItems;
                    ArrayList recentBgs = presenter.recentBgs;
                    // The first item's bitmap decides success. If it is null, only an error toast
                    // appears and no list changes. An empty list throws IndexOutOfBoundsException
                    // here.
                    if (((BgBlurItem) items.get(0)).mBitmap == null) {
                        CommonUtils.showCenterToast(0, presenter.context.getString(R.string.load_file_error));
                    } else {
                        BgPath displayBg = presenter.getDisplayBg();
                        if (option.isCustom) {
                            // A custom option takes the second item's bitmap only when the list
                            // has more than two entries, and null otherwise. With three items it
                            // gets items.get(1).mBitmap; with two it gets null.
                            option.bitmap = items.size() > 2 ? ((BgBlurItem) items.get(1)).mBitmap : bitmap;
                            displayBg = option;
                        }
                        // The recent list is rebuilt in a fixed order: the displayed background
                        // first, then the presenter's built list.
                        recentBgs.clear();
                        recentBgs.add(displayBg);
                        recentBgs.addAll(presenter.buildBgList());
                        blurItems.clear();
                        blurItems.addAll(items);
                        PlaybackView playbackView = (PlaybackView) view;
                        playbackView.updateItems(recentBgs, items);
                        // When flag is true, the option just loaded is selected. When false,
                        // whatever the view's controller reports is reselected. Both use the
                        // background's current alpha.
                        if (flag) {
                            presenter.selectBlurBg(option, background.alpha);
                        } else {
                            presenter.selectBlurBg(playbackView.getController(), background.alpha);
                        }
                        presenter.syncBlurSelection();
                    }
                    return;
                }
            case 3:
                {
                    ImageBgStylePresenter2 presenter = (ImageBgStylePresenter2) state;
                    String path = (String) payload;
                    List items = (List) value;
                    BaseView view = presenter.view;
                    ArrayList loadedItems = presenter.loadedItems;
                    if (((BgBlurItem) items.get(0)).mBitmap == null) {
                        CommonUtils.showCenterToast(0, presenter.context.getString(R.string.load_file_error));
                    } else {
                        String initialPath = presenter.initialPath;
                        // The path is reset to the initial one before the item list is rebuilt.
                        presenter.setBgPath(presenter.itemState.alpha, initialPath);
                        BgBlurItem item;
                        // The leading entry depends on flag. When true it is an album icon with no
                        // bitmap. When false it is a delete icon holding the second item's bitmap
                        // if there are more than two items, or else the photo at path decoded at
                        // 200x200 in RGB_565.
                        if (flag) {
                            item = new BgBlurItem(R.drawable.icon_bg_basic_album);
                            item.mBitmap = null;
                        } else {
                            item = new BgBlurItem(R.drawable.icon_deletewhite);
                            item.mBitmap = items.size() > 2 ? ((BgBlurItem) items.get(1)).mBitmap
                                    : ImageUtils.loadScaledBitmap(presenter.context, 200, 200, path, Bitmap.Config.RGB_565);
                        }
                        // Inserting at 0 changes the received list itself, and that same list is
                        // then copied into loadedItems and passed to the view.
                        items.add(0, item);
                        loadedItems.clear();
                        loadedItems.addAll(items);
                        PlaybackView playbackView = (PlaybackView) view;
                        // This branch passes an empty list as the first argument, where kind 2
                        // passes the recent backgrounds.
                        playbackView.updateItems(EmptyList.INSTANCE, items);
                        playbackView.onReset();
                    }
                    return;
                }
            default:
                {
                    ImageCutoutPresenter presenter = (ImageCutoutPresenter) state;
                    String maskPath = (String) payload;
                    Bitmap mask = (Bitmap) value;
                    Marker view = (Marker) presenter.view;
                    Logger2.log("test-ai", "loadSavedMask success and showProgressView false");
                    // A valid mask is applied and a copy is kept in the temp directory. An invalid
                    // one reports result code -1. The progress dialog is hidden in both cases.
                    if (ImageUtils.isBitmapValid(mask)) {
                        Logger2.log("test-ai", "loadSavedMask success and onCreateMaskSuccess");
                        presenter.applyPreciseMask(mask);
                        // The preference is cleared only when flag is false.
                        if (!flag) {
                            Preferences.putBoolean("TryPreciseCutou", false);
                        }
                        presenter.preciseMaskPath = AppFileUtils.getTempDir(presenter.context).concat("aiMaskpricise");
                        // If copying the loaded file to the temp path fails, the presenter
                        // generates the mask from the bitmap instead.
                        if (!CommonUtilsKt.copyFile(new File(maskPath), new File(presenter.preciseMaskPath))) {
                            presenter.generatePreciseMask(mask);
                        }
                    } else {
                        ((CutoutFragment) view).handleDialogResult(-1);
                    }
                    ((CutoutFragment) view).setProgressDialogVisible(false);
                    return;
                }
        }
    }

    /**
     * Assigns the same fields as the general constructor, with arguments in the order presenter,
     * flag, path, kind.
     */
    public DispatchingCallback(AbstractEditPresenter presenter, boolean flag, String path, int kind) {
        super();
        this.kind = kind;
        this.state = presenter;
        this.flag = flag;
        this.payload = path;
    }

    /**
     * The background page's photo load (kind 3): path becomes payload, as in the constructor above.
     */
    public DispatchingCallback(ImageBgStylePresenter2 presenter, boolean flag, String path, int kind) {
        this(kind, presenter, path, flag);
    }
}
