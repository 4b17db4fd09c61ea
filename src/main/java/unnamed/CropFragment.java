/*
 * Runs the crop panel of the editor: a horizontal list of crop items, three straighten buttons, a
 * ruler, and apply, cancel, flip and rotate controls, with the editing itself done by a presenter
 * that createPresenter picks from the primary item's scene mode. onViewCreated attaches a crop
 * overlay layout into the control root just after touchControlView, fills the list, and registers
 * this fragment as the listener for clicks and ruler changes. straightenType and
 * selectedSkewButton together track the active straighten mode, and ruler values go to the
 * presenter under that mode and are echoed on the button. The list selection and the mode survive
 * recreation through the instance-state bundle, and the overlay and image bitmap are released on
 * teardown.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.CheckPropertyProEvent;
import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.databinding.LayoutFragmentCropBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageCropAdapter;
import com.bravonex.pridavio.widget.crop.CropImageView;
import com.bravonex.pridavio.widget.crop.CropRotateButton;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

public class CropFragment
        extends BaseEditFragment<LayoutFragmentCropBinding, OutlineHost, AbstractEditPresenter>
        implements ValueListener, View.OnClickListener, OnRulerValueChangeListener {
    /**
     * Created and attached in onViewCreated, then detached in removeFragment and again in
     * onDestroy.
     */
    public CropOverlayManager cropOverlay;
    public CropRotateButton selectedSkewButton;
    /**
     * Created in onViewCreated. Its selected position is saved as "position" and restored in
     * onViewStateRestored, so it must exist before onSaveInstanceState runs.
     */
    public ImageCropAdapter cropAdapter;
    public CenterLayoutManager layoutManager;
    public CropImageView cropImageView;
    /**
     * -1 means no mode is active and makes onValueChange ignore the ruler; 0, 1 and 2 pair with
     * the crbStraghtenRotate, crbStraghtenSkewx and crbStraghtenSkewy buttons.
     */
    public int straightenType = -1;

    public final boolean isAnimated() {
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle data) {
        super.onSaveInstanceState(data);
        data.putInt("position", this.cropAdapter.getSelectedPosition());
        data.putInt("mCurrentStraightenType", straightenType);
    }

    @Override
    public final void onViewStateRestored(Bundle data) {
        super.onViewStateRestored(data);
        // A null bundle means there is no saved state, so the defaults set in onViewCreated stay.
        if (data == null) {
            return;
        }
        int position = data.getInt("position");
        straightenType = data.getInt("mCurrentStraightenType");
        // Only the selectedSkewButton reference is rebound here, not the buttons' highlight or the
        // presenter mode; a stored -1 matches no case and leaves the reference unchanged.
        switch(straightenType) {
            case 0: {
                selectedSkewButton = binding.layoutSkewContainer.crbStraghtenRotate;
                break;
            }
            case 1: {
                selectedSkewButton = binding.layoutSkewContainer.crbStraghtenSkewx;
                break;
            }
            case 2: {
                selectedSkewButton = binding.layoutSkewContainer.crbStraghtenSkewy;
                break;
            }
        }
        // This runs after onViewCreated, so the saved index replaces the default selection of 1
        // and is scrolled to the center of rvCrop.
        this.cropAdapter.setSelectedPosition(position);
        this.layoutManager.smoothScrollToPositionInCenter(binding.rvCrop, position);
    }

    /**
     * Scene mode picks ImageCropPresenter, otherwise ImageCropPresenter2. Each gets a
     * ViewCallbackDispatcher built around itself, with 7 or 5 as the second argument, stored in a
     * differently named field. The primary item is cast to ContainerItem, so any other type there
     * throws ClassCastException.
     */
    @Override
    public final PresenterView createPresenter(BaseMvpFragment fragment) {
        ValueListener owner = (ValueListener) fragment;
        PresenterView presenter;
        if (((ContainerItem) ServiceState.getInstance(localeContext).primary).isSceneMode()) {
            ImageCropPresenter imageCropPresenter = new ImageCropPresenter(this);
            imageCropPresenter.eventListener = new ViewCallbackDispatcher(imageCropPresenter, 7);
            presenter = imageCropPresenter;
        } else {
            ImageCropPresenter2 imageCropPresenter2 = new ImageCropPresenter2(this);
            imageCropPresenter2.eventSubscriber = new ViewCallbackDispatcher(imageCropPresenter2, 5);
            presenter = imageCropPresenter2;
        }
        return presenter;
    }

    @Override
    public final String getFragmentTag() {
        return "CropFragment";
    }

    @Override
    public final void removeFragment(Class targetFragment) {
        CropOverlayManager cropOverlayManager = this.cropOverlay;
        if (cropOverlayManager != null) {
            cropOverlayManager.detach();
        }
        CropImageView cropImageView = this.cropImageView;
        if (cropImageView != null) {
            cropImageView.setImageBitmap(null);
        }
        // A CheckPropertyProEvent is posted on the default EventBus only when the presenter
        // reports locked content and the host holds a CollageLayoutFragment, and this happens
        // before super.removeFragment runs.
        if (((AbstractEditPresenter) ((ExpandCallback) presenter)).isLocked()
                && ClassHelper.hasFragment(host, CollageLayoutFragment.class)) {
            EventBus.getDefault().post(new CheckPropertyProEvent());
        }
        super.removeFragment(targetFragment);
    }

    @Override
    public final void onDestroyView() {
        CropImageView cropImageView = this.cropImageView;
        if (cropImageView != null) {
            // Cancels the queued hideRunnable and any running reset animation before the bitmap is
            // cleared, so neither fires on a view that is being torn down.
            cropImageView.removeCallbacks(cropImageView.hideRunnable);

            ValueAnimator valueAnimator = cropImageView.resetAnimator;
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
            this.cropImageView.setImageBitmap(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Repeats the removeFragment cleanup, so the overlay and bitmap are released even when the
        // fragment is destroyed without leaving through removeFragment.
        CropOverlayManager cropOverlayManager = this.cropOverlay;
        if (cropOverlayManager != null) {
            cropOverlayManager.detach();
        }
        ImageView imageView = this.cropImageView;
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
    }

    @Override
    public final int getContentHeight() {
        // getDimension gives pixels as a float and the cast truncates it, so 312.75 becomes 312.
        return (int) localeContext.getResources().getDimension(R.dimen.second_fragment_height);
    }

    public final int getFragmentId() {
        return 170;
    }

    @Override
    public final void onClick(View view) {
        // Each branch calls into the presenter or the straighten logic, then logs an Analytics
        // event with a CropClick or CropSave label.
        int id = view.getId();
        if (id == R.id.iv_btn_cancel) {
            presenter.onCancel(EditorConstants.NONE);
            Analytics.logEvent(localeContext, "CropClick", "Cancel");
            return;
        }
        if (id == R.id.iv_btn_apply) {
            // ViewUtils.setVisibility is passed 4, the value of View.INVISIBLE, so the crop image
            // is hidden before the presenter's onProgressChanged is called for the save.
            ViewUtils.setVisibility(4, cropImageView);
            presenter.onProgressChanged(EditorConstants.NONE);
            Analytics.logEvent(localeContext, "CropSave", "save");
            return;
        }
        if (id == R.id.iv_flip_horizontal) {
            ((ExpandCallback) presenter).reset();
            Analytics.logEvent(localeContext, "CropClick", "Mirror");
            return;
        }
        if (id == R.id.iv_rotate_left) {
            ((ExpandCallback) presenter).hasPendingChanges();
            cropImageView.portrait ^= true;
            Analytics.logEvent(localeContext, "CropClick", "Rotate90");
            return;
        }
        // The three straighten buttons select modes 2, 1 and 0 and are logged as YFlip, XFlip and
        // RotateFlip.
        if (id == R.id.crb_straghten_skewy) {
            selectStraightenType(2);
            Analytics.logEvent(localeContext, "CropClick", "YFlip");
            return;
        }
        if (id == R.id.crb_straghten_skewx) {
            selectStraightenType(1);
            Analytics.logEvent(localeContext, "CropClick", "XFlip");
            return;
        }
        if (id == R.id.crb_straghten_rotate) {
            selectStraightenType(0);
            Analytics.logEvent(localeContext, "CropClick", "RotateFlip");
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LayoutFragmentCropBinding.inflate(inflater, parent, false);
    }

    /**
     * Handled like the cancel button but without an analytics event; returning true consumes the
     * press.
     */
    @Override
    public final boolean onBackPressed() {
        presenter.onCancel(EditorConstants.NONE);
        return true;
    }

    /**
     * A tap on the active mode resets it: the presenter progress for that mode, the button's shown
     * value and the ruler all go to 0, and straightenType is kept. A tap on another mode makes it
     * current, highlights only its button and passes it to the presenter's setMode. For example,
     * with mode 1 active, tapping skew-y switches to mode 2, while tapping skew-x again zeroes
     * mode 1.
     */
    public final void selectStraightenType(int type) {
        // The ruler's scroller is stopped first, so any fling in progress ends before the mode is
        // reset or switched.
        binding.rulerview.scroller.forceFinished(true);
        if (straightenType == type) {
            ((ExpandCallback) presenter).setProgress(0.0f, straightenType);
            CropRotateButton cropRotateButton = selectedSkewButton;
            if (cropRotateButton != null) {
                cropRotateButton.setCurrentValue(0);
            }
            binding.rulerview.setValue(0.0f);
            return;
        }
        straightenType = type;
        // A type outside 0 to 2 still becomes straightenType and reaches setMode, but it changes
        // no button.
        switch(type) {
            case 0: {
                selectedSkewButton = binding.layoutSkewContainer.crbStraghtenRotate;
                binding.layoutSkewContainer.crbStraghtenSkewy.setSelected(false);
                binding.layoutSkewContainer.crbStraghtenRotate.setSelected(true);
                binding.layoutSkewContainer.crbStraghtenSkewx.setSelected(false);
                break;
            }
            case 1: {
                selectedSkewButton = binding.layoutSkewContainer.crbStraghtenSkewx;
                binding.layoutSkewContainer.crbStraghtenSkewy.setSelected(false);
                binding.layoutSkewContainer.crbStraghtenRotate.setSelected(false);
                binding.layoutSkewContainer.crbStraghtenSkewx.setSelected(true);
                break;
            }
            case 2: {
                selectedSkewButton = binding.layoutSkewContainer.crbStraghtenSkewy;
                binding.layoutSkewContainer.crbStraghtenSkewy.setSelected(true);
                binding.layoutSkewContainer.crbStraghtenSkewx.setSelected(false);
                binding.layoutSkewContainer.crbStraghtenRotate.setSelected(false);
                break;
            }
        }
        ((ExpandCallback) presenter).setMode(type);
    }

    @Override
    public final void onValueChange(float value) {
        // The ruler drives the active straighten mode; while none is chosen (-1) it changes
        // nothing.
        if (straightenType == -1) {
            return;
        }
        ((ExpandCallback) presenter).setProgress(value, straightenType);
        // The button shows the value truncated toward zero, so 12.7 shows 12 and -3.9 shows -3.
        if (selectedSkewButton != null) {
            selectedSkewButton.setCurrentValue((int) value);
        }
    }

    public final void setRulerValues(float value, float min, float max) {
        binding.rulerview.setValues(value, min, max, 1.0f);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background drawable depends on whether the presenter has a valid item.
        binding.bgView.setBackgroundResource(((AbstractEditPresenter) ((ExpandCallback) presenter)).hasValidItem() ? R.drawable.bg_editfragment_crop : R.drawable.bg_editfragment_black);
        CropOverlayManager cropOverlayManager = new CropOverlayManager(new TaskDispatcher2(9, this));
        ConstraintLayout constraintLayout = (ConstraintLayout) controlRootView;
        // The overlay is inserted right after touchControlView in the root's child order; if that
        // view is not a child, indexOfChild gives -1 and the index becomes 0. The holder and
        // container check attaches the layout only while the manager holds neither.
        int index = constraintLayout.indexOfChild(touchControlView) + 1;
        if (cropOverlayManager.holder == null && cropOverlayManager.container == null) {
            cropOverlayManager.attach(index, LayoutInflater.from(constraintLayout.getContext()).inflate(R.layout.crop_image_layout, constraintLayout, false), constraintLayout);
        }
        cropOverlay = cropOverlayManager;
        if (this.cropImageView != null) {
            // Locked or fully locked content disables touch on the crop view before it is shown.
            if (((AbstractEditPresenter) ((ExpandCallback) presenter)).isLocked() || ((AbstractEditPresenter) ((ExpandCallback) presenter)).isAllLocked()) {
                setTouchEnabled(false);
            }
            // CropFragmentRunnable is posted to run later on the view's message queue rather than
            // inside onViewCreated.
            cropImageView.post(new CropFragmentRunnable(this, 0));
            cropImageView.setVisibility(View.VISIBLE);
            cropImageView.setDrawingCacheEnabled(true);
        }
        DefaultBottomTablView layoutTabView = binding.applyCancelCantainer.bottomTab;
        layoutTabView.updateTabVisibility(1);
        layoutTabView.hideIndicator();
        layoutTabView.setTabText(0, localeContext.getString(R.string.bottom_navigation_edit_crop));
        binding.rvCrop.setLayoutManager(this.layoutManager = new CenterLayoutManager(localeContext, 0, false));
        binding.rvCrop.setAdapter(this.cropAdapter = new ImageCropAdapter(localeContext, 0));
        binding.rvCrop.setItemAnimator(null);
        this.cropAdapter.setNewData(new ArrayList<Object>(CropRvItem.getImageCropItems(localeContext)));
        // Item 1 is the default selection; onViewStateRestored runs afterwards and replaces it
        // when saved state exists.
        cropAdapter.setSelectedPosition(1);
        cropAdapter.setOnItemClickListener(new CropItemClickListener(this));
        // Rotate-left starts disabled, although its click listener is registered below.
        binding.ivRotateLeft.setEnabled(false);
        binding.rulerview.setOnValueChangeListener(this);
        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.ivFlipHorizontal.setOnClickListener(this);
        binding.ivRotateLeft.setOnClickListener(this);
        binding.layoutSkewContainer.crbStraghtenSkewx.setOnClickListener(this);
        binding.layoutSkewContainer.crbStraghtenSkewy.setOnClickListener(this);
        binding.layoutSkewContainer.crbStraghtenRotate.setOnClickListener(this);
    }

    /**
     * Shows all three mode values on their buttons at once, each truncated to int, without
     * touching the presenter or the ruler; the argument order is x, y, then rotation.
     */
    public final void setSkewValues(float xSkewValue, float ySkewValue, float rotationValue) {
        binding.layoutSkewContainer.crbStraghtenSkewx.setCurrentValue((int) xSkewValue);
        binding.layoutSkewContainer.crbStraghtenSkewy.setCurrentValue((int) ySkewValue);
        binding.layoutSkewContainer.crbStraghtenRotate.setCurrentValue((int) rotationValue);
    }

    public final void setTouchEnabled(boolean enabled) {
        CropImageView cropImageView2 = this.cropImageView;
        if (cropImageView2 != null) {
            cropImageView2.setTouchAble(enabled);
        }
    }
}
