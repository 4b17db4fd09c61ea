/*
 * Builds the image editor's bottom menu as a horizontal RecyclerView whose entries depend on the
 * shared primary ContainerItem. Collage, scene and single-image modes each get their own list of
 * BottomNavigationItems, each identified by an integer type id. onViewCreated reads the container,
 * fills the list and wires up the adapter and click listener. Two EventBus handlers then keep
 * entries current: one recomputes the scene-mode cutout checkmark, and the other finds an entry by
 * type id, swaps the ratio icon for type 28 and redraws that row. Both handlers depend on
 * onViewCreated having set adapter first.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.CollegePipCutoutChangeEvent;
import com.bravonex.pridavio.data.event.OnMenuStateChangeEvent;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.databinding.LayoutBottomButtomBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageEditBottomRvAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class ImageButtonFragment extends BaseFragment<LayoutBottomButtomBinding> {
   /**
    * Primary container read from ServiceState in onViewCreated; it picks which menu is built and
    * is read again by updateCutoutChecked.
    */
   public ContainerItem containerItem;
   /**
    * Stays null unless onViewCreated finds a non-null container, which is why the menu-state
    * handler checks it.
    */
   public ImageEditBottomRvAdapter adapter;
   /**
    * Set only in scene mode and null in the other modes, so the cutout methods do nothing there.
    */
   public BottomNavigationItem cutoutItem;

   // The cutout entry is checked only when every item of the container passes the check
   public final void updateCutoutChecked() {
      // Collage and single-image menus have no cutout entry, so there is nothing to update.
      if (this.cutoutItem == null) {
         return;
      }

      // Starts true and is never set back once false, so an empty mBgItems leaves the entry
      // checked; items that are valid, invalid, valid in that order give false.
      boolean z = true;
      Iterator iterator = this.containerItem.mBgItems.iterator();

      while(iterator.hasNext()) {
         EditableSticker sticker = (EditableSticker)iterator.next();
         if (!sticker.isBitmapValid()) {
            z = false;
         }
      }

      // Only the model flag changes here, so a caller that needs the row redrawn must notify the
      // adapter itself.
      this.cutoutItem.mChecked = z;
   }

   @Override
   public final String getFragmentTag() {
      // The same string is used as the log tag in onViewCreated.
      return "ImageButtonFragment";
   }

   @Override
   public final HasRootView createBinding(LayoutInflater inflater, ViewGroup group) {
      // Passing false leaves attaching the root to the fragment host instead of adding it to group
      // here.
      return LayoutBottomButtomBinding.inflate(inflater, group, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // localeContext is assigned inline to the app context wrapped in the app locale, so the
      // strings and adapter below use that locale; the container is the primary item of the
      // ServiceState instance for it.
      this.containerItem = (ContainerItem)ServiceState.getInstance(this.localeContext = LocaleContextWrapper.wrapWithLocale(AppApplication.getAppContext(), AppUtils4.getAppLocale()))
              .primary;
      ContainerItem container = this.containerItem;
      // Without a container, neither the menu nor the adapter is built, and adapter stays null.
      if (container == null) {
         Logger2.log("ImageButtonFragment", " containerItem == null ");
         return;
      }

      ArrayList list;
      BottomNavigationItem item;
      // In collage mode type 28 is the layout entry; the add entry (49) gets its red point from
      // RedPointManager under the key "editMenu-" plus its type id.
      if (container.isCollageMode()) {
         list = new ArrayList();
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_layout, R.drawable.icon_collage_layout, 28));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_adjust, R.drawable.icon_bottom_menu_adjust, 2));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_filter, R.drawable.icon_bottom_menu_filter, 1));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_background, R.drawable.icon_bottom_menu_bg, 5));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_text, R.drawable.icon_bottom_menu_text, 6));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_sticker, R.drawable.icon_bottom_menu_stickers, 7));
         item = new BottomNavigationItem(R.string.bottom_navigation_edit_add, R.drawable.icon_bottom_menu_add, 49);
         item.mShowRedpoint = RedPointManager.shouldShowRedPoint("editMenu-49", true);
         list.add(item);
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_doodle, R.drawable.icon_bottom_menu_doodle, 9));
      } else if (this.containerItem.isSceneMode()) {
         list = new ArrayList();
         StringBuilder title = new StringBuilder();
         title.append(this.localeContext.getString(R.string.AI));
         title.append(" ");
         title.append(this.localeContext.getString(R.string.bottom_navigation_edit_cutout));
         this.cutoutItem = new BottomNavigationItem(title.toString(), R.drawable.selector_freestyle_cutout, 17);
         list.add(this.cutoutItem);
         // Reads the same ServiceState primary again, and its style's blurLevel picks the ratio
         // icon: blurLevel 7 gives 9b16, and any value other than 2 or 4 through 10 keeps the 4b5
         // default, matching the mapping in the menu-state handler.
         ContainerItem current = (ContainerItem)ServiceState.getInstance(this.localeContext).primary;
         int ratioIcon = R.drawable.icon_freestyle_ratio_4b5;
         if (current != null && current.isSceneMode()) {
            switch (current.mStyle.blurLevel) {
               case 2:
                  ratioIcon = R.drawable.icon_freestyle_ratio_1b1;
                  break;
               case 4:
                  ratioIcon = R.drawable.icon_freestyle_ratio_5b4;
                  break;
               case 5:
                  ratioIcon = R.drawable.icon_freestyle_ratio_3b4;
                  break;
               case 6:
                  ratioIcon = R.drawable.icon_freestyle_ratio_4b3;
                  break;
               case 7:
                  ratioIcon = R.drawable.icon_freestyle_ratio_9b16;
                  break;
               case 8:
                  ratioIcon = R.drawable.icon_freestyle_ratio_16b9;
                  break;
               case 9:
                  ratioIcon = R.drawable.icon_freestyle_ratio_2b3;
                  break;
               case 10:
                  ratioIcon = R.drawable.icon_freestyle_ratio_3b2;
                  break;
               default:
                  break;
            }
         }
         // Type 28 is the ratio entry in this mode, and its icon is swapped later by the
         // menu-state handler.
         list.add(new BottomNavigationItem(R.string.ratio, ratioIcon, 28));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_background, R.drawable.icon_bottom_menu_bg, 5));
         list.add(new BottomNavigationItem(R.string.border, R.drawable.icon_bottom_menu_frame, 27));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_filter, R.drawable.icon_bottom_menu_filter, 1));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_adjust, R.drawable.icon_bottom_menu_adjust, 2));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_text, R.drawable.icon_bottom_menu_text, 6));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_sticker, R.drawable.icon_bottom_menu_stickers, 7));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_doodle, R.drawable.icon_bottom_menu_doodle, 9));
         // Runs after cutoutItem exists but before the adapter is built, so the first bind already
         // shows the right checked state without a notify.
         this.updateCutoutChecked();
      } else {
         // In single-image mode, entries 30, 50, 33 and 46 get red points keyed the same way as
         // the collage add entry.
         list = new ArrayList();
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_crop, R.drawable.icon_bottom_menu_crop, 0));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_adjust, R.drawable.icon_bottom_menu_adjust, 2));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_filter, R.drawable.icon_bottom_menu_filter, 1));
         item = new BottomNavigationItem(R.string.bottom_item_node_ai_touch_auto, R.drawable.icon_bottom_menu_aibeauty, 30);
         item.mShowRedpoint = RedPointManager.shouldShowRedPoint("editMenu-30", true);
         list.add(item);
         item = new BottomNavigationItem(R.string.bottom_navigation_skin_tone, R.drawable.icon_bottom_menu_skin_tone, 50);
         item.mShowRedpoint = RedPointManager.shouldShowRedPoint("editMenu-50", true);
         list.add(item);
         item = new BottomNavigationItem(R.string.bottom_navigation_edit_face, R.drawable.icon_bottom_menu_face, 33);
         item.mShowRedpoint = RedPointManager.shouldShowRedPoint("editMenu-33", true);
         list.add(item);
         item = new BottomNavigationItem(R.string.bottom_navigation_hair, R.drawable.icon_bottom_menu_hair, 46);
         item.mShowRedpoint = RedPointManager.shouldShowRedPoint("editMenu-46", true);
         list.add(item);
         list.add(new BottomNavigationItem(R.string.bottom_item_node_body_adjust, R.drawable.icon_menu_body, 39));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_remove, R.drawable.icon_remove, 26));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_tattoo, R.drawable.icon_bottom_menu_tattoo, 40));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_effect, R.drawable.icon_bottom_menu_effect, 3));
         list.add(new BottomNavigationItem(R.string.blur, R.drawable.icon_menu_blur, 34));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_cutout, R.drawable.icon_bottom_menu_cutout, 11));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_text, R.drawable.icon_bottom_menu_text, 6));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_sticker, R.drawable.icon_bottom_menu_stickers, 7));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_add, R.drawable.icon_bottom_menu_add, 12));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_background, R.drawable.icon_bottom_menu_bg, 5));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_frame, R.drawable.icon_bottom_menu_frame, 10));
         list.add(new BottomNavigationItem(R.string.bottom_navigation_edit_doodle, R.drawable.icon_bottom_menu_doodle, 9));
      }

      RecyclerView recyclerView = this.binding.rvBottomBar;
      ContextWrapper context = this.localeContext;
      // The 0 argument equals RecyclerView.HORIZONTAL, which lays the menu out as a single row.
      recyclerView.setLayoutManager(new CenterLayoutManager(context, 0, false));
      recyclerView = this.binding.rvBottomBar;
      context = this.localeContext;
      ImageEditBottomRvAdapter bottomAdapter = new ImageEditBottomRvAdapter(context, list);
      this.adapter = bottomAdapter;
      recyclerView.setAdapter(bottomAdapter);
      this.adapter.updateItemWidth();
      // With no item animator, the handlers' notifyItemChanged calls rebind rows in place without
      // the default change animation.
      this.binding.rvBottomBar.setItemAnimator(null);
      this.adapter.setOnItemClickListener(new ImageButtonClickListener(this));
   }

   /**
    * Called by EventBus on a cutout change; it recomputes the flag and notifies the adapter only
    * when the flag flipped, finding the row with indexOf on the adapter data.
    */
   @Subscribe
   public void onCollegePipCutoutChange(CollegePipCutoutChangeEvent event) {
      if (this.cutoutItem != null) {
         boolean wasChecked = this.cutoutItem.mChecked;
         this.updateCutoutChecked();
         if (wasChecked != this.cutoutItem.mChecked) {
            List data = this.adapter.getData();
            if (data != null) {
               this.adapter.notifyItemChanged(data.indexOf(this.cutoutItem));
            }

         }
      }
   }

   /**
    * Shares its name with the handler above, but EventBus dispatches by parameter type; it scans
    * for the first entry whose mTypeId equals event.mType and returns when none matches.
    */
   @Subscribe
   public void onCollegePipCutoutChange(OnMenuStateChangeEvent event) {
      ImageEditBottomRvAdapter currentAdapter = this.adapter;
      List data = currentAdapter != null ? currentAdapter.getData() : null;
      if (currentAdapter != null && data != null && !data.isEmpty()) {
         int i = 0;

         int position;
         while(true) {
            if (i >= data.size()) {
               position = -1;
               break;
            }

            position = i;
            if (((BottomNavigationItem)data.get(i)).mTypeId == event.mType) {
               break;
            }

            ++i;
         }

         if (position == -1) {
            return;
         }

         BottomNavigationItem item = (BottomNavigationItem)data.get(position);
         // Only type 28 gets a new icon, chosen from mRatioType with the same mapping as
         // onViewCreated: 8 gives 16b9 and unknown values give 4b5. This also applies to the
         // collage layout entry, which shares type 28.
         if (event.mType == 28) {
            int iconId;
            switch (event.mRatioType) {
               case 2:
                  iconId = R.drawable.icon_freestyle_ratio_1b1;
                  break;
               case 4:
                  iconId = R.drawable.icon_freestyle_ratio_5b4;
                  break;
               case 5:
                  iconId = R.drawable.icon_freestyle_ratio_3b4;
                  break;
               case 6:
                  iconId = R.drawable.icon_freestyle_ratio_4b3;
                  break;
               case 7:
                  iconId = R.drawable.icon_freestyle_ratio_9b16;
                  break;
               case 8:
                  iconId = R.drawable.icon_freestyle_ratio_16b9;
                  break;
               case 9:
                  iconId = R.drawable.icon_freestyle_ratio_2b3;
                  break;
               case 10:
                  iconId = R.drawable.icon_freestyle_ratio_3b2;
                  break;
               default:
                  iconId = R.drawable.icon_freestyle_ratio_4b5;
                  break;
            }
            item.mIconId = iconId;
         }

         // Every matched entry is rebound, not only type 28.
         this.adapter.notifyItemChanged(position);
      }
   }
}
