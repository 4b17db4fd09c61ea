package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.databinding.FragmentImageBgBlueBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.BgBasicBlurCollageAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.BgBasicBlurImageAdapter;

import java.util.ArrayList;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The blur page of the collage background panel (BackgroundFragment, tag "ImageBgBlurFragment"):
 * the pictures a blurred background can be made of (pathAdapter: the collage's pictures, and the
 * custom slot the album fills) and the blurs of the chosen one (blurAdapter). ImageBgStylePresenter
 * loads both lists (updateItems) and the selection (updateSelection); the page asks it for the
 * picture a blur is made of (getController).
 */
public class BlurFragment extends BaseEditPanelFragment<FragmentImageBgBlueBinding> {
    public BgBasicBlurCollageAdapter blurAdapter;
    public BgBasicBlurImageAdapter pathAdapter;

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBgBlueBinding.inflate(inflater, container, false);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment view) {
        return new ImageBgStylePresenter(this);
    }

    @Override
    public final String getFragmentTag() {
        return "BlurFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pathAdapter = new BgBasicBlurImageAdapter(localeContext);
        binding.rvImage.setLayoutManager(new LinearLayoutManager(localeContext, RecyclerView.HORIZONTAL, false));
        binding.rvImage.setItemAnimator(null);
        binding.rvImage.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener((adapter, itemView, position) -> onPictureClick(position));

        blurAdapter = new BgBasicBlurCollageAdapter(localeContext);
        binding.rvBgStyle.setLayoutManager(new LinearLayoutManager(localeContext, RecyclerView.HORIZONTAL, false));
        binding.rvBgStyle.setItemAnimator(null);
        binding.rvBgStyle.setAdapter(blurAdapter);
        blurAdapter.setOnItemClickListener(new BlurItemClickListener(this));

        refreshContent();
    }

    /** The lists are loaded again for the picture in use. */
    @Override
    public final void refreshContent() {
        if (presenter != null && pathAdapter != null) {
            presenter.loadSelfPhoto();
        }
    }

    @Override
    public final void updateItems(List<?> bgs, List<?> items) {
        if (pathAdapter == null || blurAdapter == null) {
            return;
        }
        ArrayList<BlurImageItem> pictures = new ArrayList<>();
        for (Object bg : bgs) {
            pictures.add(new BlurImageItem((BgPath) bg));
        }
        pathAdapter.setNewData(pictures);
        blurAdapter.setNewData((List<BgBlurItem>) items);
    }

    @Override
    public final void updateSelection(int blurPosition, int picturePosition) {
        if (pathAdapter == null || blurAdapter == null) {
            return;
        }
        blurAdapter.setSelectedPosition(blurPosition);
        pathAdapter.setSelectedPosition(picturePosition);
    }

    /** The picture selected in the picture list, null when none is. */
    @Override
    public final BgPath getController() {
        if (pathAdapter == null) {
            return null;
        }
        BlurImageItem item = pathAdapter.getItemOrNull(pathAdapter.getSelectedPosition());
        return item == null ? null : item.bg;
    }

    /**
     * An empty custom slot opens the album (the picked picture comes back as a custom background);
     * another picture becomes the blurred background with the blur in use, and its blurs are
     * loaded.
     */
    public final void onPictureClick(int position) {
        BlurImageItem item = pathAdapter.getItemOrNull(position);
        if (item == null) {
            return;
        }
        if (item.showImage && item.path.length() <= 0) {
            Bundle pickBundle = new Bundle();
            pickBundle.putString("Key.Pick.Image.path", "");
            pickBundle.putInt("Key.Pick.Image.Type", 2);
            if (host instanceof ImageBaseEditActivity) {
                ((ImageBaseEditActivity) host).openFragmentWithAnim(ImagePickerFragment.class, pickBundle,
                        R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10);
            }
            logClick("Blur_add");
            return;
        }
        if (pathAdapter.getSelectedPosition() == position) {
            return;
        }
        ImageBgStylePresenter presenter = this.presenter;
        presenter.state.gradientType = 2;
        pathAdapter.setSelectedPosition(position);
        presenter.loadBg(item.bg, item.path, true);
    }

    /**
     * The position of a picture in the picture list (BlurItemClickListener: a blur's own picture
     * when none is selected): the entry standing for it or for its path; -1 when none does.
     */
    public final int indexOfPath(BgPath bg) {
        List<BlurImageItem> items = pathAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            BgPath entry = items.get(i).bg;
            if (entry == bg || (bg != null && !android.text.TextUtils.isEmpty(bg.path) && bg.path.equals(entry.path))) {
                return i;
            }
        }
        return -1;
    }

    /** The background panel keeps the last choice's name and reports the click. */
    public final void logClick(String name) {
        Fragment parent = getParentFragment();
        if (parent instanceof BackgroundFragment) {
            BackgroundFragment backgroundFragment = (BackgroundFragment) parent;
            backgroundFragment.pendingSavePathB = name;
            Analytics.logEvent(backgroundFragment.localeContext, "BGClick", name);
        }
    }
}
