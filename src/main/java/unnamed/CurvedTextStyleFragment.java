/*
 * Builds the curved-text settings panel from two seek bars, each running from -100 to 100 with
 * zero at the centre; the first mirrors an item's mCurveRadius and the second its mCurveOffset.
 * onViewCreated configures both bars, attaches a change listener built with this fragment to each,
 * shows a fresh CurvedTextItem and then has the TextFontController presenter commit the current
 * text. setSelectedItem later pushes an item's values back into the bars, and onResume repeats
 * that for the presenter's current item.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentCurvedStyleBinding;

public class CurvedTextStyleFragment extends BaseTextEditFragment<FragmentCurvedStyleBinding> {
    @Override
    public final BasePresenter createPresenter(BaseMvpFragment presenterArgs) {
        // The argument only goes through a cast, so a non-BaseTextEditFragment fails with
        // ClassCastException; the presenter returned is always a new TextFontController bound to
        // this fragment.
        BaseTextEditFragment source = (BaseTextEditFragment) presenterArgs;
        return new TextFontController(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped until the view exists, because setSelectedItem writes straight into the bound
        // seek bars.
        if (isViewReady()) {
            setSelectedItem(this.presenter.getCurrentItem());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_padding);
        this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_margin);
        ((FragmentCurvedStyleBinding) this.binding).progressCurved.setNeedShowShadow(false);
        this.binding.progressCurved.setRange(-100, 100);
        ((FragmentCurvedStyleBinding) this.binding).progressCurved.setZeroProgressInCenter(true);
        ((FragmentCurvedStyleBinding) this.binding).progressCurved.setAttachValue(0);
        ((FragmentCurvedStyleBinding) this.binding).progressCurved.setProgressBackgroundColorRes(lornenor.pictureeditor.photoeditor.R.color.translucent_white);
        ((FragmentCurvedStyleBinding) this.binding).sbSecond.setNeedShowShadow(false);
        ((FragmentCurvedStyleBinding) this.binding).sbSecond.setCanUse(false);
        this.binding.sbSecond.setRange(-100, 100);
        ((FragmentCurvedStyleBinding) this.binding).sbSecond.setZeroProgressInCenter(true);
        ((FragmentCurvedStyleBinding) this.binding).sbSecond.setAttachValue(0);
        ((FragmentCurvedStyleBinding) this.binding).sbSecond.setProgressBackgroundColorRes(lornenor.pictureeditor.photoeditor.R.color.translucent_white);
        ((FragmentCurvedStyleBinding) this.binding).tvFirst.setLines(2);
        ((FragmentCurvedStyleBinding) this.binding).tvSecond.setLines(2);
        ViewUtils.setVisibility(0, ((FragmentCurvedStyleBinding) this.binding).sbSecond);
        ViewUtils.setVisibility(0, ((FragmentCurvedStyleBinding) this.binding).tvSecond);
        ViewUtils.disableClipping(((FragmentCurvedStyleBinding) this.binding).tvFirst);
        ViewUtils.disableClipping(((FragmentCurvedStyleBinding) this.binding).tvSecond);
        ((FragmentCurvedStyleBinding) this.binding).progressCurved.setOnSeekBarChangeListener(new DispatchingListener(12, this));
        ((FragmentCurvedStyleBinding) this.binding).sbSecond.setOnSeekBarChangeListener(new DelegatingHolder2(18, this));
        // The bars are first filled from a newly built CurvedTextItem, and only then is the
        // presenter told to commit the current text.
        setSelectedItem(new CurvedTextItem(this.localeContext));
        ((TextFontController) this.presenter).commitCurrentText();
    }

    @Override
    public final String getFragmentTag() {
        return "TextCurvedStyleFragment";
    }

    @Override
    public final FragmentCurvedStyleBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentCurvedStyleBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final long getDefaultId() {
        return 64L;
    }

    @Override
    public final void setSelectedItem(CurvedTextItem curvedTextItem) {
        // updateItemVisibility is called on every call, including a null item; the bars are
        // written only when it returns true and the item is non-null.
        if (updateItemVisibility(((FragmentCurvedStyleBinding) this.binding).viewBlock, curvedTextItem) && curvedTextItem != null) {
            // A bar the user is pressing keeps its position, so an update arriving mid-drag does
            // not move the thumb out from under the finger.
            if (!((FragmentCurvedStyleBinding) this.binding).progressCurved.isPressed()) {
                ((FragmentCurvedStyleBinding) this.binding).progressCurved.setProgress(curvedTextItem.mCurveRadius);
            }
            if (!((FragmentCurvedStyleBinding) this.binding).sbSecond.isPressed()) {
                ((FragmentCurvedStyleBinding) this.binding).sbSecond.setProgress(curvedTextItem.mCurveOffset);
            }
        }
    }
}
