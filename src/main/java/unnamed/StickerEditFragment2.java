/*
 * Sticker editing page whose presenter is a StickerEditFragment, with an opacity seek bar limited
 * to 10–100 and cancel and apply buttons both served by ClickDispatcher4. While it is open, the
 * touch view stops handling the container, shows its guide and marks pink bounds for item type 2.
 * Leaving undoes these settings according to the presenter's fromScreen, and selection events turn
 * the seek bar on or off.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.databinding.FragmentStickerEditBinding;

import lornenor.pictureeditor.photoeditor.R;

public class StickerEditFragment2 extends BaseEditFragment<FragmentStickerEditBinding, StickerEditFragment2, StickerEditFragment> {

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment ignored) {
        // Each call builds a new presenter tied to this fragment and sets its tag and mode before
        // returning it.
        StickerEditFragment res = new StickerEditFragment(this);
        res.tag = "StickerEditPresenter ";
        res.mode = ImageLoadUtils.CODE_14;
        return res;
    }

    @Override
    public final int getBottomHeight() {
        // The dimension is read as a float from localeContext's resources and truncated to int.
        return (int) localeContext.getResources().getDimension(R.dimen.second_fragment_height);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Ties the opacity label to its seek bar; onConfigurationChanged repeats this so the text
        // is bound again after a configuration change.
        if (!(binding == null)) {
            ContextWrapper context = localeContext;
            FragmentStickerEditBinding binding = (FragmentStickerEditBinding) this.binding;
            Preferences.bindProgressText(context, binding.tvStickerOpacity, binding.sbStickerAlpha, 0.0f, 15.0f, true);
        }
        // removeFragment restores these two settings only when the presenter's fromScreen is 1.
        touchControlView.setCanHandleContainer(false);
        touchControlView.setShowGuide(true);
        this.binding.applyCancelCantainer.bottomTab.setVisibility(View.GONE);
        ((FragmentStickerEditBinding) this.binding).applyCancelCantainer.ivBtnCancel.setOnClickListener(new ClickDispatcher4(26, StickerEditFragment2.this));
        ((FragmentStickerEditBinding) this.binding).applyCancelCantainer.ivBtnApply.setOnClickListener(new ClickDispatcher4(26, StickerEditFragment2.this));
        ((FragmentStickerEditBinding) this.binding).sbStickerAlpha.setNeedShowShadow(false);
        ((FragmentStickerEditBinding) this.binding).sbStickerAlpha.setRange(10, 100);
        ((FragmentStickerEditBinding) this.binding).sbStickerAlpha.setCanUse(true);
        ((FragmentStickerEditBinding) this.binding).sbStickerAlpha.setProgressBackgroundColorRes(R.color.translucent_white);
        ((FragmentStickerEditBinding) this.binding).sbStickerAlpha.setOnSeekBarChangeListener(new DelegatingHolder2(15, StickerEditFragment2.this));
        // removeFragment resets this to 0 unless fromScreen is 0.
        touchControlView.setPinkBoundItemType(2);
    }

    @Override
    public final String getFragmentTag() {
        return "StickerEditFragment";
    }

    @Override
    public final boolean onBackPressed() {
        ((StickerEditFragment) presenter).confirm();
        // Returning true marks the back press as handled once the presenter's confirm() has run.
        return true;
    }

    public final boolean isEditing() {
        // Any fromScreen other than 0 counts as editing.
        return !(((StickerEditFragment) presenter).fromScreen == 0);
    }

    @Override
    public final void removeFragment(Class nextBinding) {
        super.removeFragment(nextBinding);
        // fromScreen 1 gives container handling back to the touch view and hides the guide.
        if (((StickerEditFragment) this.presenter).fromScreen == 1) {
            touchControlView.setCanHandleContainer(true);
            touchControlView.setShowGuide(false);
        }
        if (((StickerEditFragment) this.presenter).fromScreen == 0) {
            // The sticker panel, hidden while this page was open, shows itself again (StickerFragment.onFragmentExit).
            FragmentExitListener.notifyExit(host, getFragmentTag());
            // For fromScreen 0, returning here leaves the pink bound type and the view as they
            // are; every other value falls through to reset them.
            return;
        }
        touchControlView.setPinkBoundItemType(0);
        refreshView();
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStickerEditBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!(binding == null)) {
            ContextWrapper context = localeContext;
            FragmentStickerEditBinding binding = (FragmentStickerEditBinding) this.binding;
            Preferences.bindProgressText(context, binding.tvStickerOpacity, binding.sbStickerAlpha, 0.0f, 15.0f, true);
        }
    }

    @Subscribe
    public void onEvent(SelectedItemChangedEvent event) {
        // Only type 2 reads a sticker; types 0 and 5 disable the seek bar, and all other types
        // leave it untouched.
        if (event.getType() != 2) {
            if (event.getType() == 0 || event.getType() == 5) {
                ((FragmentStickerEditBinding) this.binding).sbStickerAlpha.setCanUse(false);
            }
            return;
        }
        BitmapHolder stickerItem = this.presenter.getStickerItem();
        // With no sticker item, the seek bar keeps its previous state and progress.
        if (stickerItem != null) {
            ((FragmentStickerEditBinding) this.binding).sbStickerAlpha.setCanUse(true);
            // The sticker's stored alpha becomes the seek bar position, so selecting a sticker
            // shows its own opacity.
            int mAlpha = stickerItem.mAlpha;
            ((FragmentStickerEditBinding) this.binding).sbStickerAlpha.setProgress(mAlpha);
        }
    }
}
