/*
 * A fragment for an editing bottom panel with two tabs, "basic" and "tag", backed by a pager.
 * onViewCreated registers on the event bus, switches the shared touch control view into item-bound
 * mode and wires the apply, cancel and tab controls. removeFragment reverses those steps. The
 * pager adapter is only built when a non-closing AnimaFinishEvent arrives. Cancelling and applying
 * go through the presenter with code 6. onFragmentExit makes the primary item visible again before
 * it removes the fragment.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.AnimaFinishEvent;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentTextBinding;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import java.util.HashMap;

public class TextFragment extends BaseEditFragment<FragmentTextBinding, OutlineHost, TextPresenter> implements View.OnClickListener, FragmentExitListener {
    /**
     * Keyed by pager position 0 and 1. It is refilled from the child fragments tagged "f0" and
     * "f1" when the view is recreated from saved state.
     */
    public final HashMap fragmentMap = new HashMap();
    /**
     * Stays null until the first non-closing AnimaFinishEvent.
     */
    public StickerPagerAdapter pagerAdapter;

    @Override
    public final boolean onFragmentExit(String str) {
        touchControlView.setPinkBoundItemType(1);
        // The cast requires the presenter's primary item to be a ContainerItem, otherwise it
        // throws ClassCastException.
        ContainerItem layer = (ContainerItem) presenter.serviceState.primary;
        layer.mVisible = true;
        refresh();
        ((TextPresenter) presenter).syncTextItem();
        // A fragment transaction after state is saved would throw, so removal is deferred until
        // the fragment resumes. Both paths report the exit as handled.
        if (host.getSupportFragmentManager().isStateSaved()) {
            runWhenResumed(() -> AppUtils3.removeFragmentByClass(host, getClass()));
            return true;
        } else {
            AppUtils3.removeFragmentByClass(host, getClass());
            return true;
        }
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment presenterArgs) {
        TextPresenter textPresenter = new TextPresenter(this);
        // The default text comes from string resources when the presenter is created.
        textPresenter.defaultText = textPresenter.context.getResources().getString(R.string.default_textstring);
        return textPresenter;
    }

    @Override
    public final int getBottomHeight() {
        return (int) localeContext.getResources().getDimension(R.dimen.second_fragment_height);
    }

    @Override
    public final int getContentHeight() {
        // The base height is the sum of the content height dimension, the 48 button dimension and
        // 12dp. At density 3 with a 200px content dimension, that is 200 + 144 + 36 = 380px.
        float y = localeContext.getResources().getDimension(R.dimen.second_content_height) + (localeContext.getResources().getDimension(R.dimen.default_btn_size_48)) + DensityUtils.dpToPx(localeContext, 12.0f);
        ScrollConstraintLayout scrollView = ((FragmentTextBinding) binding).scrollView;
        // The current scroll offset is added. A missing scroll view counts as 0.
        float offsetY = scrollView == null ? 0.0f : scrollView.getDy();
        return (int) (y + offsetY);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppEventBus.register(this);
        // Only on recreation; a fresh start leaves the map empty.
        if (bundle != null) {
            Fragment firstFragment = getChildFragmentManager().findFragmentByTag("f0");
            HashMap map = this.fragmentMap;
            int i = 0;
            map.put(Integer.valueOf(i), firstFragment);
            Fragment secondFragment = getChildFragmentManager().findFragmentByTag("f1");
            map.put(1, secondFragment);
        }
        String tagText = StringUtils.toTitleCase(localeContext.getResources().getString(R.string.tag));
        String basicText = StringUtils.toTitleCase(localeContext.getResources().getString(R.string.basic));
        DefaultBottomTablView defaultBottomTablView = ((FragmentTextBinding) binding).applyCancelCantainer.bottomTab;
        defaultBottomTablView.updateTabVisibility(2);
        // Tab 0 is basic and tab 1 is tag. Titles are title-cased from the locale context.
        defaultBottomTablView.setTabText(0, basicText);
        defaultBottomTablView.setTabText(1, tagText);
        // These editor-state changes are undone in removeFragment. Both methods must stay paired, as must
        // the EventBus register and unregister calls.
        touchControlView.setPinkBoundItemType(1);
        touchControlView.setCanHandleContainer(false);
        touchControlView.setShowGuide(true);
        ((TextPresenter) presenter).syncTextItem();
        ((FragmentTextBinding) binding).applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        ((FragmentTextBinding) binding).applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        // Tab taps move the pager without animation. Before the adapter exists this has nothing to
        // page.
        binding.applyCancelCantainer.bottomTab.setOnTabSelectedChangeListener(position -> binding.viewpagerText.setCurrentItem(position, false));
        float contentHeight = (float) getContentHeight();
        // The height is measured once here. The listener keeps this fixed value.
        binding.scrollView.setScrollLayoutListener(new TextScrollListener(this, contentHeight));
        // Resets the shared event log each time the panel opens. It is flushed as "TextSave" on
        // apply.
        ShareEventLog.events.clear();
        ShareEventLog.pendingEvent = "";
    }

    @Override
    public final void removeFragment(Class cls) {
        super.removeFragment(cls);
        requestRender();
        ImageBaseEditActivity activityHolder2 = hostActivity;
        activityHolder2.hideUnlockRemove();
        ((ActivityEditBinding) activityHolder2.binding).unlockRemove.setOnClickListener((View.OnClickListener) null);
        AppEventBus.unregister(this);
        touchControlView.setPinkBoundItemType(0);
        touchControlView.setCanHandleContainer(true);
        touchControlView.setShowGuide(false);
        touchControlView.setSelectedBoundItem(null);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_btn_cancel) {
            // Cancel only reaches the presenter for non-pro users. Back press cancels regardless.
            if (!ProManager.getInstance().isPro()) {
                presenter.onCancel(6);
            }
        } else if (id == R.id.iv_btn_apply) {
            // While the unlock prompt shows, apply only opens a confirm dialog whose action
            // applies with code 6, plus a bounce animation, and returns early.
            if (hostActivity.isUnlockShowing()) {
                showConfirmDialog(localeContext.getString(R.string.bottom_navigation_edit_text), () -> presenter.onProgressChanged(6));
                hostActivity.playBounceAnimation();
                return;
            }
            if (!ProManager.getInstance().isPro()) {
                presenter.onProgressChanged(6);
                ShareEventLog.flush(localeContext, "TextSave");
            }
        }
    }

    @Subscribe
    public void onEvent(AnimaFinishEvent animaFinishEvent) {
        // Closing events leave the pager untouched.
        if (animaFinishEvent.mClose) {
            return;
        }
        // A fresh adapter is built per event. Swiping is disabled so that only the tabs drive
        // paging.
        this.pagerAdapter = new StickerPagerAdapter(this, this);
        ((FragmentTextBinding) binding).viewpagerText.setUserInputEnabled(false);
        ((FragmentTextBinding) binding).viewpagerText.setAdapter(this.pagerAdapter);
        // After 100 ms, the pager jumps to whichever tab is selected at that moment.
        postDelayedWithLifecycle(binding.viewpagerText, 100L, () -> binding.viewpagerText.setCurrentItem(binding.applyCancelCantainer.bottomTab.currentTab, false));
    }

    @Override
    public final String getFragmentTag() {
        return "TextFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentTextBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final boolean onBackPressed() {
        // Always cancels with code 6 and consumes the back press.
        presenter.onCancel(6);
        return true;
    }
}
