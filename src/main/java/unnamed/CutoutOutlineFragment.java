/*
 * Sets up the cutout outline page: a colour strip and a list of outline styles, both tied to a
 * presenter picked from the page_type argument. With page_type 1 the presenter is a
 * CutoutOutlinePanel seeded from the selected editable's cutout property, and the outline list is
 * a strip of 58dp items. Any other value gives the plain presenter and a grid whose columns and
 * cell width follow the screen and are recomputed on configuration changes. onViewCreated builds
 * both lists and their click listeners, starts a load on the IO scheduler whose result or error
 * reaches the presenter on the main thread, and gives the presenter eight fixed stroke entries.
 * selectOutlinePosition and setEditTopVisible do nothing until isViewReady is true.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.itembean.cutout.CutoutOutlineItem;
import com.bravonex.pridavio.databinding.FragmentCutoutOutlineBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.cutout.CutoutOutlineAdapter;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class CutoutOutlineFragment extends BaseFragment2<FragmentCutoutOutlineBinding, CutoutOutlineView, CutoutOutlinePresenter> implements CutoutOutlineView {
    /**
     * Looked up by id scrollView in the root fragment's view during onViewCreated; null when that
     * fragment or its view is absent.
     */
    public ScrollConstraintLayout scrollLayout;
    /**
     * Null-checked before each use, both when the progress listener is attached and when
     * visibility changes.
     */
    public EditTopView editTopView;
    public CenterLayoutManager colorLayoutManager;
    /**
     * A CenterLayoutManager when pageType is 1, otherwise a GridLayoutManager;
     * onConfigurationChanged relies on the instanceof test to act only in grid mode.
     */
    public LinearLayoutManager outlineLayoutManager;
    public ColorAdapter colorAdapter;
    public CutoutOutlineAdapter outlineAdapter;
    /**
     * Gap in pixels between colour items, read from the default_recycler_margin dimension.
     */
    public int recyclerMargin;
    public int outlineSpacing;
    /**
     * Set in createPresenter from the page_type argument; 1 picks the panel presenter and the
     * outline strip, anything else, including no arguments (0), picks the plain presenter and the
     * grid.
     */
    public int pageType;
    @NonNull
    @Override
    public final String getFragmentTag() {
        return "CutoutOutlineFragment";
    }

    @NonNull
    @Override
    public final FragmentCutoutOutlineBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCutoutOutlineBinding.inflate(inflater, container, false);
    }

    @NonNull
    @Override
    public final CutoutOutlinePresenter createPresenter(@NonNull BaseMvpFragment view) {
        // pageType is stored here and read again by onViewCreated, so the presenter choice and the
        // list layout stay consistent.
        BaseBundle bundleArgs = getArguments();
        pageType = 0;
        if (bundleArgs != null) {
            pageType = bundleArgs.getInt("page_type");
        }
        boolean isPanel = pageType == 1;
        if (isPanel) {
            CutoutOutlinePanel panel = new CutoutOutlinePanel(this);
            // 取当前描边属性，并保留一份副本
            panel.styleStore = (panel.currentItem = ((ContainerItem) ServiceState.getInstance(this.localeContext).primary).getCurrentEditable().getSelected()).cutoutProperty;
            // currentStyle and savedStyle are both taken from styleStore right after it is set, so
            // they reflect the property as it was when the panel was created.
            panel.currentStyle = panel.styleStore.getColorPoint();
            panel.savedStyle = panel.styleStore.cloneStyle();
            return panel;
        }
        return new CutoutOutlinePresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.log(Log.DEBUG, "CutoutOutlineFragment", "onResume");
        postWithLifecycle(binding.getRoot(),
             new TaskDispatchRunnable(23, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources resources = localeContext.getResources();
        recyclerMargin = (int)resources.getDimension(R.dimen.default_recycler_margin);
        outlineSpacing = DensityUtils.dpToPx(localeContext, 6.0F);
        colorAdapter = new ColorAdapter(false);
        // With no item animator, selection changes rebind without change animations.
        binding.fccRvColor.setItemAnimator(null);
        binding.fccRvColor.setLayoutManager(colorLayoutManager = new CenterLayoutManager(requireContext(), 0, false));
        binding.fccRvColor.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, recyclerMargin, 0,0));
        binding.fccRvColor.setAdapter(colorAdapter);
        // These three values repeat computeOutlineItemWidth's inputs; the padding and gap applied
        // below must match them or the grid cells would not fill the row as computed.
        int horizontalPadding = DensityUtils.dpToPx(localeContext, 16.0F);
        int spacing = DensityUtils.dpToPx(localeContext, 8.0F);
        int columns = DensityUtils.getVisibleItemCount(localeContext, 5);
        int itemWidth = computeOutlineItemWidth();
        binding.fccRvOutline.setItemAnimator(null);
        // 根据页面类型设置描边列表的布局
        if (pageType == 1) {
            // Panel mode uses a fixed 58dp item size and a 10dp top margin; the computed grid
            // width is not used here.
            int itemSize = DensityUtils.dpToPx(localeContext, 58f);
            outlineAdapter = new CutoutOutlineAdapter(localeContext, itemSize);
            // Assumes the outline list's layout params are MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)binding.fccRvOutline.getLayoutParams();
            params.topMargin = DensityUtils.dpToPx(localeContext, 10f);
            binding.fccRvOutline.setLayoutParams(params);
            outlineLayoutManager = new CenterLayoutManager(requireContext(), 0, false);
            binding.fccRvOutline.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, outlineSpacing, 0,0));
        } else {
            outlineAdapter = new CutoutOutlineAdapter(localeContext, itemWidth);
            // Grid mode sizes each cell to itemWidth across the columns, with an 8dp gap both
            // ways.
            outlineLayoutManager = new GridLayoutManager(localeContext, columns);
            binding.fccRvOutline.addItemDecoration(new GridSpacingDecoration(spacing, spacing, 0,0));
        }
        binding.fccRvOutline.setLayoutManager(outlineLayoutManager);
        binding.fccRvOutline.setAdapter(outlineAdapter);
        // Vertical padding is kept from the layout; only the horizontal padding becomes 16dp, in
        // both modes.
        int paddingTop = binding.fccRvOutline.getPaddingTop();
        int paddingBottom = binding.fccRvOutline.getPaddingBottom();
        binding.fccRvOutline.setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom);
        Fragment parentFragment = findRootFragment();
        if (parentFragment != null) {
            View rootView = parentFragment.getView();
            if (rootView != null) {
                scrollLayout = rootView.findViewById(R.id.scrollView);
            }
        }
        colorAdapter.setOnItemClickListener(new ColorClickListener(this));
        outlineAdapter.setOnItemClickListener(new OutlineClickListener(this));
        if (editTopView != null) {
            editTopView.setOnClickAndProgressChangeListener(new CutoutOutlineChangListener(10, this));
        }

        // 异步加载，结果交给 presenter 处理
        CutoutOutlinePresenter outlinePresenter = presenter;
        DispatchCallable loadTask = new DispatchCallable(13, outlinePresenter);
        Observable observable = Observable.fromCallable(loadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The consumer built with 0 is subscribed for results and the one built with 1 for errors;
        // completion does nothing.
        OutlinePresenterConsumer onResult = new OutlinePresenterConsumer(outlinePresenter, 0);
        OutlinePresenterConsumer onError = new OutlinePresenterConsumer(outlinePresenter, 1);
        Action onComplete = Functions.EMPTY_ACTION;
        observable.subscribe(onResult, onError, onComplete);

        // List order is display order. The first entry uses the none icon with all zeros; the
        // others pair stroke drawables S01 to S07 with three numbers each, and the third argument
        // does not follow list position (S02 has 7).
        ArrayList<CutoutOutlineItem> list = new ArrayList<>();
        list.add(new CutoutOutlineItem(R.drawable.icon_camera_none, "\u4e00", 0, 0, 0));
        list.add(new CutoutOutlineItem(R.drawable.stroke_01, "S01", 1, 20, -1));
        list.add(new CutoutOutlineItem(R.drawable.stroke_02, "S02", 7, 20, -1962385));
        list.add(new CutoutOutlineItem(R.drawable.stroke_03, "S03", 6, 20, -55625));
        list.add(new CutoutOutlineItem(R.drawable.stroke_04, "S04", 2, 30, -2048));
        list.add(new CutoutOutlineItem(R.drawable.stroke_05, "S05", 5, 40, -2229877));
        list.add(new CutoutOutlineItem(R.drawable.stroke_06, "S06", 3, 30, -1));
        list.add(new CutoutOutlineItem(R.drawable.stroke_07, "S07", 4, 30, -15532299));
        outlinePresenter.setStrokeItems(list);
    }

    /**
     * Width of one grid cell after the side padding and the gaps between columns. Example: a 1080px screen at 3x
     * density gives (1080 - 4*24 - 2*48) / 5 = 177px.
     */
    public final int computeOutlineItemWidth() {
        int screenWidth = DensityUtils.getScreenWidth(localeContext);
        int horizontalPadding = DensityUtils.dpToPx(localeContext, 16.0F);
        int spacing = DensityUtils.dpToPx(localeContext, 8.0F);
        int columns = DensityUtils.getVisibleItemCount(localeContext, 5);
        // Integer division drops the fraction, so the javadoc's 888 / 5 = 177.6 becomes 177.
        return (screenWidth - spacing * (columns - 1) - horizontalPadding * 2) / columns;
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding != null) {
            if(outlineAdapter != null) {
                // Only grid mode reacts: the span count follows the new visible item count, and
                // the adapter rebinds everything only when the computed cell width actually
                // changed.
                if(outlineLayoutManager instanceof GridLayoutManager) {
                    ((GridLayoutManager)outlineLayoutManager).setSpanCount(DensityUtils.getVisibleItemCount(localeContext, 5));
                    CutoutOutlineAdapter adapter = outlineAdapter;
                    int itemWidth = computeOutlineItemWidth();
                    if (adapter.itemSize != itemWidth) {
                        adapter.itemSize = itemWidth;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public final void selectColorPosition(int position) {
        // Unlike selectOutlinePosition this does not check isViewReady; a position of -1 or below
        // still reaches the adapter but scrolls nothing.
        colorAdapter.setSelectedPosition(position);
        if (position > -1)
            colorLayoutManager.smoothScrollToPosition(binding.fccRvColor, null, position);
    }

    public final void selectOutlinePosition(int position) {
        if (isViewReady()) {
            outlineAdapter.setSelectedPosition(position);
            if (position > -1) {
                // The scroll is posted to the outline list instead of run inline, after the
                // adapter's selection has been set.
                postWithLifecycle(binding.fccRvOutline,new OutlineScrollRunnable(this, position, 1));
            }
        }
    }

    public final void setEditTopVisible(boolean isShow) {
        if (isViewReady()) {
            if (editTopView != null) {
                editTopView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Whether the panel's views exist (TaskDispatchRunnable 23's progress refresh checks it first):
     * the same test as isViewReady().
     */
    public final boolean isPanelReady() {
        return isViewReady();
    }
}
