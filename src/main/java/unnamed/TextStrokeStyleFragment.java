/*
 * Edits the stroke of a curved text item through a color list, an opacity bar and a thickness bar.
 * onViewCreated builds the views and listeners, then asks the TextFontController presenter to load
 * data. The presenter fills the color list through onItemsChanged and the item through
 * setSelectedItem, which copies the item's stroke alpha, thickness and color into the controls.
 * onResume repeats that sync from the presenter's current item once the view is ready.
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

public class TextStrokeStyleFragment extends BaseTextEditFragment<FragmentTextStyleColorBinding>{
   public ColorAdapter colorAdapter;
   public CenterLayoutManager layoutManager;
   public int horizontalPadding;
   public int itemMargin;
   
   @Override
   public final String getFragmentTag() {
      return "TextStokeStyleFragment";
   }
   
   @Override
   public final FragmentTextStyleColorBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
      return FragmentTextStyleColorBinding.inflate(inflater, container, false);
   }
   
   @Override
   public final void onResume() {
      super.onResume();
      if(isViewReady()) {
         this.setSelectedItem(((TextFontController) this.presenter).getCurrentItem());
      }
   }
   
   @Override
   public final void onViewCreated(final View convertView, final Bundle saveInstanceState) {
      super.onViewCreated(convertView, saveInstanceState);
      // Both dimensions are truncated to whole pixels and feed the item decoration below.
      this.horizontalPadding = (int) this.localeContext.getResources().getDimension(R.dimen.default_recycler_padding_10);
      this.itemMargin = (int) this.localeContext.getResources().getDimension(R.dimen.default_recycler_margin);
      // The opacity bar holds 10–100, and setSelectedItem loads mStrokeAlpha into it.
      this.binding.sbOpacity.setRange(10, 100);
      ((FragmentTextStyleColorBinding) this.binding).sbSecond.setNeedShowShadow(false);
      ((FragmentTextStyleColorBinding) this.binding).sbSecond.setProgressBackgroundColorRes(R.color.translucent_white);
      ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setNeedShowShadow(false);
      ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setProgressBackgroundColorRes(R.color.translucent_white);
      ((FragmentTextStyleColorBinding) this.binding).tvSecond.setText(this.localeContext.getString(R.string.thickness));
      ((FragmentTextStyleColorBinding) this.binding).rvColor.setItemAnimator(null);
      // 0 is View.VISIBLE, so the thickness bar and its label are shown.
      ViewUtils.setVisibility(0, ((FragmentTextStyleColorBinding) this.binding).sbSecond);
      ViewUtils.setVisibility(0, ((FragmentTextStyleColorBinding) this.binding).tvSecond);
      ViewUtils.fitText(this.binding.tvFirst);
      ViewUtils.fitText(this.binding.tvSecond);
      // The adapter must exist before setSelectedItem below and before any onItemsChanged call,
      // which uses it without a null check.
      colorAdapter = new ColorAdapter();
      ((FragmentTextStyleColorBinding) this.binding).rvColor.setAdapter(this.colorAdapter);
      ((FragmentTextStyleColorBinding) this.binding).rvColor.setLayoutManager(this.layoutManager = new CenterLayoutManager(this.localeContext, 0, false));
      ((FragmentTextStyleColorBinding) this.binding).rvColor.addItemDecoration(new ItemSpaceDecoration(this.localeContext, 0, this.itemMargin, this.horizontalPadding, 0));
      this.colorAdapter.setOnItemClickListener(new ColorItemClickListener(this, 0));
      // Syncs the controls once from a fresh CurvedTextItem built on localeContext.
      this.setSelectedItem(new CurvedTextItem(this.localeContext));
      ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setOnSeekBarChangeListener(new OpacitySeekListener(10, this));
      ((FragmentTextStyleColorBinding) this.binding).sbSecond.setOnSeekBarChangeListener(new DispatchingListener(13, this));
      ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setCannotUseListener(new DelegatingHolder2(19, this));
      ((FragmentTextStyleColorBinding) this.binding).sbSecond.setCannotUseListener(new ThicknessCannotUseListener(24, this));
      ((FragmentTextStyleColorBinding) this.binding).ivDelete.setOnClickListener(new DeleteClickListener(2, this));
      ((TextFontController) this.presenter).loadFonts();
   }
   
   @Override
   public final PresenterView createPresenter(final BaseMvpFragment baseMvpFragment) {
      return (PresenterView) new TextFontController(this);
   }
   
   @Override
   public final void onItemsChanged(final List items) {
      // Replaces the whole color list, so onViewCreated must have run first.
      this.colorAdapter.setNewData(items);
   }
   
   @Override
   public final long getDefaultId() {
      return 4L;
   }
   
   @Override
   public final void setSelectedItem(final CurvedTextItem curvedTextItem) {
      // When updateItemVisibility returns false for viewBlock and this item, the controls are left
      // as they are.
      if(!this.updateItemVisibility(((FragmentTextStyleColorBinding) this.binding).viewBlock, curvedTextItem)) {
         return;
      }
      // With no item, both bars are disabled. With an item but no adapter yet, they are enabled
      // without loading any values.
      if((curvedTextItem == null) || (this.colorAdapter == null)) {
         boolean b = false;
         if(curvedTextItem != null) {
            b = true;
         }
         this.setSeekBarsEnabled(b);
         return;
      }
      ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setProgress(curvedTextItem.mStrokeAlpha);
      ((FragmentTextStyleColorBinding) this.binding).sbSecond.setProgress(curvedTextItem.mStrokeThickness);
      // Looks up the stroke color in the adapter's list, and the adapter is given this index even
      // when it falls outside the list.
      final int index = AppUtils2.indexOfColor(curvedTextItem.mStrokeColor, this.colorAdapter.getData(), false);
      this.colorAdapter.setSelectedPosition(index);
      if(index >= 0 && index < this.colorAdapter.getData().size()) {
         // Only an index inside the list is posted to mainHandler, as an Editor task that runs on
         // a later pass of the main loop.
         mainHandler.post(new Editor(index, 18, this));
      }
      // Stroke color 0 locks both bars, and any other color, say 0xFFFFFFFF, unlocks them.
      this.setSeekBarsEnabled(curvedTextItem.mStrokeColor != 0);
   }
   
   /**
    * Both bars always share one usable state.
    */
   public final void setSeekBarsEnabled(final boolean b) {
      ((FragmentTextStyleColorBinding) this.binding).sbOpacity.setCanUse(b);
      ((FragmentTextStyleColorBinding) this.binding).sbSecond.setCanUse(b);
   }
}
