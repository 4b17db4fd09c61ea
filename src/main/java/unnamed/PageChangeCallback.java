package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.databinding.FragmentFunctionHelpBinding;

/**
 * Page changes of the function help pager: the dots and texts follow the new page, the page plays
 * its animation, and the auto-scroll starts its wait again from this page.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FunctionHelpFragment fragment;
    public final FragmentFunctionHelpBinding binding;
    public final FunctionHelpAdapter adapter;

    public PageChangeCallback(FunctionHelpFragment fragment, FragmentFunctionHelpBinding binding, FunctionHelpAdapter adapter) {
        this.fragment = fragment;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updatePage(position);
        adapter.notifyPageShown(binding.rvFunctionHelp, position);
        fragment.startAutoScroll(8000L);
    }
}
