/*
 * Runs the crop step of the editor. On view creation it sets up the bottom tab bar, inflates a
 * crop image layout into the control root just after touchControlView, and fills a horizontal list
 * of crop items with the second item selected. The selected index survives recreation through the
 * saved-state bundle. Cancel, apply and back are forwarded to the presenter. Both onDestroyView
 * and removeFragment detach the overlay and clear the crop view's bitmap.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.databinding.LayoutFragmentPipCropBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageCropAdapter;
import com.bravonex.pridavio.widget.crop.CropImageView;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;
import androidx.recyclerview.widget.RecyclerView;

public class PipCropFragment extends BaseEditFragment<LayoutFragmentPipCropBinding, PipCropView,
        PipCropPresenter> implements PipCropView, View.OnClickListener {

    public CropImageView cropView;
    public CenterLayoutManager layoutManager;
    public ImageCropAdapter cropAdapter;
    public CropOverlayManager overlayHelper;

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment view) {
        PipCropPresenter cropPresenter = new PipCropPresenter(this);
        // The dispatcher wraps the same presenter it is stored on, so callbacks routed through it
        // reach that presenter.
        cropPresenter.callback = new ViewCallbackDispatcher(cropPresenter, 8);
        return cropPresenter;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // overlayHelper is only assigned in onViewCreated, so this relies on that method having
        // run; cropView is checked because it may never have been set.
        overlayHelper.detach();
        if (cropView != null) {
            cropView.setImageBitmap(null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "position" and read back in onViewStateRestored, so the highlighted crop
        // item survives recreation.
        outState.putInt("position", cropAdapter.getSelectedPosition());
    }

    @Override
    public final int getContentHeight() {
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        return (int) localeContext.getResources()
                .getDimension(R.dimen.second_content_height_120);
    }

    @Override
    public final String getFragmentTag() {
        return "PipCropFragment";
    }

    @Override
    public final HasRootView createBinding(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup container) {
        return LayoutFragmentPipCropBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DefaultBottomTablView bottomTabView = binding.applyCancelCantainer.bottomTab;
        bottomTabView.updateTabVisibility(1);
        bottomTabView.hideIndicator();
        // Only tab 0 gets a label, the crop text from the locale context.
        bottomTabView.setTabText(0,
                localeContext.getString(R.string.bottom_navigation_edit_crop));

        CropOverlayManager helper = new CropOverlayManager(new DelegatingHolder2(7, this));
        ConstraintLayout parentLayout = (ConstraintLayout) controlRootView;
        // The overlay goes directly above the touch view. For example, if touchControlView is
        // child 2, the layout is inserted at index 3. If it is not a child, indexOfChild gives -1
        // and the insert index becomes 0.
        int position = parentLayout.indexOfChild(touchControlView) + 1;

        // Inflate the crop image layout right above the anchor view, only once
        if (helper.holder == null && helper.container == null) {
            // Inflated with attachToRoot false, so attach alone decides where the view is placed
            // in parentLayout.
            View rootView = LayoutInflater.from(parentLayout.getContext())
                    .inflate(R.layout.crop_image_layout, parentLayout, false);
            helper.attach(position, rootView, parentLayout);
        }
        overlayHelper = helper;

        CropImageView renderingSurface = cropView;
        // When cropView is null this block is skipped and the list setup below still runs.
        if (renderingSurface != null) {
            renderingSurface.setVisibility(View.VISIBLE);
            cropView.setDrawingCacheEnabled(true);
            postWithLifecycle(cropView,
                    new PostLayoutRunnable(6, this));
        }

        layoutManager = new CenterLayoutManager(localeContext, LinearLayoutManager.HORIZONTAL,
                false);
        binding.rvCrop.setLayoutManager(layoutManager);
        cropAdapter = new ImageCropAdapter(localeContext, 0);
        binding.rvCrop.setAdapter(cropAdapter);
        // With no item animator, selection changes redraw items without change animations.
        binding.rvCrop.setItemAnimator(null);

        List<CropRvItem> data = CropRvItem.getImageCropItems(localeContext);
        // The items are copied into a new ArrayList<Object>, so the adapter never holds the list
        // returned by getImageCropItems.
        cropAdapter.setNewData(new java.util.ArrayList<Object>(data));
        // The default selection is index 1, the second item. A saved position replaces it in
        // onViewStateRestored.
        cropAdapter.setSelectedPosition(1);

        cropAdapter.setOnItemClickListener(new CropItemClickListener(this));

        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);

    }

    @Override
    public final boolean interceptsBackPress() {
        return false;
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A fresh start has no bundle, so the default selection from onViewCreated stays.
        if (savedInstanceState == null) {
            return;
        }

        // getInt yields 0 if "position" was never saved.
        int position = savedInstanceState.getInt("position");
        cropAdapter.setSelectedPosition(position);
        // Scrolls so the restored item comes into view, using a new empty RecyclerView.State.
        layoutManager.smoothScrollToPosition(binding.rvCrop, new RecyclerView.State(), position);
    }

    @Override
    public final void removeFragment(Class releaserType) {
        // Runs the same cleanup as onDestroyView before super removes the fragment.
        overlayHelper.detach();
        if (cropView != null) {
            cropView.setImageBitmap(null);
        }
        super.removeFragment(releaserType);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_btn_cancel) {
            // Cancel sends option 0, and apply calls onApplyClicked with 0; any other view id is
            // ignored.
            presenter.onOptionSelected(0);
        } else if (id == R.id.iv_btn_apply) {
            presenter.onApplyClicked(0);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back is turned into option 14, and the method always returns true, unlike
        // interceptsBackPress, which returns false.
        presenter.onOptionSelected(14);
        return true;
    }
}
