/*
 * Builds the basic text page once its view exists: wires the add-text button, fills the style tab
 * strip, sets up the style pager, then looks up the outer scroll layout. The seven tabs are listed
 * in the same order as the pager's style pages. The selection and delete hooks do nothing here,
 * and the page's presenter is a TextFontController.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.data.itembean.text.TextStyleTabItem;
import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextStyleTabAdapter;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The text panel's basic page (page 0 of TextFragment's pager, "TextBasicFragment" in the logs):
 * the add-text button (ClickDispatcher 19), a strip of style tabs and a non-swipeable pager of the
 * seven style pages (PageFragmentAdapter type 0: font, colour, stroke, background, shadow, align,
 * curve), kept in step by StyleTabClickListener.
 */
public class PageSource extends BaseTextEditFragment<FragmentTextBasicBinding> {

    /**
     * Both are set in onViewCreated and stay null before it.
     */
    public TextStyleTabAdapter styleTabAdapter;
    public CenterLayoutManager styleTabLayoutManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTextBasicBinding basicBinding = binding;
        basicBinding.ivAddText.setOnClickListener(new ClickDispatcher(19, this));

        // One tab per style page, in the pager's order; the pager opens on the font page.
        styleTabAdapter = new TextStyleTabAdapter(localeContext);
        basicBinding.rvStyleTab.setAdapter(styleTabAdapter);
        // Without an item animator, a change of selected tab is redrawn at once with no change
        // animation.
        basicBinding.rvStyleTab.setItemAnimator(null);
        // Orientation 0 and no reversal lay the tabs out in one horizontal row, left to right.
        styleTabLayoutManager = new CenterLayoutManager(localeContext, 0, false);
        basicBinding.rvStyleTab.setLayoutManager(styleTabLayoutManager);
        styleTabAdapter.setOnItemClickListener(new StyleTabClickListener(this));
        // Each tab holds its title string, the class of the page it stands for, 0 and a short
        // English name; list position 0 to 6 follows this order.
        java.util.List<TextStyleTabItem> tabs = java.util.Arrays.asList(
                new TextStyleTabItem(R.string.text_tab_font, FontListFragment.class, 0, "Font"),
                new TextStyleTabItem(R.string.color, TextColorFragment.class, 0, "Color"),
                new TextStyleTabItem(R.string.text_tab_stroke, TextStrokeStyleFragment.class, 0, "Stroke"),
                new TextStyleTabItem(R.string.text_background, TextBackgroundStyleFragment.class, 0, "Background"),
                new TextStyleTabItem(R.string.text_tab_shadow, TextShadowStyleFragment.class, 0, "Shadow"),
                new TextStyleTabItem(R.string.text_tab_align, TextAlignFragment.class, 0, "Align"),
                new TextStyleTabItem(R.string.text_tab_curve, CurvedTextStyleFragment.class, 0, "Curve"));
        styleTabAdapter.setNewData(tabs);
        styleTabAdapter.setSelectedPosition(0);

        // The style pages are child fragments of this page, so they are created and destroyed with
        // it.
        PageFragmentAdapter pagerAdapter = new PageFragmentAdapter(this, getChildFragmentManager());
        basicBinding.viewPagerStyle.setAdapter(pagerAdapter);
        // One page on each side of the shown page is kept alive.
        basicBinding.viewPagerStyle.setOffscreenPageLimit(1);
        // User swipes and smooth scrolling are both turned off, so pages change only from code.
        basicBinding.viewPagerStyle.setEnableScroll(false);
        basicBinding.viewPagerStyle.setEnableSmoothScroll(false);

        // scrollLayout is found by R.id.scrollView in the root fragment's view; it stays unset
        // when there is no root fragment or its view does not exist yet.
        Fragment fragment = findRootFragment();
        if (fragment != null) {
            View rootView = fragment.getView();
            if (rootView != null) {
                scrollLayout = (ScrollConstraintLayout) rootView.findViewById(R.id.scrollView);
            }
        }
    }

    /**
     * Does nothing, so a new selected text item leaves this page's tabs and pager as they are.
     */
    @Override
    public final void setSelectedItem(CurvedTextItem item) {
    }

    /**
     * Also does nothing: a delete request changes nothing on this page.
     */
    @Override
    public final void onDeleteRequested() {
    }

    @Override
    public final String getFragmentTag() {
        return "TextBasicFragment";
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment view) {
        // The presenter is bound to this page; the view argument is not used.
        return new TextFontController(this);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent, as the fragment adds the returned root view
        // itself.
        return FragmentTextBasicBinding.inflate(inflater, parent, false);
    }
}
