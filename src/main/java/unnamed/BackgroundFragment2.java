/*
 * Runs the background editing panel. Four child pages (blur, colour, gradient, pattern) sit in the
 * bgVp pager, a tab list picks the page, a ratio list marks the canvas ratio, and a zoom tip fades
 * out after a delay. ImageBackgroundPresenter holds the state, and its two lock checks decide
 * whether the ratio list, zoom tip and touch type are set up and which bottom height is used.
 * onViewCreated creates ratioAdapter and the pages, so methods that use them depend on it having
 * run. Apply and cancel both go through the presenter, and apply also logs the pending paths.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.background.BgRatioItem;

import androidx.fragment.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.databinding.FragmentImageBgBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.BgRatioAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.bg.DefaultTabAdapter;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment2 extends BaseEditFragment<FragmentImageBgBinding, BackgroundView, ImageBackgroundPresenter> implements BackgroundView, View.OnClickListener {
    /**
     * The four pages are each reused from the child fragment manager when one with their tag
     * exists, else instantiated in onViewCreated.
     */
    public CollageBgBlurFragment blurFragment;
    public CollageBgColorFragment2 colorFragment;
    public BgGradientStyleFragment gradientFragment;
    public PatternBgFragment patternFragment;
    public BgRatioAdapter ratioAdapter;
    public DefaultTabAdapter tabAdapter;
    public CenterLayoutManager ratioLayoutManager;
    public GalleryPagerAdapter pagerAdapter;
    /**
     * Background type read from the presenter, used as both the tab index and the pager index.
     */
    public int selectedIndex = 0;
    /**
     * Logged as BGSave events when apply succeeds, then cleared there and in onDestroyView; a null
     * or empty value is not logged.
     */
    public String pendingPathOne;
    public String pendingPathTwo;
    public int tabPosition = -1;
    /**
     * Carried across recreation under the key mProgressChangedByUser, written in
     * onSaveInstanceState and read back in onViewStateRestored.
     */
    public boolean progressChangedByUser = false;
    public boolean zoomTipAnimating = false;

    /**
     * Acts only when neither lock is on. Cancelling the running fade and restoring alpha to 1
     * makes a half-faded tip fully opaque again before the new text shows.
     */
    public static void showScaleText(BackgroundFragment2 fragment, CharSequence text) {
        if (!((ImageBackgroundPresenter) fragment.presenter).isLocked() && !((ImageBackgroundPresenter) fragment.presenter).isAllLocked()) {
            ((FragmentImageBgBinding) fragment.binding).tvZoomTip.animate().cancel();
            ((FragmentImageBgBinding) fragment.binding).tvZoomTip.setAlpha(1.0f);
            fragment.binding.tvZoomTip.setVisibility(View.VISIBLE);
            ((FragmentImageBgBinding) fragment.binding).tvZoomTip.setText(text);
        }
    }

    @Override
    public final void refreshBackground() {
        // Does nothing until onViewCreated has set blurFragment; otherwise the refresh is handed
        // to the blur page's runWhenResumed.
        BaseFragment blurFrag = this.blurFragment;
        if (blurFrag != null) {
            blurFrag.runWhenResumed(new DispatchRunnable(14, blurFrag));
        }
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment baseMvpFragment) {
        return new ImageBackgroundPresenter((BackgroundView) baseMvpFragment);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so a later apply logs only paths set after this point.
        pendingPathOne = null;
        pendingPathTwo = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mProgressChangedByUser", progressChangedByUser);
    }

    @Override
    public final int getBottomHeight() {
        boolean isLocked = ((ImageBackgroundPresenter) this.presenter).isLocked() || ((ImageBackgroundPresenter) this.presenter).isAllLocked();
        Resources resources = this.localeContext.getResources();
        // Starts from the locked height and switches to background_fragment_height only when
        // neither lock is on.
        int dimenId = R.dimen.collage_default_bottom_height;
        if (!isLocked) {
            dimenId = R.dimen.background_fragment_height;
        }
        return (int) resources.getDimension(dimenId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The pages are obtained before super.onViewCreated runs, and gradientFragment also gets a
        // back reference to this fragment.
        blurFragment = (CollageBgBlurFragment) findOrCreateFragment(CollageBgBlurFragment.class, "ImageBgBlurFragment");
        colorFragment = (CollageBgColorFragment2) findOrCreateFragment(CollageBgColorFragment2.class, "ImageBgColorFragment");
        this.gradientFragment = (BgGradientStyleFragment) findOrCreateFragment(BgGradientStyleFragment.class, "ImageBgGradienFragment");
        BgGradientStyleFragment gradientFragment = this.gradientFragment;
        gradientFragment.bgFragment = this;
        patternFragment = (PatternBgFragment) findOrCreateFragment(PatternBgFragment.class, "ImageBgPatternFragment");
        super.onViewCreated(view, savedInstanceState);
        selectedIndex = ((ImageBackgroundPresenter) this.presenter).getBackgroundType();
        boolean isLocked = ((ImageBackgroundPresenter) this.presenter).isLocked() || ((ImageBackgroundPresenter) this.presenter).isAllLocked();
        ViewUtils.setVisible(((FragmentImageBgBinding) this.binding).rvRatio, !isLocked);
        tabAdapter = new DefaultTabAdapter(this.localeContext);
        ((FragmentImageBgBinding) this.binding).rvBgTab.setItemAnimator(null);
        this.binding.rvBgTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((FragmentImageBgBinding) this.binding).rvBgTab.setAdapter(tabAdapter);
        tabAdapter.setNewData(((ImageBackgroundPresenter) this.presenter).buildBackgroundTypes());
        tabAdapter.setOnItemClickListener(new BgTabClickListener(this));
        // The zoom tip shows only once: zoom_tip_showed is stored on first show, so later views
        // skip it, and the tip fades after 3000 ms.
        if (!this.presenter.isLocked() && !this.presenter.isAllLocked() && !Preferences.getBoolean("zoom_tip_showed", false)) {
            this.binding.tvZoomTip.setVisibility(View.VISIBLE);
            Preferences.putBoolean("zoom_tip_showed", true);
            hideScaleTextDelayed(3000L);
        }
        if (!((ImageBackgroundPresenter) this.presenter).isLocked() && !((ImageBackgroundPresenter) this.presenter).isAllLocked()) {
            this.touchControlView.setTouchType(1);
        }
        ratioAdapter = new BgRatioAdapter(this.localeContext);
        ((FragmentImageBgBinding) this.binding).rvRatio.setItemAnimator(null);
        ratioLayoutManager = new CenterLayoutManager(getContext(), 0, false);
        ((FragmentImageBgBinding) this.binding).rvRatio.setLayoutManager(ratioLayoutManager);
        ((FragmentImageBgBinding) this.binding).rvRatio.setAdapter(ratioAdapter);
        // -1 leaves no ratio selected until updateRatio finds a match.
        ratioAdapter.setSelectedPosition(-1);
        ArrayList fragments = new ArrayList<>();
        ArrayList stableIds = new ArrayList<>(fragments.size());
        // This order fixes pager indices 0 blur, 1 colour, 2 gradient, 3 pattern. selectedIndex is
        // used directly as both tab and pager position, so tab positions map to these pages by
        // index.
        addFragment(fragments, stableIds, blurFragment);
        addFragment(fragments, stableIds, colorFragment);
        addFragment(fragments, stableIds, gradientFragment);
        addFragment(fragments, stableIds, patternFragment);
        // With four pages, an offscreen limit of 3 keeps every page alive. Swiping is turned off,
        // so only setCurrentItem changes the page.
        pagerAdapter = new GalleryPagerAdapter(this, fragments);
        ((FragmentImageBgBinding) this.binding).bgVp.setAdapter(pagerAdapter);
        ((FragmentImageBgBinding) this.binding).bgVp.setOffscreenPageLimit(3);
        ((FragmentImageBgBinding) this.binding).bgVp.setUserInputEnabled(false);
        tabAdapter.setSelectedPosition(selectedIndex);
        this.selectedIndex = selectedIndex;
        ((FragmentImageBgBinding) this.binding).bgVp.setCurrentItem(selectedIndex, false);
        DefaultBottomTablView tabs = ((FragmentImageBgBinding) binding).applyCancelCantainer.bottomTab;
        tabs.updateTabVisibility(1);
        tabs.hideIndicator();
        tabs.setTabText(0, localeContext.getString(R.string.text_background));
        this.binding.topContainer.setControlVisibilities(4, 0, 4);
        this.binding.topContainer.setSeekBarValue(0, 100, 0);
        ((FragmentImageBgBinding) this.binding).topContainer.setOnClickAndProgressChangeListener(new ThicknessCannotUseListener(3, this));
        ((FragmentImageBgBinding) this.binding).applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        ((FragmentImageBgBinding) this.binding).applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        ratioAdapter.setOnItemClickListener(new BgRatioClickListener(this));
        this.touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 7));
        ((ImageBackgroundPresenter) this.presenter).populateRatioItems();
        // The tool's start, the first commit's FragmentTaskRunnable 1 (its starter is missing): a
        // fresh background is the photo's blur, and the picture's thumbnail starts the blur page's
        // list (onApplyResult, setThumbBitmap).
        new FragmentTaskRunnable(this, 1).run();
        // After a restore, an extra DispatchRunnable is queued for when this fragment is resumed.
        if (savedInstanceState != null) {
            runWhenResumed(new DispatchRunnable(17, this));
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            progressChangedByUser = savedInstanceState.getBoolean("mProgressChangedByUser");
        }
    }

    @Override
    public final void onRemoveFragment(Class cls) {
        // The presenter is marked restored and releases its resources before the base removal
        // runs. Afterwards the gesture listener set in onViewCreated is detached from
        // touchControlView.
        this.presenter.setRestored(true);
        this.presenter.releaseResources();
        super.onRemoveFragment(cls);
        this.touchControlView.setEditPropertyChangeListener(null);
    }

    @Override
    public final void setRatioItems(List arrayList) {
        ratioAdapter.setNewData(arrayList);
    }

    @Override
    public final View getTopView() {
        FragmentImageBgBinding binding = (FragmentImageBgBinding) this.binding;
        // binding is null before the view exists or after it is destroyed, and then there is no
        // top view.
        if (binding == null) {
            return null;
        }
        return binding.tvZoomTip;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while the shared Animator2 reports that it is running.
        if (!Animator2.getInstance().isRunning()) {
            int id = view.getId();
            // Cancel closes the panel and passes 5 to onItemSelected, the same as a back press.
            if (id == R.id.iv_btn_cancel) {
                hostActivity.dismissPanel();
                ((ImageBackgroundPresenter) this.presenter).onItemSelected(5);
            } else {
                if (id != R.id.iv_btn_apply) {
                    return;
                }
                // If the host has pending changes, apply only shows the dialog, and nothing is
                // passed to the presenter or logged.
                if (!hostActivity.hasPendingChanges()) {
                    ((ImageBackgroundPresenter) this.presenter).onProgressChanged(5);
                    // Each path is logged on its own and only if non-empty; both are then cleared,
                    // so the next apply starts empty.
                    if (!TextUtils.isEmpty(pendingPathOne)) {
                        Analytics.logEvent(localeContext, "BGSave", pendingPathOne);
                    }
                    if (!TextUtils.isEmpty(pendingPathTwo)) {
                        Analytics.logEvent(localeContext, "BGSave", pendingPathTwo);
                    }
                    pendingPathOne = null;
                    pendingPathTwo = null;
                    return;
                }
                hostActivity.showPendingChangesDialog();
            }
        }
    }

    @Override
    public final String getFragmentTag() {
        return "BackgroundFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentImageBgBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final boolean onBackPressed() {
        hostActivity.dismissPanel();
        ((ImageBackgroundPresenter) this.presenter).onItemSelected(5);
        return true;
    }

    /**
     * INVISIBLE, unlike GONE, keeps the container's space in the layout; a call before the view
     * exists is ignored.
     */
    public final void setTopContainerVisible(boolean visible) {
        HasRootView binding = this.binding;
        if (binding != null) {
            ((FragmentImageBgBinding) binding).topContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Acts only when unlocked: after the delay the tip fades to alpha 0 over 1000 ms, and
     * showScaleText cancels this fade when new text arrives.
     */
    public final void hideScaleTextDelayed(long delay) {
        if (!((ImageBackgroundPresenter) this.presenter).isLocked() && !((ImageBackgroundPresenter) this.presenter).isAllLocked()) {
            this.zoomTipAnimating = true;
            ((FragmentImageBgBinding) this.binding).tvZoomTip.animate().setStartDelay(delay).alpha(0.0f).setDuration(1000L).setListener(new TargetAnimatorListener(10, this));
        }
    }

    // Reuses a fragment restored under the given tag, otherwise instantiates a new one
    public final BaseImageBgFragment findOrCreateFragment(Class cls, String tag) {
        // The lookup key comes from ClassHelper.tagOf(tag). New pages get this fragment's own
        // arguments, and every returned page has its tag field set.
        BaseImageBgFragment frag = (BaseImageBgFragment) getChildFragmentManager().findFragmentByTag(ClassHelper.tagOf(tag));
        if (frag == null) {
            frag = (BaseImageBgFragment) Fragment.instantiate(this.localeContext, cls.getName(), getArguments());
        }
        frag.tag = tag;
        return frag;
    }

    /**
     * Appends the page and its stable id at the same index of the two lists.
     */
    public static void addFragment(ArrayList arrayList, ArrayList arrayList2, BaseImageBgFragment baseFilterFragment) {
        arrayList.add(baseFilterFragment);
        arrayList2.add(Long.valueOf(baseFilterFragment.getStableId()));
    }
    @Override
    public final void updateRatio(float ratio) {
        // The ratio button with this canvas ratio is shown selected; none when no button has it.
        List data = ratioAdapter.getData();
        // Matching uses exact float equality. With ratios 1.0, 0.75 and 0.5, an input of 0.75
        // selects position 1, while 0.76 leaves -1.
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (((BgRatioItem) data.get(i)).mRatio == ratio) {
                position = i;
                break;
            }
        }
        ratioAdapter.setSelectedPosition(position);
    }
}
