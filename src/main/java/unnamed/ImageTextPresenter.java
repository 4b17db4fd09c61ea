/*
 * Backs a tab page of text presets: it loads the presets, tracks their downloads and puts a chosen
 * preset onto the picture being edited. loadPresetsAsync runs PresetLoadTask on the io scheduler
 * and passes the result to onPresetsLoaded on the main thread, which stores presetList. The
 * download callbacks (onFileSaved, onItemStateChanged and onItemFailed) use collectMatchingIndices
 * to set a load state on the matching presets and refresh those grid rows. presetList and
 * loadingItems are the state these callbacks share. When the saved file belongs to currentBean,
 * addPresetItem places it on the picture, and showUnlockDialog then either offers an unlock or
 * finishes editing.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;

import com.example.libtextsticker.data.PresetItem;
import com.example.libtextsticker.data.TimeItem;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.text.BaseTextPresetBean;
import com.bravonex.pridavio.data.itembean.text.TextPresetBean;
import com.bravonex.pridavio.data.itembean.text.TextTimeBean;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class ImageTextPresenter extends BasePresenter implements ItemOperationCallback {
    /**
     * onFileSaved adds this preset to the picture once a saved file's url equals its mUrl and the
     * view is ready.
     */
    public BaseTextPresetBean currentBean;
    /**
     * Null until onPresetsLoaded runs, and collectMatchingIndices iterates it, so it must be set
     * before any download callback for a BaseTextPresetBean arrives.
     */
    public List<BaseTextPresetBean> presetList;
    /**
     * Presets still waiting on a download: collectMatchingIndices only updates presets in this
     * list, and onFileSaved and onItemFailed remove an element once its download ends.
     */
    public final ArrayList<BaseItemElement> loadingItems = new ArrayList<>();

    public ImageTextPresenter(BaseTextPresetFragment imageTextView) {
        super(imageTextView);
    }

    /**
     * The picture being edited (ServiceState's primary ContainerItem), whose bound items the presets
     * are added to. Read again by getCurrentTextItem, which every add starts with, so it follows the
     * container the editor holds now.
     */
    public ContainerItem graphicsItem = (ContainerItem) ServiceState.getInstance(this.context).primary;

    public String getPresenterName() {
        return "ImageTextPresenter";
    }

    /**
     * The selected text item of the picture being edited, or null when the selected bound item is
     * no text (as TextFontController.getSelectedTextItem).
     */
    public CurvedTextItem getCurrentTextItem() {
        this.graphicsItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
        StickerItem item = this.graphicsItem == null ? null : this.graphicsItem.getSelectedBoundItem();
        return item instanceof CurvedTextItem ? (CurvedTextItem) item : null;
    }

    /**
     * The edit panel this preset page sits in: the text panel (TextFragment), reached through the
     * page's parent fragments (the preset page lives in a tab page of the panel's pager). Its touch
     * view, refresh, unlock offer and finish are what the adds use.
     */
    public BaseEditFragment editPanel() {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.view;
        while (fragment != null && !(fragment instanceof BaseEditFragment)) {
            fragment = fragment.getParentFragment();
        }
        return (BaseEditFragment) fragment;
    }

    /**
     * The presets of the page's tab, loaded off the main thread: kept as presetList and shown by the
     * page's grid.
     */
    public void onPresetsLoaded(List<BaseTextPresetBean> presets) {
        this.presetList = presets;
        ((BaseTextPresetFragment) this.view).showPresets(presets);
    }

    @Override
    public final void onFileSaved(File file, String str, int i, BaseItemElement baseItemElement) {
        // Load state 0 is what a finished save stores; onItemStateChanged stores 1 and
        // onItemFailed stores 2.
        ArrayList<Integer> collectMatchingIndices = collectMatchingIndices(0, baseItemElement, str);
        BaseTextPresetFragment imageTextView = (BaseTextPresetFragment) this.view;
        imageTextView.refreshItem(str, collectMatchingIndices, true);
        if (baseItemElement instanceof BaseTextPresetBean) {
            BaseTextPresetBean baseTextPresetBean = (BaseTextPresetBean) baseItemElement;
            try {
                // Drops the cached font for the preset's main font path, so a later lookup of that
                // path is not served from an entry made before this save.
                if (!TextUtils.isEmpty(baseTextPresetBean.mFont)) {
                    String sourcePath = baseTextPresetBean.getSourcePath(this.context, baseTextPresetBean.mFont);
                    synchronized (FontFileUtils.fontCache) {
                        FontFileUtils.fontCache.remove(sourcePath);
                    }
                    Logger2.log(4, "ImageTextPresenter", "Cleared main font cache: " + sourcePath);
                }
                // Time presets carry several text parts, each with its own font, so the cached
                // entry for every non-empty part font is dropped as well.
                if (baseTextPresetBean instanceof TextTimeBean) {
                    TextTimeBean textTimeBean = (TextTimeBean) baseTextPresetBean;
                    if (textTimeBean.getItemTextBeans() != null) {
                        for (TextStickerData textStickerData : textTimeBean.getItemTextBeans()) {
                            if (!TextUtils.isEmpty(textStickerData.font)) {
                                String sourcePath2 = baseTextPresetBean.getSourcePath(this.context, textStickerData.font);
                                synchronized (FontFileUtils.fontCache) {
                                    FontFileUtils.fontCache.remove(sourcePath2);
                                }
                                Logger2.log(4, "ImageTextPresenter", "Cleared sub font cache: " + sourcePath2);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.error("ImageTextPresenter", "Error clearing font cache: " + e.getMessage());
            }
        }
        // TextUtils.equals treats two nulls as equal and one null as unequal, so a null url
        // matches only when currentBean.mUrl is null too.
        if (((BaseFragment) this.view).isViewReady() && this.currentBean != null && TextUtils.equals(str, this.currentBean.mUrl)) {
            addPresetItem(this.currentBean);
        }
        // Removed last, because collectMatchingIndices above only updates presets that are still
        // in loadingItems.
        this.loadingItems.remove(baseItemElement);
    }

    @Override
    public final void onProgressUpdate(long j, long j2, BaseItemElement baseItemElement) {
    }

    @Override
    public final void onItemStateChanged(int i, BaseItemElement baseItemElement, String str) {
        ((BaseTextPresetFragment) this.view).refreshItem(str, collectMatchingIndices(1, baseItemElement, str), true);
    }

    /**
     * Puts the preset on the picture and selects it. The argument must be a TextPresetBean,
     * because the cast throws ClassCastException for any other BaseTextPresetBean.
     */
    public void addPresetItem(BaseTextPresetBean baseTextPresetBean) {
        CurvedTextItem currentTextItem = getCurrentTextItem();
        TextPresetBean textPresetBean = (TextPresetBean) baseTextPresetBean;
        PresetItem presetItem = new PresetItem(this.context);
        boolean z = true;
        // With no selected text item, or a selected TimeItem, a new item is made with a fresh
        // nanoTime bound id. Both its preview and source sizes come from the container's preview
        // port.
        if (currentTextItem == null || (currentTextItem instanceof TimeItem)) {
            z = false;
            presetItem.mBoundId = System.nanoTime();
            BaseItem baseItem = this.graphicsItem;
            presetItem.mPreviewPortWidth = baseItem.mPreviewPortWidth;
            presetItem.mPreviewPortHeight = baseItem.mPreviewPortHeight;
            presetItem.mSrcPortWidth = baseItem.mPreviewPortWidth;
            presetItem.mSrcPortHeight = baseItem.mPreviewPortHeight;
        } else {
            // Otherwise the selected text item is replaced in place: it leaves the container, and
            // its text, bound id, sizes, position, rotation, scale and (for a PresetItem)
            // defaultStr carry over.
            presetItem.mTextString = currentTextItem.mTextString;
            this.graphicsItem.removeBoundItem(currentTextItem);
            presetItem.mBoundId = currentTextItem.mBoundId;
            presetItem.mPreviewPortWidth = currentTextItem.mPreviewPortWidth;
            presetItem.mPreviewPortHeight = currentTextItem.mPreviewPortHeight;
            presetItem.mSrcPortWidth = currentTextItem.mSrcPortWidth;
            presetItem.mSrcPortHeight = currentTextItem.mSrcPortHeight;
            presetItem.mTranslateX = currentTextItem.mTranslateX;
            presetItem.mTranslateY = currentTextItem.mTranslateY;
            presetItem.mSrcTranslateX = currentTextItem.mSrcTranslateX;
            presetItem.mSrcTranslateY = currentTextItem.mSrcTranslateY;
            presetItem.mRotateAngle = currentTextItem.mRotateAngle;
            presetItem.mScale = currentTextItem.mScale;
            if (currentTextItem instanceof PresetItem) {
                presetItem.defaultStr = ((PresetItem) currentTextItem).defaultStr;
            }
        }
        // The bean's preset is applied after the text and geometry have been copied onto the new
        // item.
        textPresetBean.applyToPreset(presetItem);
        // A replacement is relaid out where it stands. A new item goes through layoutItem, which
        // is told whether the container had no bound items before this one.
        if (z) {
            StickerLayout.getInstance(this.context).relayout(presetItem);
        } else {
            StickerLayout.getInstance(this.context).layoutItem(presetItem, this.graphicsItem.mBoundItems.isEmpty());
        }
        // The item is appended and then selected by index size - 1, so the new item becomes the
        // selected one in the container and in the touch view.
        this.graphicsItem.mBoundItems.add(presetItem);
        ContainerItem containerItem = this.graphicsItem;
        containerItem.setSelectedBoundIndex(containerItem.mBoundItems.size() - 1);
        BaseEditFragment touchEditFragment = editPanel();
        touchEditFragment.touchControlView.setSelectedBoundItem(presetItem);
        TouchControlView touchControlView = touchEditFragment.touchControlView;
        GestureSurface touchController = touchControlView.currentHandler;
        // The refresh goes through the active handler when it is a TransformTouchController, and
        // otherwise through the default handler's gesture delegate.
        if (touchController instanceof TransformTouchController) {
            ((TransformTouchController) touchController).refreshCurrentItem();
        } else {
            touchControlView.defaultHandler.gestureDelegate.refreshCurrentItem();
        }
        EventBus.getDefault().post(new SelectedItemChangedEvent(1));
        editPanel().refresh();
        showUnlockDialog();
    }

    /**
     * An unlock type of 1 offers UNLOCK_TEXT and 2 offers UNLOCK_TEXT_IAP, both through
     * applyItemElement(6, …); any other value finishes editing right away.
     */
    public final void showUnlockDialog() {
        int maxUnlockType = this.graphicsItem.getMaxUnlockType();
        if (maxUnlockType == 1) {
            editPanel().applyItemElement(6, new UnlockBean(maxUnlockType, "UNLOCK_TEXT"));
        } else if (maxUnlockType != 2) {
            editPanel().finishEditing();
        } else {
            editPanel().applyItemElement(6, new UnlockBean(maxUnlockType, "UNLOCK_TEXT_IAP"));
        }
    }

    @Override
    public final void onItemFailed(Throwable th, String str, int i, BaseItemElement baseItemElement) {
        ArrayList<Integer> collectMatchingIndices = collectMatchingIndices(2, baseItemElement, str);
        BaseTextPresetFragment imageTextView = (BaseTextPresetFragment) this.view;
        imageTextView.refreshItem(str, collectMatchingIndices, true);
        this.loadingItems.remove(baseItemElement);
    }

    public final void checkPendingState() {
        if (getCurrentTextItem() != null) {
            BaseView baseView = this.view;
            if (((BaseFragment) baseView).isViewReady() && ((BaseFragment) baseView).isAttached()) {
                baseView.getClass();
            }
        }
    }

    /**
     * The int and string are passed to PresetLoadTask. Errors from the load go to
     * MultiTypeHandler3(13) instead of onPresetsLoaded.
     */
    public void loadPresetsAsync(int i, String str) {
        Single<List<BaseTextPresetBean>> single = Single.fromCallable(new PresetLoadTask(this, i, str, 0));
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackPairObserver(presets -> onPresetsLoaded((List<BaseTextPresetBean>) presets), new MultiTypeHandler3(13)));
    }

    /**
     * Returns the grid positions of the presets whose mUrl equals str and that are in
     * loadingItems, and sets each one's mLoadState to i. It returns an empty list for a non-preset
     * element. Example: presets [A(u), B(v), C(u)], loadingItems {C}, str u gives [2], and only C
     * changes.
     */
    public final ArrayList<Integer> collectMatchingIndices(int i, BaseItemElement baseItemElement, String str) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (baseItemElement instanceof BaseTextPresetBean) {
            for (int i2 = 0; i2 < this.presetList.size(); i2++) {
                BaseTextPresetBean baseTextPresetBean = this.presetList.get(i2);
                if (TextUtils.equals(baseTextPresetBean.mUrl, str) && this.loadingItems.contains(baseTextPresetBean)) {
                    baseTextPresetBean.mLoadState = i;
                    arrayList.add(Integer.valueOf(i2));
                }
            }
        }
        return arrayList;
    }
}
