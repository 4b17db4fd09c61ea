/*
 * Serves five callback interfaces from one object that holds a target and a payload, both cast to
 * the types each callback expects. accept alone switches on opcode. Opcode 6 rebuilds the gallery
 * folder list, opcode 2 shows an AI cutout result, and any other value shows a picture-in-picture
 * cutout result. The other callbacks cast target and payload whatever the opcode, so each instance
 * must be built with the objects its one callback needs. Because of these casts, a mismatched pair
 * fails with a ClassCastException when the callback first runs.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.data.itembean.billing.ProEffectDescribeBean;
import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.data.itembean.downloadItem.FaceDetectModeItem;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.databinding.FragmentProImageNewBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.CollectionsKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

/**
 * Shared callback implementation; {@link #opcode} selects which behaviour a callback runs.
 */
public final class MultiplexHandler implements BitmapMaskCallback, Consumer, StrokeSizeListener,
        OnApplyWindowInsetsListener, Predicate {
    /**
     * The second object given to the constructor. It holds the data the callback works on.
     */
    public final Object payload;
    /**
     * The first object given to the constructor. It is the presenter, fragment or value the
     * callback acts on.
     */
    public final Object target;
    /**
     * Read only in accept, where it picks the branch.
     */
    public final int opcode;

    public MultiplexHandler(int n, Object o, Object o2) {
        this.opcode = n;
        this.target = o;
        this.payload = o2;
    }

    @Override
    public void composeCutoutMask(Bitmap mask) {

        // Works on the payload bitmap as the mask and erases the matching pixels from the eraser's
        // source image.
        PipEraserPresenter presenter = (PipEraserPresenter) target;
        final Bitmap maskBitmap = (Bitmap) payload;
        try {
            // Caps the loaded image at the smaller container side. A 1080x1920 container loads at
            // most 1080.
            int outputMaxSize = Math.min(presenter.pipState.mDealContainerWidth, presenter.pipState.mDealContainerHeight);
            Bitmap src = ImageLoadUtils.loadBitmap(presenter.context, presenter.pipState.name, false, true, presenter.pipState.mLocalType, outputMaxSize);
            final Bitmap outputImage = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            // invert the mask, so that the masked pixels are the ones that get erased
            new Canvas(maskBitmap).drawColor(Color.WHITE, PorterDuff.Mode.SRC_OUT);

            Canvas maskCanvas = new Canvas(outputImage);
            int saveFlags = Canvas.ALL_SAVE_FLAG;
            // Draws into an isolated layer, so the DST_OUT erase below cuts only the freshly drawn
            // source. The layer is composited once at restoreToCount.
            int saveCount = maskCanvas.saveLayer(null, null, saveFlags);

            // Drawn before setMatrix, so the source stays untransformed and only the mask is
            // mapped into output space.
            maskCanvas.drawBitmap(src, 0, 0, null);

            Matrix transformMatrix = presenter.computeTransform(outputImage, maskBitmap);
            maskCanvas.setMatrix(transformMatrix);
            final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
            // DST_OUT multiplies the destination alpha by one minus the mask alpha. Where the
            // inverted mask is opaque white, the source is fully removed.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawBitmap(maskBitmap, 0, 0, mPaint);

            maskCanvas.restoreToCount(saveCount);
            presenter.saveResult(21, outputImage);
        } catch (Exception e) {
            // Any failure, such as a failed load or bitmap allocation, is reported as an empty
            // capture result instead of thrown.
            presenter.postCaptureResult(null, null, null);
        }
    }

    @Override
    public void onSizeChanged(float f, int n) {
        // Target is the fragment and payload is the list of effect descriptions, one per index n.
        ProImageNewFragment fragment = (ProImageNewFragment) target;
        ArrayList<ProEffectDescribeBean> array = (ArrayList<ProEffectDescribeBean>) payload;
        // A null binding means the fragment has no view, so there is nothing to update.
        if (fragment.binding == null) {
            return;
        }
        // getOrNull returns null for any index outside the list, so a negative or too-large n is
        // ignored.
        ProEffectDescribeBean proEffectDescribeBean = CollectionsKt.getOrNull(array, n);
        if (proEffectDescribeBean == null) {
            return;
        }
        // Maps progress f to a scale from 0.9 up to 1.0. For example, f = 0.5 gives 0.95. Only at
        // f = 1 does the scale reach 1.0, which switches the corners from 16dp rounded to square.
        float scaleX = 0.9f + f * 0.100000024f;
        if (scaleX < 1.0f) {
            ((FragmentProImageNewBinding) fragment.binding).ivProBgimage.setCornerRadius(DensityUtils.dpToPx(fragment.localeContext, 16.0f));
        } else {
            ((FragmentProImageNewBinding) fragment.binding).ivProBgimage.setCornerRadius(0.0f);
        }
        ((FragmentProImageNewBinding) fragment.binding).ivProBgimage.setImageResource(proEffectDescribeBean.getBgRes());
        ((FragmentProImageNewBinding) fragment.binding).ivProBgimage.setScaleX(scaleX);
        ((FragmentProImageNewBinding) fragment.binding).ivProBgimage.setScaleY(scaleX);
    }

    @Override
    public void accept(Object object) {
        // The Object argument is a Bitmap for the cutout branches and a Boolean for branch 6.
        switch (this.opcode) {
            default: {
                PipCutoutPresenter pipCutoutPresenter = (PipCutoutPresenter) this.target;
                CutoutShapeItem cutoutShapeItem = (CutoutShapeItem) this.payload;
                Bitmap bitmap = (Bitmap) object;
                ((PresenterView2) pipCutoutPresenter.view).showLoading(false);
                // After release the loading indicator is still hidden, but nothing else is
                // touched.
                if (!pipCutoutPresenter.released) {
                    pipCutoutPresenter.resetTransforms();
                    // Modes 4 and 2 keep their controller state. Any other mode is reset before
                    // refitting.
                    if (pipCutoutPresenter.cutoutController.getMode() != 4 && pipCutoutPresenter.cutoutController.getMode() != 2) {
                        pipCutoutPresenter.cutoutController.reset();
                    }
                    // Fits the controller to the bitmap's aspect ratio. A 1200x800 bitmap gives
                    // 1.5.
                    pipCutoutPresenter.cutoutController.fitToRatio(pipCutoutPresenter.container.getRatio(), (float) bitmap.getWidth() * 1.0f / (float) bitmap.getHeight());
                    pipCutoutPresenter.cutoutController.setMode(2);
                    pipCutoutPresenter.cutoutController.setCropEnabled(true);
                    pipCutoutPresenter.cutoutController.setRegularShape(cutoutShapeItem.isRegular());
                    ((CutoutFragment) pipCutoutPresenter.view).setEraserHintVisible(false);
                    pipCutoutPresenter.setDisplayBitmap(bitmap);
                    break;
                }
                break;
            }
            case 6: {
                SelectImageBottomPresenter selectImagePresenter = (SelectImageBottomPresenter) this.target;
                List<FolderItem> folderItems = (List<FolderItem>) this.payload;
                // The Boolean tells whether the face-detection model is available.
                Boolean bl = (Boolean) object;
                Logger2.log(4, "SelectImageBottomPresenter", "onResult\uff1afaceDetectModelAvailable = " + bl);
                // With no folders, renaming and adding the Portrait folder are skipped, but the
                // cache comparison below still runs.
                if (!folderItems.isEmpty()) {
                    FolderItem folderItem = (FolderItem) folderItems.get(0);
                    folderItem.name = selectImagePresenter.context.getResources().getString(R.string.recent_photos);
                    ArrayList<GalleryItem> arrayList = folderItem.items;
                    folderItems.set(0, folderItem);
                    // The Portrait folder is inserted at index 1 and holds every recent item. Its
                    // cover is the first item that detectedMap marks true; if none is marked, the
                    // cover stays unset.
                    if (bl.booleanValue()) {
                        FolderItem folderItem2 = new FolderItem();
                        ConcurrentHashMap<String, Boolean> concurrentHashMap = FaceDetectHelper.detectedMap;
                        if (!concurrentHashMap.isEmpty()) {
                            for (GalleryItem galleryItem : arrayList) {
                                if (!concurrentHashMap.containsKey(galleryItem.path)) continue;
                                Boolean bl2 = (Boolean) concurrentHashMap.get(galleryItem.path);
                                if (bl2 == null || !bl2.booleanValue()) continue;
                                folderItem2.coverItem = galleryItem;
                                break;
                            }
                        }
                        folderItem2.path = "Portrait";
                        folderItem2.id = "Portrait";
                        folderItem2.items.addAll(arrayList);
                        folderItem2.name = selectImagePresenter.context.getResources().getString(R.string.portrait);
                        folderItems.add(1, folderItem2);
                    } else {
                        // download face detect model
                        DownloadManager2.getInstance(selectImagePresenter.context).download(false, new FaceDetectModeItem(), null, 2, false, false);
                    }
                }
                // False only when some storage permission is granted but not the full one.
                boolean bl6 = PermissionUtils.hasStoragePermission(selectImagePresenter.context) || !PermissionUtils.hasAnyStoragePermission(selectImagePresenter.context);
                boolean bl7 = false;
                ProManager proManager = ProManager.getInstance();
                List items = proManager.folderList;
                if (items != null && !items.isEmpty() && !folderItems.isEmpty()) {
                    // Starts from the first cached folder and moves to the first one whose id is
                    // not "import". If every folder is "import", the first is kept.
                    FolderItem folderItem = (FolderItem) ((ProManager.getInstance()).folderList.get(0));
                    Iterator iterator = (ProManager.getInstance()).folderList.iterator();
                    while (iterator.hasNext()) {
                        FolderItem folderItem2 = (FolderItem) iterator.next();
                        if (TextUtils.equals((CharSequence) "import", (CharSequence) folderItem2.id)) continue;
                        folderItem = folderItem2;
                        break;
                    }
                    FolderItem folderItem3 = (FolderItem) folderItems.get(0);
                    // Equal item counts are the first condition for calling the list unchanged.
                    bl7 = folderItem.getItemCount() == folderItem3.getItemCount();
                    // the cached list counts as unchanged unless it is the new list shifted by one with a differing item
                    if (bl7 && folderItem.getItemCount() > 0 && folderItem3.getItemCount() > 0) {
                        ArrayList<GalleryItem> arrayList2 = folderItem.items;
                        ArrayList<GalleryItem> arrayList3 = folderItem3.items;
                        arrayList2.size();
                        arrayList3.size();
                        if (arrayList2.size() == arrayList3.size() + 1) {
                            for (int i = 0; i < arrayList3.size(); ++i) {
                                if (TextUtils.equals((CharSequence) arrayList2.get(i + 1).uri, (CharSequence) arrayList3.get(i).uri)) continue;
                                bl7 = false;
                                break;
                            }
                        }
                    }
                }
                // Signals the view only when access is partial and the list has changed.
                boolean bl9 = !bl6 && !bl7;
                ProManager proManager2 = ProManager.getInstance();
                // The cache is replaced only after the comparison above, which needs the previous
                // list.
                proManager2.folderList = folderItems;
                ((ItemsListener) selectImagePresenter.view).onItemsUpdated(folderItems, bl9, bl7);
                break;
            }
            case 2: {
                // Mirrors the default branch for the AI cutout screen. It does nothing in editing
                // mode, and without a sticker it neither resets the sticker container nor fits to
                // a ratio.
                AiCutoutPresenter aiCutoutPresenter = (AiCutoutPresenter) this.target;
                CutoutShapeItem cutoutShapeItem = (CutoutShapeItem) this.payload;
                Bitmap bitmap = (Bitmap) object;
                if (!aiCutoutPresenter.isEditingMode) {
                    if (aiCutoutPresenter.sticker != null) {
                        aiCutoutPresenter.sticker.containerItem.resetMatrixAndProperty();
                    }
                    aiCutoutPresenter.baseItem.resetMatrixAndProperty();
                    if (aiCutoutPresenter.editingProperty.getMode() != 4 && aiCutoutPresenter.editingProperty.getMode() != 2) {
                        aiCutoutPresenter.editingProperty.reset();
                    }
                    if (aiCutoutPresenter.sticker != null) {
                        aiCutoutPresenter.editingProperty.fitToRatio(aiCutoutPresenter.sticker.getRatio(), (float) bitmap.getWidth() * 1.0f / (float) bitmap.getHeight());
                    }
                    aiCutoutPresenter.editingProperty.setMode(2);
                    aiCutoutPresenter.editingProperty.setCropEnabled(true);
                    aiCutoutPresenter.editingProperty.setRegularShape(cutoutShapeItem.isRegular());
                    ((CutoutFragment) aiCutoutPresenter.view).setEraserHintVisible(false);
                    aiCutoutPresenter.setDisplayBitmap(bitmap);
                    break;
                }
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View windowInsetsCompat, WindowInsetsCompat windowInsetsCompat2) {
        // The wrapped callback gets the insets first, and this code then records the keyboard
        // height.
        TaggedCallback taskCompletionHelper = (TaggedCallback) this.target;
        ImeAnimationController imeAnimationController = (ImeAnimationController) this.payload;
        taskCompletionHelper.onApplyWindowInsets(windowInsetsCompat, windowInsetsCompat2);
        // 8 is the IME inset type mask in WindowInsetsCompat.Type.
        Insets insets = windowInsetsCompat2.getInsets(8);
        if (windowInsetsCompat2.isVisible(8)) {
            int n16 = insets.bottom;
            // Only a visible keyboard with a positive bottom inset is recorded, so hidden or zero
            // heights never overwrite the stored value.
            if (n16 > 0) {
                int n15 = ((Number) ImeAnimationController.IME_HEIGHT_KEY.getValue()).intValue();
                // Writes the height only when it changed, saving to memory and to the
                // "ime_height_Key" preference together.
                if (n16 != n15) {
                    ImeAnimationController.IME_HEIGHT_KEY.setValue(n16);
                    Preferences.putInt("ime_height_Key", n16);
                }
            }
        }
        // Every inset change is published, whether or not the keyboard is visible. The insets are
        // returned unconsumed.
        imeAnimationController.insetsState.setValue(windowInsetsCompat2);
        return windowInsetsCompat2;
    }

    @Override
    public boolean test(Object textFontRvItem) {
        // Target and payload are two locale strings, and an item passes if it lists either one.
        String string = (String) this.target;
        String string2 = (String) this.payload;
        boolean bl = false;
        List<String> list = ((TextFontRvItem) textFontRvItem).mLocals;
        // A null mLocals list gives false. Otherwise the first match, ignoring case, gives true.
        // For example, target "zh" and payload "ZH-cn" with mLocals ["en", "zh"] passes.
        if (list != null) {
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                String string3 = iterator.next();
                if (!string.equalsIgnoreCase(string3) && !string2.equalsIgnoreCase(string3)) continue;
                bl = true;
                break;
            }
        }
        return bl;
    }
}
