package unnamed;
import java.util.List;
import com.bravonex.pridavio.data.itembean.PipBlendBean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentPipBlendBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.pip.PipBlendAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

/**
 * Blend mode of a picture-in-picture item (pip tool 20): a horizontal list of blend modes
 * (PipBlendBean); a tap sets the item's blend type (TaskDispatcher 13), apply and cancel go through
 * ClickDispatcher5. PipBlendPresenter fills the list and selects the item's current mode.
 */
public class PipBlendFragment extends BaseEditFragment<FragmentPipBlendBinding, PipBlendView, PipBlendPresenter> implements PipBlendView {
    public PipBlendAdapter blendAdapter;
    public CenterLayoutManager layoutManager;

    @Override
    public final PresenterView createPresenter(BaseMvpFragment fragment) {
        return new PipBlendPresenter(this);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentPipBlendBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final String getFragmentTag() {
        return "PipBlendFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentPipBlendBinding binding = this.binding;
        this.layoutManager = new CenterLayoutManager(this.localeContext, 0, false);
        binding.recyclerBlend.setLayoutManager(this.layoutManager);
        this.blendAdapter = new PipBlendAdapter(this.localeContext);
        binding.recyclerBlend.setAdapter(this.blendAdapter);
        this.blendAdapter.setOnItemClickListener(new TaskDispatcher(13, this));
        binding.layoutApplyCancel.ivBtnApply.setOnClickListener(new ClickDispatcher5(this, 0));
        binding.layoutApplyCancel.ivBtnCancel.setOnClickListener(new ClickDispatcher5(this, 1));
    }

    /** Back cancels the blend change. */
    @Override
    public final boolean onBackPressed() {
        this.presenter.onCancel(20);
        return true;
    }

    /**
     * Selects and centres the listed blend whose type is the edited picture's.
     */
    public final void refresh() {
        EditableSticker item = this.presenter.currentItem;
        if (item == null || this.blendAdapter == null) {
            return;
        }
        List data = this.blendAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((PipBlendBean) data.get(i)).getBlendType() == item.filterType) {
                this.blendAdapter.setSelectedPosition(i);
                ViewUtils.scrollToCenter(this.layoutManager, i, this.binding.recyclerBlend);
                return;
            }
        }
    }
}
