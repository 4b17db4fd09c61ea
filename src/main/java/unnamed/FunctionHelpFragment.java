/*
 * Shows a paged help overlay and manages its lifecycle. onViewCreated reads the reveal point and
 * start options from the arguments, plays a scale-and-fade open animation, builds the pager
 * adapter from the view model's resource and asks the presenter to load items. The list comes back
 * through setItems, which fills the adapter, sizes the pager, builds one indicator dot per item,
 * jumps into the middle of a large virtual range and starts auto-scrolling. updatePage keeps the
 * dots and the header in step with the current page. onDestroyView clears the binding first so
 * these methods return early once the view is gone.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.data.FunctionHelpItem;
import com.bravonex.pridavio.databinding.FragmentFunctionHelpBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.LazyThreadSafetyMode;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;

public class FunctionHelpFragment extends BaseMvpFragment<FragmentFunctionHelpBinding,
        ItemListUpdater, FunctionHelpPresenter> implements
        ItemListUpdater, View.OnClickListener {

    /**
     * Lazily created view model whose ResourceHolder resource is handed to the adapter in
     * onViewCreated.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Pivot in absolute pixels within the root view, shared by the open and close animations.
     */
    public int revealCenterX;
    public int revealCenterY;
    /**
     * Defaults to true only when arguments exist; with no arguments the field stays false and no
     * open animation plays.
     */
    public boolean playOpenAnimation;
    /**
     * Defaults to -1 when absent and is passed to presenter.loadItems.
     */
    public int autoJumpPosition;
    /**
     * Used only when strictly between 0 and the item count, otherwise the pager starts on the
     * first item.
     */
    public int autoScrollPosition;
    /**
     * Pager height from the layout, kept so setItems can restore it when an item has no dimension
     * ratio.
     */
    public int listHeight;
    public int dotHeight;
    /**
     * Selected dots are 6dp wide; unselected ones reuse the 3dp height, so they are square.
     */
    public int selectedDotWidth;
    public int unselectedDotWidth;
    public int dotMargin;

    public FunctionHelpAdapter adapter;
    public PageChangeCallback pageChangeListener;

    // The pager starts in the middle of a large virtual range so it can loop in both directions
    private static final int INFINITE_LOOP_MULTIPLIER = 500;

    /**
     * Posted on the pager by startAutoScroll and removed in onDestroyView so it cannot fire on a
     * torn-down view.
     */
    public final TaskRunner2 autoScrollRunnable;

    public FunctionHelpFragment() {
        ProviderFunction fragmentProducer = new ProviderFunction(8, this);
        ProviderFunction storeOwnerProducer = new ProviderFunction(9, fragmentProducer);
        // NONE mode adds no synchronization, so the view model must be read from one thread only.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResourceHolder.class),
                new ViewModelProviderFactory(lazy, 8),
                new ProviderFunction(5, this, lazy));
        this.autoScrollRunnable = new TaskRunner2(23, this);
    }

    @Override
    public final String getFragmentTag() {
        return "FunctionHelpFragment";
    }

    @Override
    public final FragmentFunctionHelpBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentFunctionHelpBinding.inflate(inflater, parent, false);
    }

    @Override
    public final FunctionHelpPresenter createPresenter(BaseMvpFragment view) {
        return new FunctionHelpPresenter(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseBundle args = getArguments();
        if (args != null) {
            revealCenterX = args.getInt("Key.Circular.Reveal.CX");
            revealCenterY = args.getInt("Key.Circular.Reveal.CY");
            playOpenAnimation = args.getBoolean("Key.Do.Open.Anima", true);
            autoJumpPosition = args.getInt("Key.Image.Auto.Jump", -1);
            autoScrollPosition = args.getInt("Key.Image.Auto.ScrollPosition", 0);
        }
        // Skipped when restoring from saved state so a recreated fragment does not replay the
        // reveal.
        if (savedInstanceState == null && playOpenAnimation) {
            // Scale from 0 to 1 around the reveal point runs alongside a fade from 0.1, both 300
            // ms, with a shared interpolator.
            AnimationSet animationSet = new AnimationSet(true);
            Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.ABSOLUTE, revealCenterX, Animation.ABSOLUTE, revealCenterY);
            scaleAnimation.setDuration(300L);

            Animation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(300L);

            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);

            view.startAnimation(animationSet);
        }

        dotHeight = DensityUtils.dpToPx(localeContext, 3.0f);
        selectedDotWidth = DensityUtils.dpToPx(localeContext, 6.0f);
        unselectedDotWidth = dotHeight;
        dotMargin = DensityUtils.dpToPx(localeContext, 2.0f);

        FragmentFunctionHelpBinding binding = this.binding;
        // Read before setItems can switch the height to 0 for ratio mode.
        listHeight = binding.rvFunctionHelp.getLayoutParams().height;

        FunctionHelpAdapter adapter = new FunctionHelpAdapter(((ResourceHolder) viewModelLazy.getValue()).resource);
        this.adapter = adapter;
        binding.rvFunctionHelp.setAdapter(adapter);
        // Cleared again in onDestroyView so the adapter does not keep this fragment alive.
        adapter.itemCallback = new TaggedCallback(14, this, binding, adapter);

        PageChangeCallback pageChangeListener = new PageChangeCallback(this, binding, adapter);
        this.pageChangeListener = pageChangeListener;
        binding.rvFunctionHelp.registerOnPageChangeCallback(pageChangeListener);

        AppCompatActivity activity = host;
        int bannerHeight = 0;
        if (!AdUtils.shouldHideAds(activity)) {
            bannerHeight = AdUtils.getBannerHeight(activity);
        }
        ViewGroup.LayoutParams params = binding.bottomContainter.getLayoutParams();
        // Ads hidden or a non-positive banner height makes the container wrap its content (-2);
        // otherwise it matches the banner height.
        if (bannerHeight <= 0) {
            params.height = -2;
        } else {
            params.height = bannerHeight;
        }
        binding.bottomContainter.setLayoutParams(params);
        presenter.loadItems(autoJumpPosition);

        binding.tvClose.setOnClickListener(this);
        binding.gotIt.setOnClickListener(this);
    }

    @Override
    public final void onDestroyView() {
        FragmentFunctionHelpBinding binding = this.binding;
        // Nulled before teardown so setItems, updatePage and startAutoScroll return early from
        // then on.
        this.binding = null;

        FunctionHelpAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.itemCallback = null;
        }
        this.adapter = null;

        if (binding != null) {
            // Drops any pending auto-scroll before the adapter is detached.
            binding.rvFunctionHelp.removeCallbacks(autoScrollRunnable);
            PageChangeCallback callback = this.pageChangeListener;
            if (callback != null) {
                binding.rvFunctionHelp.unregisterOnPageChangeCallback(callback);
            }
            binding.rvFunctionHelp.setAdapter(null);
        }
        this.pageChangeListener = null;
        super.onDestroyView();
    }

    @Override
    public final boolean onBackPressed() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.ABSOLUTE, revealCenterX, Animation.ABSOLUTE, revealCenterY);
        scaleAnimation.setDuration(300L);

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(300L);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        View rootView = getView();
        // With no view there is nothing to animate, so the back stack is popped at once; otherwise
        // completion is left to a listener on the fade.
        if (rootView == null) {
            AppUtils3.popBackStackToFragment(host, FunctionHelpFragment.class);
        } else {
            rootView.startAnimation(animationSet);
            alphaAnimation.setAnimationListener(new FragmentAnimationListener(2, this));
        }
        // Always consumes the back press.
        return true;
    }

    @Override
    public final void setItems(List items) {
        FragmentFunctionHelpBinding binding = this.binding;
        FunctionHelpAdapter adapter = this.adapter;
        if (adapter == null || binding == null || items == null) {
            return;
        }
        ArrayList<FunctionHelpItem> items2 = adapter.items;
        items2.clear();
        items2.addAll(items);
        adapter.notifyDataSetChanged();

        // The bottom bar hides only for a single item that shows its own got-it button; two items,
        // or one without it, keep the bar visible.
        boolean showBottomBar = items.size() != 1 || !((FunctionHelpItem) items.get(0)).showGotIt;

        binding.bottomContainter.setVisibility(showBottomBar ? View.VISIBLE : View.GONE);
        // Swiping is off for zero or one item.
        binding.rvFunctionHelp.setUserInputEnabled(items.size() > 1);

        FunctionHelpItem item = null;
        if (!items.isEmpty()) {
            item = (FunctionHelpItem) items.get(0);
        }
        if (this.binding != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                    binding.rvFunctionHelp.getLayoutParams();
            // A ratio such as 16:9 becomes "H,16:9" with height 0, so ConstraintLayout derives the
            // height from the width.
            if (item == null || TextUtils.isEmpty(item.mDimensionRatio)) {
                layoutParams.height = listHeight;
                layoutParams.dimensionRatio = null;
            } else {
                layoutParams.height = 0;
                layoutParams.dimensionRatio = "H," + item.mDimensionRatio;
            }
            binding.rvFunctionHelp.setLayoutParams(layoutParams);
        }
        int size = items.size();
        LinearLayout dotsContainer = binding.dotsIndicator;
        dotsContainer.removeAllViews();
        // Dots are pointless for zero or one item.
        if (size <= 1) {
            dotsContainer.setVisibility(View.GONE);
        } else {
            dotsContainer.setVisibility(View.VISIBLE);
            for (int index = 0; index < size; index++) {
                // The first dot starts selected and wide; updatePage re-selects to match the real
                // start page.
                boolean isSelected = index == 0;
                View dot = new View(localeContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        isSelected ? selectedDotWidth : unselectedDotWidth,
                        dotHeight);
                if (index > 0) {
                    params.setMarginStart(dotMargin);
                }
                dot.setLayoutParams(params);
                dot.setBackgroundResource(R.drawable.selector_recommend_indicator);
                dot.setSelected(isSelected);
                dotsContainer.addView(dot);
            }
        }
        int startOffset = 0;
        // Example: 4 items and autoScrollPosition 2 give 500*4+2 = 2002, and 2002 % 4 = 2 selects
        // the third item.
        if (autoScrollPosition > 0 && autoScrollPosition < items.size()) {
            startOffset = autoScrollPosition;
        }
        ViewPager2 viewPager = binding.rvFunctionHelp;
        ArrayList<FunctionHelpItem> pagerItems = this.adapter.items;
        // Single or empty lists stay at position 0 because looping is off.
        viewPager.setCurrentItem(pagerItems.size() <= 1
                ? 0 : (INFINITE_LOOP_MULTIPLIER * pagerItems.size()) + startOffset, false);

        ArrayList<FunctionHelpItem> items3 = this.adapter.items;
        // Repeats the pager start position so the dots, header and adapter match the page just
        // set.
        int initialPos = items3.size() > 1 ? (items3.size() * 500) + startOffset : 0;
        updatePage(initialPos);
        this.adapter.notifyPageShown(binding.rvFunctionHelp, initialPos);

        // First auto-advance comes 8 seconds after the list is shown.
        startAutoScroll(8000L);
    }

    /**
     * Maps a virtual pager position to a real item by position modulo the count; negative
     * positions leave the dots unchanged and show no item.
     */
    public final void updatePage(int position) {
        FragmentFunctionHelpBinding binding = this.binding;
        FunctionHelpAdapter adapter = this.adapter;
        if (binding == null || adapter == null) {
            return;
        }
        LinearLayout dotsContainer = binding.dotsIndicator;
        int childCount = dotsContainer.getChildCount();
        if (childCount != 0 && position >= 0) {
            int selectedIndex = position % childCount;
            for (int index = 0; index < childCount; index++) {
                View dot = dotsContainer.getChildAt(index);
                boolean isSelected = index == selectedIndex;
                dot.setSelected(isSelected);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
                int targetWidth = isSelected ? selectedDotWidth : unselectedDotWidth;
                // Layout params are reapplied only when the width changes, avoiding needless
                // relayouts.
                if (params.width != targetWidth) {
                    params.width = targetWidth;
                    dot.setLayoutParams(params);
                }
            }
        }

        ArrayList<FunctionHelpItem> items = adapter.items;
        FunctionHelpItem item = null;
        if (!items.isEmpty() && position >= 0) {
            item = items.get(position % items.size());
        }
        if (item == null) {
            return;
        }

        String iconPath = item.mIconPath;
        boolean hasIcon = !TextUtils.isEmpty(iconPath);

        binding.ivIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        if (hasIcon) {
            // The stored icon path is turned into a drawable URI before loading.
            binding.ivIcon.setImageURI(
                    AppUtils4.drawableUri(localeContext, iconPath));
        }

        ViewGroup.MarginLayoutParams titleParams = (ConstraintLayout.LayoutParams)
                binding.tvTitle.getLayoutParams();
        // The title gets a 6dp gap from the icon only when the icon is visible.
        float titleStartMargin = hasIcon ? 6.0f : 0.0f;
        titleParams.setMarginStart(
                DensityUtils.dpToPx(localeContext, titleStartMargin));
        binding.tvTitle.setLayoutParams(titleParams);

        // Empty names or descriptions show as blank text instead of being localized.
        binding.tvTitle.setText(TextUtils.isEmpty(item.mItemName)
                ? "" : StringUtils.localize(localeContext, item.mItemName));
        binding.tvDescriber.setText(TextUtils.isEmpty(item.mDescribe)
                ? "" : StringUtils.localize(localeContext, item.mDescribe));

        binding.gotIt.setVisibility(item.showGotIt ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while blocked; only the close and got-it views run the same animated
        // close as back.
        if (!Animator2.getInstance().isClickBlocked()
                && (view.getId() == R.id.tv_close || view.getId() == R.id.got_it)) {
            onBackPressed();
        }
    }

    public final void startAutoScroll(long delayMillis) {
        FragmentFunctionHelpBinding binding = this.binding;
        if (binding == null || adapter == null) {
            return;
        }

        // No auto-scroll for a single item; removing first keeps at most one pending post.
        if (adapter.items.size() > 1) {
            binding.rvFunctionHelp.removeCallbacks(autoScrollRunnable);
            binding.rvFunctionHelp.postDelayed(autoScrollRunnable, delayMillis);
        }
    }
}
