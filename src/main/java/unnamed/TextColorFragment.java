/*
 * Runs the text colour tab: an opacity slider limited to 10–100 and starting at 100, plus a
 * horizontal colour list whose data comes from a TextFontController. Both widgets mirror the
 * selected text item's alpha and text colour. onViewCreated wires the widgets, seeds them from a
 * new CurvedTextItem, and only then calls loadFonts, so the adapter already exists. onResume
 * reuses setSelectedItem to resync the view with the controller's current item.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;

public class TextColorFragment
  extends BaseTextEditFragment<FragmentTextStyleColorBinding>
{
  public int itemMargin;
  public int itemPadding;
  public ColorAdapter colorAdapter;
  public CenterLayoutManager layoutManager;
  
  @Override
  public final PresenterView createPresenter(BaseMvpFragment fragment)
  {
    BaseTextEditFragment textFragment = (BaseTextEditFragment)fragment;
    return new TextFontController(this);
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    // Skips the resync while the view is not ready, because setSelectedItem reads the binding.
    if (isViewReady())
    {
      TextFontController controller = (TextFontController)presenter;
      setSelectedItem(controller.getCurrentItem());
    }
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    
    // getDimension returns pixels as a float; the casts truncate to whole pixels, and both values
    // must be read before the item decoration is added below.
    itemPadding = ((int)localeContext.getResources().getDimension(R.dimen.default_recycler_padding_10));
    itemMargin = ((int)localeContext.getResources().getDimension(R.dimen.default_recycler_margin));
    
    ViewUtils.fitText(binding.tvFirst);
    ViewUtils.fitText(binding.tvSecond);
    ViewUtils.setVisible(((FragmentTextStyleColorBinding)binding).ivDelete, false);
    ViewUtils.setVisible(((FragmentTextStyleColorBinding)binding).viewBgDelete, false);
    // The delete button, its background and the second slider are hidden on this tab.
    ViewUtils.setVisible(((FragmentTextStyleColorBinding)binding).sbSecond, false);
    
    ((FragmentTextStyleColorBinding)binding).sbOpacity.setRange(10, 100);
    ((FragmentTextStyleColorBinding)binding).sbOpacity.setProgress(100);
    ((FragmentTextStyleColorBinding)binding).sbOpacity.setNeedShowShadow(false);
    ((FragmentTextStyleColorBinding)binding).sbOpacity.setProgressBackgroundColorRes(R.color.translucent_white);
    ((FragmentTextStyleColorBinding)binding).sbOpacity.setOnSeekBarChangeListener(new ColorPickerClickHandler(this, 0));
    
    // With the item animator cleared below, selection changes rebind rows without RecyclerView's
    // change animation.
    colorAdapter = new ColorAdapter();
    ((FragmentTextStyleColorBinding)binding).rvColor.setAdapter(colorAdapter);
    ((FragmentTextStyleColorBinding)binding).rvColor.setItemAnimator(null);
    layoutManager = new CenterLayoutManager(localeContext, 0, false);
    ((FragmentTextStyleColorBinding)binding).rvColor.setLayoutManager(layoutManager);
    binding.rvColor.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, itemMargin, itemPadding, 0));
    
    // The same handler class serves the opacity slider, created with 0, and list item clicks,
    // created with 1.
    colorAdapter.setOnItemClickListener(new ColorPickerClickHandler(this, 1));
    // Seeds the slider and the list selection from a default item before the controller loads
    // anything.
    setSelectedItem(new CurvedTextItem(localeContext));
    ((TextFontController)presenter).loadFonts();
  }
  
  @Override
  public final String getFragmentTag()
  {
    // The tag literal differs from the class name, so tag lookups must use this exact string.
    return "TextColorStyleFragment";
  }
  
  @Override
  public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container)
  {
    return FragmentTextStyleColorBinding.inflate(inflater, container, false);
  }
  
  @Override
  public final void onItemsChanged(List items)
  {
    // Replaces the adapter's whole list; setSelectedItem searches this data for the current
    // colour.
    colorAdapter.setNewData(items);
  }
  
  @Override
  public final long getDefaultId()
  {
    return 2L;
  }
  
  @Override
  public final void setSelectedItem(CurvedTextItem item)
  {
    // updateItemVisibility runs even when item is null; the widgets change only when it returns
    // true and item is non-null.
    if ((updateItemVisibility(((FragmentTextStyleColorBinding)binding).viewBlock, item)) && (item != null))
    {
      // Leaves the slider alone while the user is pressing it, so a drag is not overwritten by a
      // programmatic update.
      if (!((FragmentTextStyleColorBinding)binding).sbOpacity.isPressed()) {
        ((FragmentTextStyleColorBinding)binding).sbOpacity.setProgress(item.mAlpha);
      }
      if (colorAdapter != null)
      {
        List data = colorAdapter.getData();
        // Looks up the item's text colour in the adapter data; the bounds check below skips the
        // posted task when the index falls outside the list. For example, a colour at index 3
        // selects position 3 and posts a task for 3.
        int position = AppUtils2.indexOfColor(item.mTextColor, data, false);
        colorAdapter.setSelectedPosition(position);
        if ((position >= 0) && (position < colorAdapter.getData().size()))
        {
          // The task is posted to the main handler, so it runs on a later loop turn rather than
          // inside this call.
          Editor scrollTask = new Editor(position, 16, this);
          mainHandler.post(scrollTask);
        }
      }
    }
  }
}
