package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentPipOutlineContainerBinding;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Outline of a picture-in-picture item (pip tool 18, TaskDispatcher 14): the outline page
 * (CutoutOutlineFragment, page type 1, whose CutoutOutlinePanel edits the selected pip's outline)
 * in layoutFragment, with its width slider in top_view. Apply and cancel go through ClickRouter;
 * OutlineCutoutFragment keeps the outline as it was on opening: apply records a change in the "pip"
 * history, cancel and back put the outline back.
 */
public class PipOutlineFragment extends BaseEditFragment<FragmentPipOutlineContainerBinding, OutlineCutoutView, OutlineCutoutFragment> implements OutlineCutoutView {

    @Override
    public final PresenterView createPresenter(BaseMvpFragment fragment) {
        return new OutlineCutoutFragment(this);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentPipOutlineContainerBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final String getFragmentTag() {
        return "PipOutlineFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentPipOutlineContainerBinding binding = this.binding;
        CutoutOutlineFragment outline = (CutoutOutlineFragment) getChildFragmentManager().findFragmentByTag("CutoutOutlineFragment");
        if (outline == null) {
            outline = new CutoutOutlineFragment();
            Bundle args = new Bundle();
            args.putInt("page_type", 1);
            outline.setArguments(args);
            getChildFragmentManager().beginTransaction().add(R.id.layoutFragment, outline, "CutoutOutlineFragment").commit();
        }
        outline.editTopView = binding.topView;
        binding.layoutApplyCancel.ivBtnApply.setOnClickListener(new ClickRouter(this, 0));
        binding.layoutApplyCancel.ivBtnCancel.setOnClickListener(new ClickRouter(this, 1));
    }

    /** Back puts the outline back as it was on opening. */
    @Override
    public final boolean onBackPressed() {
        this.presenter.onItemSelected(18);
        return true;
    }
}
