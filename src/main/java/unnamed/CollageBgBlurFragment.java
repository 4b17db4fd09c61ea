/*
 * Blur background page of the collage and background editors: it shows a horizontal list of blur
 * items, keeps the list's selection in line with the presenter's item state, and reacts to item
 * and photo selection events. Blur is marked by itemState.gradientType 2, and itemState.alpha
 * holds the radius that onReset matches against each item's mRadius. Both event handlers switch
 * the state to blur and clear the colour list. They then reload the current image or load a newly
 * chosen photo through the presenter. updateItems and onReset depend on onViewCreated having built
 * the adapter first.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.ChangeBg2SelfEvent;
import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.BgBasicBlurCollageAdapter;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class CollageBgBlurFragment extends BaseImageBgFragment<FragmentImageBgStyleBinding> {
    /**
     * Built in onViewCreated, so updateItems and onReset return early while it is still null.
     */
    public BgBasicBlurCollageAdapter adapter;
    /** Item spacing of the blur list (horizontal, vertical), read from the dimensions. */
    public int mSpace;
    public int mVerticalSpace;
    /** The page's locale context (set when the view is created) and its parent page. */
    public android.content.Context context;
    public androidx.fragment.app.Fragment parentFragment;

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment zoomView) {
        return new ImageBgStylePresenter2(this);
    }

    @Override
    public final void updateItems(List list, List list2) {
        if (this.adapter != null) {
            // Only the second list reaches the adapter, and onReset then reapplies the selection
            // to the new data.
            adapter.setNewData(list2);
            onReset();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.context = this.localeContext;
        // Cached here because the item event handler checks whether the parent is a
        // BackgroundFragment2.
        this.parentFragment = getParentFragment();
        mSpace = (int) context.getResources().getDimension(R.dimen.default_recycler_margin);
        mVerticalSpace = (int) context.getResources().getDimension(R.dimen.default_recycler_padding);
        adapter = new BgBasicBlurCollageAdapter(context);
        ((FragmentImageBgStyleBinding)binding).rvBgStyle.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        ((FragmentImageBgStyleBinding)binding).rvBgStyle.setItemAnimator(null);
        ((FragmentImageBgStyleBinding)binding).rvBgStyle.addItemDecoration(new ItemSpaceDecoration(context,0,mSpace,mVerticalSpace,0));
        ((FragmentImageBgStyleBinding)binding).rvBgStyle.setAdapter(adapter);
        // Item clicks go to BlurItemClickListener2, which is given this fragment.
        adapter.setOnItemClickListener(new BlurItemClickListener2(this));
    }

    @Override
    public final void onReset() {
        if (adapter == null) {
            return;
        }
        // Matching uses the presenter's loadedItems, not the adapter's own data.
        ArrayList arrayList = ((ImageBgStylePresenter2) presenter).loadedItems;
        int position = -1;
        // Only a blur state selects an item; any other gradient type leaves position -1, which
        // clears the selection.
        if (((ImageBgStylePresenter2) presenter).itemState.gradientType == 2 && !arrayList.isEmpty()) {
            int i = arrayList.size() - 1;
            while (true) {
                // The scan runs from the last index down to 1, so index 0 is never compared.
                // Example: radii [x, 4, 8, 12] with alpha 8 select position 2, and with no match
                // the position stays -1.
                if (i <= 0) {
                    break;
                } else if (((ImageBgStylePresenter2) presenter).itemState.alpha == ((BgBlurItem) arrayList.get(i)).mRadius) {
                    position = i;
                    break;
                } else {
                    i--;
                }
            }
        }
        adapter.setSelectedPosition(position);
    }

    @Override
    public final void refreshContent() {
        onReset();
    }

    @Subscribe
    public void onEvent(SelectedItemChangedEvent event) {
        // Acts only in collage or background mode, when no photo path has been chosen and the
        // parent is BackgroundFragment2.
        if ((presenter.isCollageMode() || presenter.isBackgroundMode())
                && TextUtils.isEmpty(((ImageBgStylePresenter2) presenter).initialPath)
                && parentFragment instanceof BackgroundFragment2) {
            BackgroundFragment2 backgroundFragment2 = (BackgroundFragment2) parentFragment;
            // If the state is not blur and the parent's selectedIndex is not 0, the current image
            // is only reloaded and nothing else changes.
            if (((ImageBgStylePresenter2) presenter).itemState.gradientType != 2 && backgroundFragment2.selectedIndex != 0) {
                applyDefaultBackground();
                return;
            }
            // Reselecting the same item does nothing; a new item clears element 5 and resets
            // subType before the type checks.
            if (!event.isSelectSameItem()) {
                ((BaseImageBgFragment) presenter.view).applyItemElement(5, null);
                ((ImageBgStylePresenter2) presenter).itemState.subType = 0;
                // Types 0, 3 and 4 switch to blur. Coming from another gradient type, type 0 only
                // reloads the image, while 3 and 4 select position 2 with radius 8. If the state
                // is already blur, the current radius is kept.
                if (event.getType() == 3 || event.getType() == 0 || event.getType() == 4) {
                    int alpha = ((ImageBgStylePresenter2) presenter).itemState.alpha;
                    if (((ImageBgStylePresenter2) presenter).itemState.gradientType != 2) {
                        if (event.getType() == 0) {
                            applyDefaultBackground();
                            return;
                        }
                        adapter.setSelectedPosition(2);
                        alpha = 8;
                    }
                    ((ImageBgStylePresenter2) presenter).itemState.colors = new int[0];
                    ((ImageBgStylePresenter2) presenter).itemState.gradientType = 2;
                    // The image is reloaded before applyMode applies the radius, and
                    // ChangeBg2SelfEvent is posted last.
                    applyDefaultBackground();
                    ((ImageBgStylePresenter2) presenter).applyMode(alpha);
                    EventBus.getDefault().post(new ChangeBg2SelfEvent());
                    Logger2.log("CollageBgBlurFragment", " onSelectedEditItem");
                }
            }
        }
    }

    /**
     * Reloads with loadImageFromPath(path, true) the image of the current background item in
     * background mode, or of the selected grid cell in collage mode. A missing item leaves
     * everything unchanged.
     */
    public final void applyDefaultBackground() {
        if (presenter.isBackgroundMode()) {
            EditableSticker editableSticker = presenter.containerItem.getCurrentBgItem();
            if (editableSticker != null) {
                String path = editableSticker.name;
                ((ImageBgStylePresenter2) presenter).loadImageFromPath(path, true);
            }
        } else if (presenter.isCollageMode()) {
            GridImageItem gridImageItem = ((ImageBgStylePresenter2) presenter).containerItem.getSelectedItem();
            if (gridImageItem != null) {
                String path = gridImageItem.imagePath;
                ((ImageBgStylePresenter2) presenter).loadImageFromPath(path, true);
            }
        }
    }

    @Override
    public final String getFragmentTag() {
        return "CollageBgBlurFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBgStyleBinding.inflate(inflater,container,false);
    }

    @Subscribe
    public void onEvent(ImageSelectedEvent imageSelectedEvent) {
        ((BaseImageBgFragment) presenter.view).applyItemElement(5, null);
        ((ImageBgStylePresenter2) presenter).itemState.subType = 0;
        // A null uri means the photo choice was cleared, so the blur is rebuilt from the own photo
        // data rather than from a new file.
        boolean reset = false;
        if (imageSelectedEvent.uri == null) {
            reset = true;
        }
        // Switching from another gradient type selects position 2 and, unless resetting, sets
        // radius 8; a reset keeps the stored radius.
        if (((ImageBgStylePresenter2) presenter).itemState.gradientType != 2) {
            adapter.setSelectedPosition(2);
            if (!reset) {
                ((ImageBgStylePresenter2) presenter).itemState.alpha = 8;
            }
        }
        ((ImageBgStylePresenter2) presenter).itemState.gradientType = 2;
        ((ImageBgStylePresenter2) presenter).itemState.colors = new int[0];
        int position = adapter.getSelectedPosition();
        BgBlurItem blurItem = (BgBlurItem) adapter.getItem(position);
        // Read after the possible change to 8 above, so a switch into blur applies that default.
        int alpha = ((ImageBgStylePresenter2) presenter).itemState.alpha;
        // A reset clears initialPath, copies the container's selected index into the style,
        // reloads the own photo data and applies the radius. Otherwise the uri's file path is
        // stored as initialPath and loaded with loadImageFromPath(path, false).
        if (reset) {
            ((ImageBgStylePresenter2) presenter).initialPath = "";
            presenter.containerItem.mStyle.selectedIndex = presenter.containerItem.getSelectedIndex();
            ((ImageBgStylePresenter2) presenter).loadSelfPhotoData();
            ((ImageBgStylePresenter2) presenter).applyMode(alpha);
            return;
        }
        ((ImageBgStylePresenter2) presenter).initialPath = MediaMetadataUtils.uriToFilePath(imageSelectedEvent.uri);
        ((ImageBgStylePresenter2) presenter).loadImageFromPath(((ImageBgStylePresenter2) presenter).initialPath, false);
    }
}
