/*
 * Hosts the cutout editor: a pager with a background-group page and an outline page, an
 * apply/cancel bar with a bottom tab bar, a seek bar and a resizable scroll panel. Child pages are
 * reused from the child fragment manager by tag when present, then wired to this fragment's scroll
 * panel and top view. Apply and cancel both end in the CutoutEditTool presenter with code 11, and
 * the cancelled flag records which one ran. Update events refresh the presenter's settings and
 * state, which onResume reads to pass unlock details back through applyItemElement.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravonex.pridavio.data.event.UpdateCutoutPropertyEvent;
import com.bravonex.pridavio.data.itembean.cutout.CutoutOutlineItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCutoutEditBinding;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;

import java.util.ArrayList;
import java.util.Iterator;

import lornenor.pictureeditor.photoeditor.R;
import org.greenrobot.eventbus.Subscribe;

public class CutoutEditFragment extends BaseEditFragment<FragmentCutoutEditBinding, OutlineHost, CutoutEditTool> implements
        View.OnClickListener {
    /**
     * Pages are held in pager order: index 0 is background groups and index 1 is outline, matching
     * the texts set for tabs 0 and 1. The list is rebuilt on every onViewCreated.
     */
    public ArrayList<BaseFragment> fragments;
    public double cachedValue;
    /**
     * Set to true by onBackPressed and to false by apply, so once the edit closes it tells which
     * of the two ended it.
     */
    public boolean cancelled;

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment view) {
        return new CutoutEditTool(this);
    }

    @Override
    public final HasRootView createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentCutoutEditBinding.inflate(inflater, container, false);
    }

    @Nullable
    @Override
    public final String getFragmentTag() {
        return "CutoutEditFragment";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The rest is skipped for pro users, while a colour picker is open, when there is no
        // state, or when orderIndex is 0.
        if (BillingHelper.getInstance(localeContext).isPro())
            return;

        if (ClassHelper.isFragmentShown(hostActivity, ColorPickerFragment2.class)
                || ClassHelper.isFragmentShown(hostActivity, ColorPickerFragment.class))
            return;

        CutoutEditTool presenter = this.presenter;
        TransformState2 state = presenter.state;
        if (state == null || state.orderIndex == 0) {
            return;
        }
        // Builds an item from an empty string, takes its unlock type and id from the presenter's
        // state, and hands it to the presenter's view, cast to this class, under code 11.
        ColorRvItem item = new ColorRvItem("");
        item.mUnlockType = state.orderIndex;
        item.mUnlockId = state.extraText;
        ((CutoutEditFragment) presenter.view).applyItemElement(11, item);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both bars keep only their middle control visible. The top bar then leaves the layout
        // entirely, and the cancel button shows a white back icon.
        binding.topView.setControlVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        binding.progressDegree.setControlVisibilities(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        binding.topView.setVisibility(View.GONE);
        binding.applyCancelCantainer.ivBtnCancel.setImageResource(R.drawable.icon_goback);
        binding.applyCancelCantainer.ivBtnCancel.
                setImageTintList(ColorStateList.valueOf(Color.WHITE));

        fragments = new ArrayList<>();
        // After a configuration change the child fragment manager already holds restored pages.
        // Finding them by tag reuses those instances instead of adding duplicates; new pages are
        // made only when none are found.
        CutoutBgGroupFragment cutoutBgGroupFragment = (CutoutBgGroupFragment) getChildFragmentManager().findFragmentByTag(ClassHelper.tagOf("CutoutBgGroupFragment"));
        if (cutoutBgGroupFragment == null) {
            cutoutBgGroupFragment = new CutoutBgGroupFragment();
        }
        // Only on a fresh start, and only for an automatic jump with id 11 that didn't come from
        // the user, is the background page's group preselected from the jump target.
        if (savedInstanceState == null) {
            CutoutEditTool presenter = this.presenter;
            if (!TextUtils.isEmpty(presenter.mAutoJump)
                    && presenter.mAutoJumpId == 11
                    && !presenter.mFromUser) {
                cutoutBgGroupFragment.selectedGroupId = this.presenter.mAutoJump;
            }
        }
        // Callbacks and tags are set on every creation, whether the page was restored or new,
        // because they point at this fragment instance.
        cutoutBgGroupFragment.gradientStyle = new MultiTypeHolder2(16, this);
        cutoutBgGroupFragment.toolsController = this;
        cutoutBgGroupFragment.tag = "CutoutBgGroupFragment";

        CutoutOutlineFragment cutoutOutlineFragment = (CutoutOutlineFragment) getChildFragmentManager().findFragmentByTag(ClassHelper.tagOf("CutoutOutlineFragment"));
        if (cutoutOutlineFragment == null) {
            cutoutOutlineFragment = new CutoutOutlineFragment();
        }
        cutoutOutlineFragment.tag = "CutoutOutlineFragment";

        fragments.add(cutoutBgGroupFragment);
        fragments.add(cutoutOutlineFragment);

        cutoutBgGroupFragment.scrollView = binding.scrollView;
        cutoutBgGroupFragment.editTopView = binding.topView;
        cutoutOutlineFragment.scrollLayout = binding.scrollView;
        cutoutOutlineFragment.editTopView = binding.topView;

        binding.fceViewpager.setAdapter(new GalleryPagerAdapter(this, fragments));
        // User swipes are off, so the pager moves only when code sets its page.
        binding.fceViewpager.setUserInputEnabled(false);

        binding.applyCancelCantainer.bottomTab.setVisibility(View.VISIBLE);
        DefaultBottomTablView defaultBottomTablView = binding.applyCancelCantainer.bottomTab;
        defaultBottomTablView.selectTab(2);
        defaultBottomTablView.setTabText(0, localeContext.getResources().getString(R.string.bottom_navigation_edit_background));
        defaultBottomTablView.setTabText(1, localeContext.getResources().getString(R.string.outline));

        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.applyCancelCantainer.bottomTab.setOnTabSelectedChangeListener(new StorageConfigManager(this));

        touchControlView.setTouchType(1);
        touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 1));
        touchControlView.setCheckTouchPositionListener(new DelegatingCallback(24, this));

        // The panel's resize listener gets a starting height of 98 dp and a maximum from
        // computeScrollHeight, both taken once here.
        float scrollBaseTranslation = DensityUtils.dpToPx(localeContext, 98);
        float scrollMaxHeight = computeScrollHeight();
        PanelResizeListener resizeListener = new PanelResizeListener();
        resizeListener.owner = this;
        resizeListener.initialHeight = scrollBaseTranslation;
        resizeListener.maxHeight = scrollMaxHeight;
        binding.scrollView.setScrollLayoutListener(resizeListener);

        binding.progressDegree.setSeekBarValue(0, 100, 0);
        binding.progressDegree.setOnClickAndProgressChangeListener(new ActionDispatcher(15, this));
    }

    /**
     * Adds the item-height dimen and two 48 button dimens to the panel's current dy (0 when there
     * is no panel), then truncates. With 134, 48 and 48 px and dy 10.6 it returns 240.
     */
    public final int computeScrollHeight() {
        float itemHeight = localeContext.getResources().getDimension(R.dimen.edit_fragment_rvItem_height_134);
        float panelHeight = itemHeight + localeContext.getResources().getDimension(R.dimen.default_btn_size_48);
        float scrollHeight = panelHeight + localeContext.getResources().getDimension(R.dimen.default_btn_size_48);
        float dy = binding.scrollView == null ? 0f : binding.scrollView.getDy();
        return (int) (scrollHeight + dy);
    }

    /**
     * The background's tool bar back to its start (the background page's delete button,
     * ClickDispatcher 5): the gradient angle bar returns to 0 and goes, as there is no gradient
     * left to turn.
     */
    public final void reset() {
        // Before the view exists, or after it is gone, the binding is null and nothing is reset,
        // cachedValue included.
        if (binding == null) {
            return;
        }
        binding.progressDegree.setSeekBarProgress(0, 0);
        binding.progressDegree.setVisibility(View.GONE);
        this.cachedValue = 0;
    }

    public final boolean isTouchEnabled() {
        return false;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_btn_apply) {
            // While an unlock view is showing, apply only plays the bounce animation and nothing
            // is captured.
            if (hostActivity.isUnlockShowing()) {
                hostActivity.playBounceAnimation();
                return;
            }
            this.cancelled = false;
            this.presenter.captureResult(11);
            // Each pending label on ShareEventLog is logged only when set; a null or empty label
            // sends nothing.
            String outlineAction = ShareEventLog.pendingLabel;
            if (!TextUtils.isEmpty(outlineAction)) {
                Analytics.logEvent(localeContext, "CutOutSave", outlineAction);
            }
            String bgAction = ShareEventLog.pendingEvent;
            if (!TextUtils.isEmpty(bgAction)) {
                Analytics.logEvent(localeContext, "CutOutBGSave", bgAction);
            }

            // The inner loop skips pages that aren't outline pages and returns once the list runs
            // out. An outline page with no adapter, or with a null selected item, is passed over.
            // An event is logged only when the page presenter's current style has a nonzero
            // cspFirst.
            Iterator<BaseFragment> iterator = this.fragments.iterator();
            while (true) {
                BaseFragment fragment;
                do {
                    if (!iterator.hasNext())
                        return;
                    fragment = iterator.next();
                } while (!(fragment instanceof CutoutOutlineFragment));

                CutoutOutlineFragment outlineFragment = (CutoutOutlineFragment) fragment;
                if (outlineFragment.outlineAdapter == null) {
                    continue;
                }

                ColorPoint currentStyle = outlineFragment.presenter.currentStyle;
                if (currentStyle != null && currentStyle.cspFirst != 0) {
                    CutoutOutlineItem elementSelected = (CutoutOutlineItem) outlineFragment.outlineAdapter.getItem(outlineFragment.outlineAdapter.getSelectedPosition());
                    if (elementSelected == null) {
                        continue;
                    }

                    Analytics.logEvent(outlineFragment.localeContext, "CutOutLineSave", elementSelected.getAnalyticsAction());
                }
            }

        } else if (id == R.id.iv_btn_cancel) {
            // Cancel runs onBackPressed, so it ends the edit the same way a back press does.
            onBackPressed();
        }
    }

    @Subscribe
    public void onEvent(UpdateCutoutPropertyEvent event) {
        super.onEvent(event);
        CutoutEditTool presenter = (this.presenter);
        // settings must be replaced first, because state is read from the new settings' transform;
        // onResume reads this state later.
        presenter.settings = presenter.dataHolder.stickerStyle;
        presenter.state = presenter.settings.getTransform();
    }

    @Override
    public final boolean onBackPressed() {
        // The unlock view is cleared before the presenter cancels under code 11. Returning true
        // marks the back press as handled.
        hostActivity.clearUnlockView();
        this.cancelled = true;
        presenter.onCancel(11);
        return true;
    }
}
