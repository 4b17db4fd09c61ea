/*
 * Shows a grid of result images in a card sized to the screen, with a save button and a
 * watermark-removal prompt. The save button is enabled by a filter over the results, and the
 * prompt appears while any result still differs from its clean path. onViewCreated builds the grid
 * only when results were set before it runs; an instance recreated from saved state pops the back
 * stack instead. A purchase event unlocks every result, swaps in the clean paths and refreshes the
 * prompt and the grid. Clicks go to ButtonClickListener and DelegatingCallback by index code.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import kotlin.collections.CollectionsKt;

import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.tools.ResultBean;
import com.bravonex.pridavio.databinding.DialogResultSelectBinding;
import com.bravonex.pridavio.ui.fragment.tools.carton.CartonResultAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CartonResultDialogFragment extends BaseFragment<DialogResultSelectBinding> {
   public ResultDispatcher2 activityContext;
   public CartonClickConsumer presenter;
   public ArrayList results;
   public int topMargin;
   public CartonResultAdapter adapter;
   public int selectedIndex = 0;

   public final void updateSaveButton() {
      MultiFunctionAdapter filter = new MultiFunctionAdapter(23);
      // Save is enabled only when at least one result passes the filter; if the filter rejects
      // every result, save is disabled and dimmed to 40 percent alpha.
      boolean empty = CollectionsKt.filter((List<Object>) this.results, filter::test).isEmpty();
      ((DialogResultSelectBinding) this.binding).tvSave.setEnabled(!empty);
      ((DialogResultSelectBinding) this.binding).tvSave.setAlpha(!empty ? 1.0F : 0.4F);
   }

   public final void updateWatermarkViews() {
      boolean hasWatermark = false;
      ArrayList results = this.results;
      if (results != null) {
         Iterator iterator = results.iterator();
         while (iterator.hasNext()) {
            ResultBean bean = (ResultBean) iterator.next();
            // A result counts as watermarked when its shown path differs from its no-watermark
            // path; a null list leaves both the prompt and the pro tag hidden.
            if (!Objects.equals(bean.getPath(), bean.getNoWatermarkPath())) {
               hasWatermark = true;
               break;
            }
         }
      }

      this.binding.tvRemoveWatermark.setVisibility(hasWatermark ? View.VISIBLE : View.GONE);
      this.binding.ivProTag.setVisibility(hasWatermark ? View.VISIBLE : View.GONE);
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      // This state is written but never read back here, because a non-null bundle in onViewCreated
      // leads straight to popping the back stack.
      bundle.putSerializable("mResultList", this.results);
      bundle.putInt("mTopMargin", this.topMargin);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // With a saved bundle, the view is neither set up nor passed to super.onViewCreated; the
      // back stack is popped to this class and the method returns.
      if (bundle != null) {
         AppUtils3.popBackStackToFragment(this.host, CartonResultDialogFragment.class);
         return;
      }

      super.onViewCreated(view, bundle);
      if (this.results != null) {
         ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) this.binding.cardContent.getLayoutParams();
         cardParams.topMargin = this.topMargin;
         ((DialogResultSelectBinding) this.binding).cardContent.setLayoutParams(cardParams);
         // Each cell is 80 dp, converted to pixels; the margin and padding come from dimension
         // resources in pixels.
         int itemSize = DensityUtils.dpToPx(requireContext(), 80.0F);
         int itemMargin = (int) requireContext().getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_margin_item);
         int padding = (int) requireContext().getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_padding);
         if (this.adapter == null) {
            this.adapter = new CartonResultAdapter(requireContext(), itemSize);
         }

         // Removes decorations left from an earlier view, so the spacing decoration added below is
         // not applied twice.
         while (this.binding.recyclerResult.getItemDecorationCount() > 0) {
            this.binding.recyclerResult.removeItemDecorationAt(0);
         }

         ConstraintLayout.LayoutParams recyclerParams = (ConstraintLayout.LayoutParams) this.binding.recyclerResult.getLayoutParams();
         // Caps the grid at two and a half rows plus two margins, so a third row shows only half;
         // e.g. 240 px cells and a 12 px margin give 240*2.5+24 = 624 px.
         recyclerParams.matchConstraintMaxHeight = (int) (itemSize * 2.5 + itemMargin * 2);
         ((DialogResultSelectBinding) this.binding).recyclerResult.setLayoutParams(recyclerParams);
         ((DialogResultSelectBinding) this.binding).recyclerResult.addItemDecoration(new GridSpacingDecoration(itemMargin, itemMargin, 0, 0));
         ((DialogResultSelectBinding) this.binding).recyclerResult.setItemAnimator(null);
         this.adapter.setOnItemClickListener(new DelegatingCallback(11, this));
         this.adapter.setData(this.results);
         ((DialogResultSelectBinding) this.binding).recyclerResult.setAdapter(this.adapter);
         int screenWidth = DensityUtils.getScreenWidth(requireContext());
         // The usable width is the screen width, or at most 360 dp on wide screens. It is
         // multiplied by 0.78, one padding is subtracted, and the result is divided by cell plus
         // margin and truncated. E.g. a 1080 px width, 240 px cells, a 12 px margin and 48 px
         // padding give (842.4-48)/252 = 3.15, so 3 columns.
         int spanCount = (int) (((DensityUtils.isWideScreen(requireContext(), screenWidth, DensityUtils.getScreenHeight(requireContext())) ? Math.min(screenWidth, DensityUtils.dpToPx(requireContext(), 360.0F)) : screenWidth) * 0.78 - padding) / (itemSize + itemMargin));
         // The card fits exactly spanCount cells, with margins between them and padding on both
         // sides; with the numbers above, 2*48 + 2*12 + 3*240 = 840 px.
         int cardWidth = padding * 2 + ((spanCount - 1) * itemMargin + itemSize * spanCount);
         ViewGroup.LayoutParams contentParams = ((DialogResultSelectBinding) this.binding).cardContent.getLayoutParams();
         contentParams.width = cardWidth;
         ((DialogResultSelectBinding) this.binding).cardContent.setLayoutParams(contentParams);
         this.binding.recyclerResult.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
         // Runs only after the adapter holds the results, so the filter sees the same list the
         // grid shows.
         this.updateSaveButton();
         ((DialogResultSelectBinding) this.binding).recyclerResult.postDelayed(new TaskDispatchRunnable(16, this), 50L);
      }

      this.updateWatermarkViews();
      ((DialogResultSelectBinding) this.binding).tvSave.setOnClickListener(new ButtonClickListener(this, 0));
      ((DialogResultSelectBinding) this.binding).layoutContent.setOnClickListener(new ButtonClickListener(this, 1));
      ((DialogResultSelectBinding) this.binding).tvRemoveWatermark.setOnClickListener(new ButtonClickListener(this, 2));
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(PurchasedEvent event) {
      // Runs on the main thread. Each result is unlocked and its path replaced by the no-watermark
      // path, which makes updateWatermarkViews hide the prompt. Does nothing before the grid has
      // been built.
      ArrayList results = this.results;
      if (results != null && this.adapter != null) {
         for (ResultBean bean : (ArrayList<ResultBean>) results) {
            bean.setLocked(false);
            bean.setPath(bean.getNoWatermarkPath());
         }

         this.updateWatermarkViews();
         this.adapter.notifyDataSetChanged();
      }

   }

   @Override
   public final String getFragmentTag() {
      return "";
   }

   @Override
   public final HasRootView createBinding(LayoutInflater inflater, ViewGroup group) {
      return DialogResultSelectBinding.inflate(inflater, group, false);
   }

   @Override
   public final boolean onBackPressed() {
      // The back press is always consumed, with the same back-stack pop used for a restored
      // instance.
      AppUtils3.popBackStackToFragment(this.host, CartonResultDialogFragment.class);
      return true;
   }
}
