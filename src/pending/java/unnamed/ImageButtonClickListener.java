package unnamed;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.SwitchMenuEvent;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import androidx.fragment.app.FragmentManager;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ImageButtonClickListener implements OnItemClickListener {
   public final ImageButtonFragment fragment;

   public ImageButtonClickListener(ImageButtonFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // Clicks are ignored while an animation runs.
      if (!Animator2.getInstance().isAnimating()) {
         ImageButtonFragment fragment = this.fragment;
         // position must be a valid index into the adapter's data.
         BottomNavigationItem item = (BottomNavigationItem)fragment.bottomAdapter.getData().get(position);
         String source;
         // The first click on a red-dot item records "editMenu-<typeId>" once (typeId 7 gives
         // "editMenu-7"), clears the dot and redraws that row.
         if (item.mShowRedpoint) {
            StringBuilder builder = new StringBuilder("editMenu-");
            builder.append(item.mTypeId);
            String key = builder.toString();
            Analytics.record(key);
            item.mShowRedpoint = false;
            fragment.bottomAdapter.notifyItemChanged(position);
         }

         FragmentManager fragmentManager = fragment.getHostFragmentManager();
         SwitchMenuEvent event = new SwitchMenuEvent(item.mTypeId);
         Bundle result = new Bundle();
         result.putSerializable("FRAGMENT_RESULT_SWITCH_MENU", event);
         // The host receives the SwitchMenuEvent under "FRAGMENT_RESULT_SWITCH_MENU" through
         // "ImageButtonFragmentResultKey".
         fragmentManager.setFragmentResult(result, "ImageButtonFragmentResultKey");
         Logger2.log(3, "ImageButtonFragment", "onItemClick" + item.mTypeId);
         int typeId = item.mTypeId;
         // Collage is tested first, so an item in both collage and scene mode is logged as
         // "CollageClick".
         if (fragment.containerItem.isCollageMode()) {
            source = "CollageClick";
         } else if (fragment.containerItem.isSceneMode()) {
            source = "FreestyleClick";
         } else {
            source = "PhotoClick";
         }

         // Type ids with no case here, such as 4, 8 or 13, log nothing. Ids 12 and 49 both log
         // "Add".
         switch(typeId) {
         case 0:
            EventLogger.logEvent(fragment.localeContext, source, "Crop");
            break;
         case 1:
            EventLogger.logEvent(fragment.localeContext, source, "Filter");
            break;
         case 2:
            EventLogger.logEvent(fragment.localeContext, source, "Adjust");
            break;
         case 3:
            EventLogger.logEvent(fragment.localeContext, source, "Effect");
            break;
         case 5:
            EventLogger.logEvent(fragment.localeContext, source, "Background");
            break;
         case 6:
            EventLogger.logEvent(fragment.localeContext, source, "Text");
            break;
         case 7:
            EventLogger.logEvent(fragment.localeContext, source, "Sticker");
            break;
         case 9:
            EventLogger.logEvent(fragment.localeContext, source, "Doodle");
            break;
         case 10:
            EventLogger.logEvent(fragment.localeContext, source, "Frame");
            break;
         case 11:
            EventLogger.logEvent(fragment.localeContext, source, "Cutout");
            break;
         case 12:
            EventLogger.logEvent(fragment.localeContext, source, "Add");
            break;
         case 17:
            if (item.mChecked) {
               EventLogger.logEvent(fragment.localeContext, source, "AICut");
            } else {
               EventLogger.logEvent(fragment.localeContext, source, "AICut");
            }
            break;
         case 26:
            EventLogger.logEvent(fragment.localeContext, source, "Remover");
            break;
         case 27:
            EventLogger.logEvent(fragment.localeContext, source, "Border");
            break;
         case 28:
            // Unlike the source label, this checks the manager's current item, not the fragment's
            // containerItem.
            if (((ContainerItem)GraphicsItemManager.getInstance(fragment.localeContext).currentItem).isSceneMode()) {
               EventLogger.logEvent(fragment.localeContext, source, "Ratio");
            } else {
               EventLogger.logEvent(fragment.localeContext, source, "LayoutContainer");
            }
            break;
         case 30:
            EventLogger.logEvent(fragment.localeContext, source, "Retouch");
            break;
         case 33:
            EventLogger.logEvent(fragment.localeContext, source, "Face");
            break;
         case 34:
            EventLogger.logEvent(fragment.localeContext, source, "Blur");
            break;
         case 39:
            EventLogger.logEvent(fragment.localeContext, source, "Body");
            break;
         case 40:
            EventLogger.logEvent(fragment.localeContext, source, "Tattoo");
            break;
         case 46:
            EventLogger.logEvent(fragment.localeContext, source, "Hair");
            break;
         case 49:
            EventLogger.logEvent(fragment.localeContext, source, "Add");
            break;
         case 50:
            EventLogger.logEvent(fragment.localeContext, source, "Tone");
         }

      }
   }
}
