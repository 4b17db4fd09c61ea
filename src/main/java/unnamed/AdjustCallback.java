package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The adjust screen's listeners; AdjustFragment hands one to each of: the adjust list (an item
 * tap), the ground tabs (a touch on whole image 0, front 1 or back 2) and the fragment manager (the
 * paths the flash screen posts under the "FlashFragment" key).
 */
public final class AdjustCallback implements OnItemClickListener, ContralListener, FragmentResultListener {
    public final AdjustFragment fragment;

    public AdjustCallback(AdjustFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * HSL (type 18) and curve (15) open their own screens with the current ground type and page
     * type, as the flash screen gets them. Flash (20) opens the flash screen until a flash result is
     * applied; then it, like every other item, is selected and its values go to the seek bars.
     * Disabled items (auto before it is unlocked) and taps while the animator is busy do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AdjustFragment fragment = this.fragment;
        AdjustRvItem item = (AdjustRvItem) adapter.getItem(position);
        if (item == null || !item.mEnable || Animator2.getInstance().isBusy()) {
            return;
        }
        ImageAdjustPresenter presenter = fragment.presenter;
        if (item.mAdjustType == 18 || item.mAdjustType == 15) {
            Bundle bundle = new Bundle();
            bundle.putInt("Key.Ground.Type", presenter.groundType);
            bundle.putInt("page_type", fragment.pageType);
            // Added over the adjust panel (not in its place): their apply and cancel remove them,
            // and the panel's own apply makes the history step.
            fragment.hostActivity.openFragmentWithAnim(item.mAdjustType == 18 ? HslAdjustFragment.class : CurveFragment.class, bundle,
                    R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10);
            return;
        }
        if (item.mAdjustType == 20) {
            StringPair flashParam = presenter.getFirstParam();
            if (flashParam == null || TextUtils.isEmpty(flashParam.title)) {
                fragment.openFlashFragment(false);
                return;
            }
        }
        fragment.adapter.setSelectedPosition(position);
        fragment.binding.rvAdjust.smoothScrollToPosition(position);
        fragment.bindAdjustValues(presenter.getFirstSetting(), true);
        fragment.updateTopViewVisibility();
    }

    /**
     * Switches the edited layer to the touched ground tab and lists that layer's values; front and
     * back need the subject mask, so one is made when missing and the seek bars wait for it
     * (ImageAdjustPresenter.setMaskBitmap enables them again). The touch is never consumed, so the
     * tab itself is selected.
     */
    @Override
    public boolean onActionClick(int position) {
        AdjustFragment fragment = this.fragment;
        ImageAdjustPresenter presenter = fragment.presenter;
        if (position == presenter.groundType) {
            return false;
        }
        presenter.groundType = position;
        // refreshAdjustList must run before buildItems, which reads the first setting.
        presenter.refreshAdjustList();
        presenter.buildItems();
        if (position != 0 && presenter.tryCreateMaskBitmap()) {
            fragment.setProgressCanUse(false);
        }
        fragment.bindAdjustValues(presenter.getFirstSetting(), false);
        fragment.updateTopViewVisibility();
        return false;
    }

    /**
     * The flash screen's result: its image path and source path go to the first item's extra
     * property (a non-empty title marks flash as applied, see ImageAdjustPresenter.buildItems), then
     * the flash item is selected with its default strength and the picture redrawn.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        AdjustFragment fragment = this.fragment;
        ImageAdjustPresenter presenter = fragment.presenter;
        String resultPath = result.getString("FlashFragmentResultPath");
        StringPair flashParam = presenter.getFirstParam();
        if (TextUtils.isEmpty(resultPath) || flashParam == null || fragment.adapter == null) {
            return;
        }
        flashParam.title = resultPath;
        flashParam.subtitle = result.getString("FlashFragmentResultSrcPath", "");
        List data = fragment.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((AdjustRvItem) data.get(i)).mAdjustType == 20) {
                fragment.adapter.setSelectedPosition(i);
                break;
            }
        }
        fragment.bindAdjustValues(presenter.getFirstSetting(), true);
        fragment.setItemChanged(20, true);
        fragment.updateTopViewVisibility();
        fragment.requestRender();
    }
}
