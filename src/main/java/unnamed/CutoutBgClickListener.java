/*
 * Handles taps in the cutout background colour list. A tap is dispatched on the item's
 * mColorItemType, unless it repeats the currently selected position other than 0. Type 1 opens a
 * colour-pick panel, type 2 opens a palette panel, type 3 opens an image picker or applies an
 * image background, and any other type applies the item's preset colour and selects it. Types 1
 * and 2 first save a clone of the edit state on the presenter. After dispatch, the tap is stored
 * as a pending share event and logged to analytics under a name taken from the item type or
 * colour.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBgBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CutoutBgClickListener implements OnItemClickListener {
    public final CutoutBgFragment2 fragment;

    public CutoutBgClickListener(CutoutBgFragment2 cutoutBgFragment2) {
        this.fragment = cutoutBgFragment2;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CutoutBgFragment2 fragment = this.fragment;
        ColorAdapter colorAdapter = fragment.colorAdapter;
        int selectedPosition = colorAdapter.selectedPosition;
        // Tapping the position that is already selected does nothing, except position 0, which is
        // always handled again.
        if (selectedPosition != i || selectedPosition == 0) {
            ColorRvItem item = colorAdapter.getItem(i);
            CutoutBgPresenter presenter = fragment.presenter;
            CutoutBgState editState = presenter.repository;
            BaseView presenterView = presenter.view;
            if (item != null) {
                int colorItemType = item.mColorItemType;
                int channelValue = -1;
                View cancelButton = null;
                if (colorItemType == 1) {
                    // The snapshot is taken before the panel opens; if cloning fails, the earlier
                    // cutoutState stays in place.
                    try {
                        presenter.cutoutState = editState.clone();
                    } catch (CloneNotSupportedException e) {
                    }
                    CutoutBgFragment2 bgFragment = (CutoutBgFragment2) (CutoutBgView) presenterView;
                    bgFragment.getClass();
                    // the cancel button belongs to the outermost parent fragment's view
                    androidx.fragment.app.Fragment root = bgFragment;
                    while (true) {
                        androidx.fragment.app.Fragment parent = root.getParentFragment();
                        if (parent == null) {
                            break;
                        }
                        root = parent;
                    }
                    View rootView = root.getView();
                    if (rootView != null) {
                        cancelButton = rootView.findViewById(R.id.iv_btn_cancel);
                    }
                    // The cancel button is hidden while the pick panel is open, and PanelCloseTask
                    // receives the same button.
                    ViewUtils.setVisible(cancelButton, false);
                    TransformState2 config = bgFragment.presenter.cutoutConfig;
                    if (config != null) {
                        int[] channelValues = config.getChannelValues();
                        // The panel opens at a preset channel value only when the config holds
                        // exactly one such value; otherwise -1 is passed.
                        if (channelValues != null && channelValues.length == 1) {
                            channelValue = channelValues[0];
                        }
                    }
                    ColorPickListener pickListener = new ColorPickListener(9, bgFragment);
                    PanelCloseTask closeTask = new PanelCloseTask(11, bgFragment, cancelButton, false);
                    int currentHeight = bgFragment.scrollLayout.getCurrentHeight();
                    // The panel height is the larger of the default bottom height and the scroll
                    // layout's current height; for example, a 200 px default and 350 px current
                    // height gives 350.
                    bgFragment.showColorPickPanel(Math.max((int) bgFragment.localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight),
                            currentHeight), channelValue, 51, 51, pickListener, closeTask);
                } else if (colorItemType != 2) {
                    if (colorItemType != 3) {
                        CutoutBgView bgView = (CutoutBgView) presenterView;
                        ((CutoutBgFragment2) bgView).applyItemElement(11, item);
                        // A preset colour resets fillMode to 0 and parses mColor with
                        // Color.parseColor, which throws IllegalArgumentException for a string it
                        // cannot parse.
                        presenter.cutoutConfig.fillMode = 0;
                        presenter.applyColor(Color.parseColor(item.mColor));
                        CutoutBgFragment2 bgFragment = (CutoutBgFragment2) bgView;
                        bgFragment.colorAdapter.setSelectedPosition(i);
                        // The list is selected and scrolled after the colour is applied, so it
                        // shows the new choice.
                        bgFragment.colorLayoutManager.smoothScrollToPosition(bgFragment.binding.fcbbRvPrefabColor, null, i);
                    } else {
                        CutoutBgFragment2 bgFragment = (CutoutBgFragment2) (CutoutBgView) presenterView;
                        bgFragment.getClass();
                        // When mBgPath is empty, the image picker opens with the path and type 1
                        // in its bundle; otherwise the presenter's applyImageBg is called.
                        if (TextUtils.isEmpty(item.mBgPath)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Key.Pick.Image.path", item.mBgPath);
                            bundle.putInt("Key.Pick.Image.Type", 1);
                            ((ImageEditActivity) bgFragment.host)
                                    .openFragmentWithAnim(com.bravonex.pridavio.ui.fragment.common.SelectImageFragment.class, bundle, R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10);
                        } else {
                            bgFragment.presenter.applyImageBg(null);
                        }
                    }
                } else {
                    try {
                        presenter.cutoutState = editState.clone();
                    } catch (CloneNotSupportedException e) {
                    }
                    CutoutBgFragment2 bgFragment = (CutoutBgFragment2) (CutoutBgView) presenterView;
                    TransformState2 config = bgFragment.presenter.cutoutConfig;
                    if (config != null) {
                        int[] channelValues = config.getChannelValues();
                        if (channelValues != null && channelValues.length == 1) {
                            channelValue = channelValues[0];
                        }
                    }
                    PaletteChangeListener changeListener = new PaletteChangeListener(10, bgFragment);
                    PaletteCloseTask paletteCloseTask = new PaletteCloseTask(15, bgFragment);
                    int currentHeight = bgFragment.scrollLayout.getCurrentHeight();
                    bgFragment.showColorPalettePanel(Math.max((int) bgFragment.localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight),
                            currentHeight), channelValue, false, changeListener, paletteCloseTask);
                }
            }
            if (item != null) {
                int colorItemType = item.mColorItemType;
                String eventName;
                // Event names are "gallery" for type 3, "image" for type 1 and the item's colour
                // string otherwise, each prefixed with "basic_".
                if (colorItemType == 3) {
                    eventName = "gallery";
                } else if (colorItemType == 1) {
                    eventName = "image";
                } else {
                    eventName = item.mColor;
                }
                ArrayList events = ShareEventLog.events;
                ShareEventLog.pendingEvent = StringConcat.concat("basic_", eventName);
                Analytics.logEvent(fragment.localeContext, "CutOutBGClick", "basic_" + eventName);
            }
        }
    }
}
