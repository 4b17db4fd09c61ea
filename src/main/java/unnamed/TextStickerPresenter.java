/*
 * Presents text presets in two modes. Mode 0 keeps the parent's behaviour under the name
 * TextGeneralPresenter. Mode 1 reports TextTimePresenter, adds time stickers itself, and loads
 * presets off the main thread. Adding a preset in mode 1 either replaces the selected time item,
 * keeping its placement, or creates a new one sized to the container. The item is then appended
 * and selected, and the touch handler and editor are refreshed.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import com.example.libtextsticker.data.TimeItem;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.itembean.text.BaseTextPresetBean;
import com.bravonex.pridavio.data.itembean.text.TextTimeBean;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class TextStickerPresenter extends ImageTextPresenter {

    public final int mode;

    public TextStickerPresenter(BaseTextPresetFragment fragmentHost, int mode) {
        super(fragmentHost);
        this.mode = mode;
    }

    @Override
    public final String getPresenterName() {
        switch (this.mode) {
            case 0:
                return "TextGeneralPresenter";
            default:
                return "TextTimePresenter";
        }
    }

    @Override
    public void addPresetItem(BaseTextPresetBean baseTextPresetBean) {
        switch (this.mode) {
            case 1:
                BaseEditFragment editorFragment = editPanel();
                // Nothing is added while a TextStyleKeyboardFragment is open in the activity.
                if (!ClassHelper.hasFragment(editorFragment.getActivity(), TextStyleKeyboardFragment.class)) {
                    TextTimeBean textTimeBean = (TextTimeBean) baseTextPresetBean;
                    boolean replaced = false;
                    CurvedTextItem currentItem = getCurrentTextItem();
                    TimeItem timeItem = new TimeItem(this.context);
                    // Replacing a time item removes the old one from the container but carries
                    // over its bound id, time, port sizes and transform, so the new style stays in
                    // the same place.
                    if (currentItem instanceof TimeItem) {
                        replaced = true;
                        this.graphicsItem.removeBoundItem(currentItem);
                        timeItem.mBoundId = currentItem.mBoundId;
                        timeItem.mTime = ((TimeItem) currentItem).mTime;
                        timeItem.mPreviewPortWidth = currentItem.mPreviewPortWidth;
                        timeItem.mPreviewPortHeight = currentItem.mPreviewPortHeight;
                        timeItem.mSrcPortWidth = currentItem.mSrcPortWidth;
                        timeItem.mSrcPortHeight = currentItem.mSrcPortHeight;
                        timeItem.mTranslateX = currentItem.mTranslateX;
                        timeItem.mTranslateY = currentItem.mTranslateY;
                        timeItem.mSrcTranslateX = currentItem.mSrcTranslateX;
                        timeItem.mSrcTranslateY = currentItem.mSrcTranslateY;
                        timeItem.mRotateAngle = currentItem.mRotateAngle;
                        timeItem.mScale = currentItem.mScale;
                    } else {
                        // A new item gets a fresh nanoTime id, the current wall-clock time, and
                        // the container's preview size as both its preview and source size.
                        timeItem.mBoundId = System.nanoTime();
                        timeItem.mTime = System.currentTimeMillis();
                        ContainerItem containerItem = this.graphicsItem;
                        timeItem.mPreviewPortWidth = containerItem.mPreviewPortWidth;
                        timeItem.mPreviewPortHeight = containerItem.mPreviewPortHeight;
                        timeItem.mSrcPortWidth = containerItem.mPreviewPortWidth;
                        timeItem.mSrcPortHeight = containerItem.mPreviewPortHeight;
                    }
                    // The preset is applied after the geometry is copied and before layout, so
                    // layout sees the styled item.
                    textTimeBean.applyToPreset(timeItem);
                    // A replaced item is only relaid out. A new one is laid out with a flag
                    // telling whether the container has no bound items yet.
                    if (replaced) {
                        StickerLayout.getInstance(this.context).relayout(timeItem);
                    } else {
                        StickerLayout.getInstance(this.context).layoutItem(timeItem, this.graphicsItem.mBoundItems.isEmpty());
                    }
                    // The item is appended last, so the selected index is size - 1; for example,
                    // three items select index 2.
                    this.graphicsItem.mBoundItems.add(timeItem);
                    ContainerItem selectedContainer = this.graphicsItem;
                    selectedContainer.setSelectedBoundIndex(selectedContainer.mBoundItems.size() - 1);
                    PresenterView2 presenterView = editorFragment;
                    presenterView.touchControlView.setSelectedBoundItem(timeItem);
                    TouchControlView touchControlView = presenterView.touchControlView;
                    GestureSurface gestureSurface = touchControlView.currentHandler;
                    // The refresh goes through the active handler when it is a
                    // TransformTouchController, and otherwise through the default handler's
                    // gesture delegate.
                    if (gestureSurface instanceof TransformTouchController) {
                        ((TransformTouchController) gestureSurface).refreshCurrentItem();
                    } else {
                        touchControlView.defaultHandler.gestureDelegate.refreshCurrentItem();
                    }
                    // Listeners are told the selection changed before the editor redraws.
                    EventBus.getDefault().post(new SelectedItemChangedEvent(1));
                    editorFragment.refresh();
                    showUnlockDialog();
                    return;
                }
                return;
            default:
                super.addPresetItem(baseTextPresetBean);
                return;
        }
    }

    @Override
    public void loadPresetsAsync(int index, String name) {
        switch (this.mode) {
            default:
                super.loadPresetsAsync(index, name);
                return;
            case 1:
                // Presets are built on an io thread and handed to onPresetsLoaded on the main
                // thread. Failures go to the MultiTypeHandler3 side of the observer.
                io.reactivex.Single.fromCallable(new PresetLoadTask(this, index, name, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackPairObserver(presets -> onPresetsLoaded((java.util.List<BaseTextPresetBean>) presets), new MultiTypeHandler3(13)));
                return;
        }
    }
}
