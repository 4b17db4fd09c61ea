/*
 * Hosts the background editing panel: a tab strip, a row of ratio buttons and a pager that the
 * user cannot swipe, holding the blur, colour, gradient and pattern child panels.
 * ImageBackgroundPresenter drives the panel. onViewCreated creates or recovers the child panels
 * before calling super, then wires adapters, listeners and pages, and asks the presenter for ratio
 * items, which come back through setRatioItems and are selected through updateRatio. When the
 * presenter reports a lock, the ratio row is hidden and the zoom tip and touch type are skipped.
 * Apply, cancel and back go through the host activity and the presenter, and apply logs then
 * clears the pending save paths.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.data.itembean.background.BgRatioItem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.databinding.FragmentImageBgCollageBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.BgRatioAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.DefaultTabAdapter;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends BaseEditFragment<FragmentImageBgCollageBinding, BackgroundView, ImageBackgroundPresenter>
        implements BackgroundView, View.OnClickListener {

    /**
     * Each tag is looked up, through ClassHelper.tagOf, in the child fragment manager, and is also
     * stored raw on the panel's fragmentTag.
     */
    private static final String BLUR_FRAGMENT = "ImageBgBlurFragment";
    private static final String NORMAL_FRAGMENT = "ImageBgColorFragment";
    private static final String GRADIENT_FRAGMENT = "ImageBgGradienFragment";
    private static final String PATTERN_FRAGMENT = "ImageBgPatternFragment";

    private static final String TAG = "BackgroundFragment";
    public BlurFragment blurFragment;
    public CollageBgColorFragment colorFragment;
    public CollageBgGradientFragment gradientFragment;
    public CollageBgStyleFragment patternFragment;
    public DefaultTabAdapter tabAdapter;
    public BgRatioAdapter ratioAdapter;
    public CenterLayoutManager ratioLayoutManager;
    /**
     * Seeded from presenter.getBackgroundType() and reused as the tab selection and the first
     * pager page, so type 0 opens the blur page and type 3 the pattern page.
     */
    public int selectedRatioIndex = 0;
    public int selectedTabIndex = -1;
    public boolean zoomTipAnimating = false;
    /**
     * Kept across recreation under the key "mProgressChangedByUser", written in
     * onSaveInstanceState and read back in onActivityCreated.
     */
    public boolean mProgressChangedByUser = false;
    /**
     * Logged as "BGSave" events on apply when non-empty, then reset to null.
     */
    public String pendingSavePathA = null;
    public String pendingSavePathB = null;

    public BgPagerAdapter pagerAdapter;

    public BackgroundFragment() {
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public ImageBackgroundPresenter createPresenter(BaseMvpFragment view) {
        return new ImageBackgroundPresenter(this);
    }

    @Override
    public FragmentImageBgCollageBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        FragmentImageBgCollageBinding inflate = FragmentImageBgCollageBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so paths gathered for a destroyed view are never logged by a
        // later apply.
        pendingSavePathA = null;
        pendingSavePathB = null;
    }

    /**
     * INVISIBLE keeps the container's layout space, so toggling it does not shift other views; the
     * call does nothing while binding is null.
     */
    public void setTopContainerVisible(boolean visible) {
        if (binding != null) {
            binding.topContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onRemoveFragment(Class fragmentClazz) {
        // The presenter is marked restored and releases its resources before the base removal; the
        // listener is detached last, so the touch view stops forwarding edits to this fragment.
        presenter.setRestored(true);
        presenter.releaseResources();
        super.onRemoveFragment(fragmentClazz);
        touchControlView.setEditPropertyChangeListener(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mProgressChangedByUser", mProgressChangedByUser);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (bundle != null) {
            mProgressChangedByUser = bundle.getBoolean("mProgressChangedByUser");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // After recreation, panels already in the child fragment manager are reused and only
        // missing ones are instantiated; the gradient and colour panels get a back-reference to
        // this host.
        blurFragment = (BlurFragment) findOrCreateFragment(BlurFragment.class, BLUR_FRAGMENT);
        colorFragment = (CollageBgColorFragment) findOrCreateFragment(CollageBgColorFragment.class, NORMAL_FRAGMENT);
        gradientFragment = (CollageBgGradientFragment) findOrCreateFragment(CollageBgGradientFragment.class, GRADIENT_FRAGMENT);
        gradientFragment.parentFragment = this;
        // The colour panel reports its picks back to this host too (CollageBgColorFragment.logColorClick).
        colorFragment.parentFragment = this;
        patternFragment = (CollageBgStyleFragment) findOrCreateFragment(CollageBgStyleFragment.class, PATTERN_FRAGMENT);

        super.onViewCreated(view, bundle);
        selectedRatioIndex = this.presenter.getBackgroundType();

        // Either lock flag hides the ratio row; the same check below also skips the zoom tip and
        // touch type 1.
        if (this.presenter.isLocked() || this.presenter.isAllLocked()) {
            ViewUtils.setVisible(this.binding.rvRatio, false);
        } else {
            ViewUtils.setVisible(this.binding.rvRatio, true);
        }

        this.tabAdapter = new DefaultTabAdapter(this.localeContext);
        // Without an item animator, selection changes redraw the tab items at once instead of
        // animating.
        binding.rvBgTab.setItemAnimator(null);
        binding.rvBgTab.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvBgTab.setAdapter(this.tabAdapter);

        this.tabAdapter.setNewData(this.presenter.buildBackgroundTypes());
        this.tabAdapter.setOnItemClickListener(new BackgroundItemClickListener(this));

        // The tip shows only when the panel is unlocked and the preference flag is unset. The flag
        // is written straight away, so the tip appears once, then fades starting 3000 ms later.
        if (this.presenter.isLocked() || this.presenter.isAllLocked()) {
        } else if (!Preferences.getBoolean("zoom_tip_showed")) {
            ((FragmentImageBgCollageBinding) binding).tvZoomTip.setVisibility(View.VISIBLE);
            Preferences.putBoolean("zoom_tip_showed", true);
            this.showZoomTipDelayed(3000L);
        }

        if (this.presenter.isLocked() || this.presenter.isAllLocked()) {
        } else {
            touchControlView.setTouchType(1);
        }

        this.ratioAdapter = new BgRatioAdapter(this.localeContext);
        binding.rvRatio.setItemAnimator(null);
        this.ratioLayoutManager = new CenterLayoutManager(this.getContext(), 0, false);
        binding.rvRatio.setLayoutManager(this.ratioLayoutManager);
        binding.rvRatio.setAdapter(this.ratioAdapter);
        // The selection is set before any ratio data exists; updateRatio replaces it once the
        // items are loaded.
        this.ratioAdapter.setSelectedPosition(this.selectedRatioIndex);

        // The page order is fixed as blur, colour, gradient, pattern, and stableIds holds each
        // panel's getStableId at the same index.
        ArrayList<BaseEditPanelFragment> fragments = new ArrayList<>();
        ArrayList<Long> stableIds = new ArrayList<>(fragments.size());
        addFragmentWithId(fragments, stableIds, this.blurFragment);
        addFragmentWithId(fragments, stableIds, this.colorFragment);
        addFragmentWithId(fragments, stableIds, this.gradientFragment);
        addFragmentWithId(fragments, stableIds, this.patternFragment);

        this.pagerAdapter = new BgPagerAdapter(this, fragments, stableIds, 0);
        binding.bgVp.setAdapter(this.pagerAdapter);
        // With three offscreen pages, all four panels stay alive. User input is disabled, so pages
        // change only through code such as setCurrentItem.
        binding.bgVp.setOffscreenPageLimit(3);
        binding.bgVp.setUserInputEnabled(false);

        this.tabAdapter.setSelectedPosition(this.selectedRatioIndex);
        selectedRatioIndex = this.selectedRatioIndex;
        // Passing false jumps to the page without a scroll animation.
        binding.bgVp.setCurrentItem(selectedRatioIndex, false);

        DefaultBottomTablView bottomTab = binding.applyCancelCantainer.bottomTab;
        // The bottom bar shows a single tab labelled with the background string, with its
        // indicator hidden.
        bottomTab.updateTabVisibility(1);
        bottomTab.hideIndicator();
        bottomTab.setTabText(0, this.localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.text_background));
        ((FragmentImageBgCollageBinding) binding).topContainer.setChildrenVisibility(4, 0, 4);
        binding.topContainer.setSeekBarValue(0, 100, 0);
        binding.topContainer.setOnClickAndProgressChangeListener(new ImageEditorHolder(28, this));
        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        this.ratioAdapter.setOnItemClickListener(new RatioClickListener(this));
        this.touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 6));
        // Ratio items arrive asynchronously through setRatioItems.
        this.presenter.populateRatioItems();

        // Only when state is being restored, the dispatch is deferred until the fragment is
        // resumed.
        if (bundle != null) {
            this.runWhenResumed(new DispatchRunnable(16, this));
        }
    }

    /**
     * Shows the zoom tip with the given text (the scale as a percentage). Nothing happens while
     * the presenter is locked or all-locked.
     */
    public static void showScaleText(BackgroundFragment fragment, CharSequence text) {
        // Cancelling any running fade and resetting alpha to 1 stops an earlier delayed fade from
        // hiding the new text.
        if (!fragment.presenter.isLocked() && !fragment.presenter.isAllLocked()) {
            fragment.binding.tvZoomTip.animate().cancel();
            fragment.binding.tvZoomTip.setAlpha(1.0f);
            fragment.binding.tvZoomTip.setVisibility(View.VISIBLE);
            fragment.binding.tvZoomTip.setText(text);
        }
    }

    /**
     * After `delay` ms the tip fades to alpha 0 over 1000 ms; from onViewCreated the fade runs
     * from 3 s to 4 s. Nothing happens while the presenter is locked.
     */
    public void showZoomTipDelayed(long delay) {
        if (!this.presenter.isLocked() && !this.presenter.isAllLocked()) {
            this.zoomTipAnimating = true;
            ((FragmentImageBgCollageBinding) binding).tvZoomTip
                .animate()
                .setStartDelay(delay)
                 .alpha(0.0F)
                 .setDuration(1000L)
                 .setListener(new TargetAnimatorListener(9, this));
        }
    }

    /**
     * Appends to both lists together, so a fragment and its stable id always share an index.
     */
    public static void addFragmentWithId(ArrayList<BaseEditPanelFragment> fragments, ArrayList<Long> stableIds, BaseEditPanelFragment fragment) {
        fragments.add(fragment);
        stableIds.add(Long.valueOf(fragment.getStableId()));
    }

    @Override
    public void setRatioItems(List ratios) {
        this.ratioAdapter.setNewData(ratios);
    }

    @Override
    public void onClick(View view) {
        // Clicks are acted on only while Animator2.getInstance().isPro() returns false.
        if (!Animator2.getInstance().isPro()) {
            int viewId = view.getId();

            // Cancel closes editing in the host, then passes 5 to the presenter's onItemSelected.
            if (viewId == lornenor.pictureeditor.photoeditor.R.id.iv_btn_cancel) {
                this.hostActivity.closeEditing();
                ((ImageBackgroundPresenter) this.presenter).onItemSelected(5);
            } else if (viewId == lornenor.pictureeditor.photoeditor.R.id.iv_btn_apply) {
                // While the host is saving, only a tip is shown and the pending paths are kept;
                // otherwise the presenter is notified, each non-empty path is logged, and both are
                // cleared.
                if (this.hostActivity.isSaving()) {
                    this.hostActivity.showSavingTip();
                } else {
                    ((ImageBackgroundPresenter) this.presenter).onProgressChanged(5);
                    if (!TextUtils.isEmpty(pendingSavePathA)) {
                        Analytics.logEvent(this.localeContext, "BGSave", pendingSavePathA);
                    }
                    if (!TextUtils.isEmpty(pendingSavePathB)) {
                        Analytics.logEvent(this.localeContext, "BGSave", pendingSavePathB);
                    }
                    pendingSavePathA = null;
                    pendingSavePathB = null;
                }
            }
        }
    }

    public BaseEditPanelFragment findOrCreateFragment(Class<?> clazz, String tag) {
        // The lookup uses the tagOf form of the tag. A new instance gets this fragment's
        // arguments, and fragmentTag is set in both cases.
        BaseEditPanelFragment fragment = (BaseEditPanelFragment) this.getChildFragmentManager().findFragmentByTag(ClassHelper.tagOf(tag));
        if (fragment == null) {
            fragment = (BaseEditPanelFragment) Fragment.instantiate(this.localeContext, clazz.getName(), getArguments());
        }
        fragment.fragmentTag = tag;
        return fragment;
    }

    @Override
    public void refreshBackground() {
        // The refresh waits until the blur panel is resumed; before onViewCreated assigns the
        // panel, the call does nothing.
        if (this.blurFragment != null) {
            this.blurFragment.runWhenResumed(this.blurFragment::refreshContent);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Same steps as cancel, but with no isPro check. Returning true consumes the back press.
        this.hostActivity.closeEditing();
        ((ImageBackgroundPresenter) this.presenter).onItemSelected(5);
        return true;
    }

    @Override
    public View getTopView() {
        FragmentImageBgCollageBinding binding = this.binding;
        // Returns null once binding is cleared, so callers must handle a missing view.
        return binding == null ? null : binding.tvZoomTip;
    }

    public static void showZoomTip(BackgroundFragment frag, CharSequence text) {
        // Same steps as showScaleText: cancel the fade, make the tip opaque and visible, then set
        // the text.
        if (!frag.presenter.isLocked() && !frag.presenter.isAllLocked()) {
            frag.binding.tvZoomTip.animate().cancel();
            frag.binding.tvZoomTip.setAlpha(1.0F);
            frag.binding.tvZoomTip.setVisibility(View.VISIBLE);
            frag.binding.tvZoomTip.setText(text);
        }
    }
    @Override
    public final void updateRatio(float ratio) {
        // The ratio button with this canvas ratio is shown selected; none when no button has it.
        List data = ratioAdapter.getData();
        int position = -1;
        // Matching uses exact float equality, and the first match wins. With ratios 1.0, 0.75 and
        // 1.7778, an input of 0.75 selects position 1, while 0.8 leaves -1.
        for (int i = 0; i < data.size(); i++) {
            if (((BgRatioItem) data.get(i)).mRatio == ratio) {
                position = i;
                break;
            }
        }
        ratioAdapter.setSelectedPosition(position);
    }

    /**
     * The panel's visible height at rest (the scroll view's offset), from which the background
     * panel's slider listener measures how far the top controls move.
     */
    public float getTranslationOffset() {
        return binding.scrollView.getDy();
    }
}
