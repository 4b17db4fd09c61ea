/*
 * Handles taps on the editor's bottom menu items. Unless an animation is running, a tap clears the
 * item's red-point badge and hands a SwitchMenuEvent carrying the item's type id to the parent
 * fragment manager as a fragment result. It then logs an analytics event whose source reflects the
 * container mode and whose label is picked from the type id. All state comes from the wrapped
 * fragment: its adapter data, container item and locale context.
 */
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
      // Taps during an animation are dropped entirely, with no badge change, fragment result or
      // analytics event.
      if (!Animator2.getInstance().isAnimating()) {
         ImageButtonFragment fragment = this.fragment;
         // The position indexes the adapter's data list directly, so it must lie within the list's
         // bounds.
         BottomNavigationItem item = (BottomNavigationItem)fragment.adapter.getData().get(position);
         String source;
         if (item.mShowRedpoint) {
            StringBuilder builder = new StringBuilder("editMenu-");
            builder.append(item.mTypeId);
            // The badge key is the type id after "editMenu-", so type 7 gives "editMenu-7".
            String key = builder.toString();
            RedPointManager.removeRedPoint(key);
            item.mShowRedpoint = false;
            // Redraws only this row so the cleared badge disappears.
            fragment.adapter.notifyItemChanged(position);
         }

         FragmentManager fragmentManager = fragment.getParentFragmentManager();
         SwitchMenuEvent event = new SwitchMenuEvent(item.mTypeId);
         Bundle result = new Bundle();
         result.putSerializable("FRAGMENT_RESULT_SWITCH_MENU", event);
         // Whoever listens on the parent fragment manager for this key receives the bundle and
         // reads the event back as a Serializable.
         fragmentManager.setFragmentResult("ImageButtonFragmentResultKey", result);
         Logger2.log(3, "ImageButtonFragment", "onItemClick" + item.mTypeId);
         int typeId = item.mTypeId;
         // Collage mode is checked first, so a container reporting both collage and scene mode
         // logs as "CollageClick"; anything else falls through to "PhotoClick".
         if (fragment.containerItem.isCollageMode()) {
            source = "CollageClick";
         } else if (fragment.containerItem.isSceneMode()) {
            source = "FreestyleClick";
         } else {
            source = "PhotoClick";
         }

         // Type ids missing from the switch, such as 4 or 8, log nothing, and ids 12 and 49 share
         // the "Add" label.
         switch(typeId) {
         case 0:
            Analytics.logEvent(fragment.localeContext, source, "Crop");
            break;
         case 1:
            Analytics.logEvent(fragment.localeContext, source, "Filter");
            break;
         case 2:
            Analytics.logEvent(fragment.localeContext, source, "Adjust");
            break;
         case 3:
            Analytics.logEvent(fragment.localeContext, source, "Effect");
            break;
         case 5:
            Analytics.logEvent(fragment.localeContext, source, "Background");
            break;
         case 6:
            Analytics.logEvent(fragment.localeContext, source, "Text");
            break;
         case 7:
            Analytics.logEvent(fragment.localeContext, source, "Sticker");
            break;
         case 9:
            Analytics.logEvent(fragment.localeContext, source, "Doodle");
            break;
         case 10:
            Analytics.logEvent(fragment.localeContext, source, "Frame");
            break;
         case 11:
            Analytics.logEvent(fragment.localeContext, source, "Cutout");
            break;
         case 12:
            Analytics.logEvent(fragment.localeContext, source, "Add");
            break;
         case 17:
            if (item.mChecked) {
               Analytics.logEvent(fragment.localeContext, source, "AICut");
            } else {
               Analytics.logEvent(fragment.localeContext, source, "AICut");
            }
            break;
         case 26:
            Analytics.logEvent(fragment.localeContext, source, "Remover");
            break;
         case 27:
            Analytics.logEvent(fragment.localeContext, source, "Border");
            break;
         case 28:
            // This case checks the primary container from the shared service state rather than the
            // fragment's own container item, logging "Ratio" in scene mode and "LayoutContainer"
            // otherwise.
            if (((ContainerItem)ServiceState.getInstance(fragment.localeContext).primary).isSceneMode()) {
               Analytics.logEvent(fragment.localeContext, source, "Ratio");
            } else {
               Analytics.logEvent(fragment.localeContext, source, "LayoutContainer");
            }
            break;
         case 30:
            Analytics.logEvent(fragment.localeContext, source, "Retouch");
            break;
         case 33:
            Analytics.logEvent(fragment.localeContext, source, "Face");
            break;
         case 34:
            Analytics.logEvent(fragment.localeContext, source, "Blur");
            break;
         case 39:
            Analytics.logEvent(fragment.localeContext, source, "Body");
            break;
         case 40:
            Analytics.logEvent(fragment.localeContext, source, "Tattoo");
            break;
         case 46:
            Analytics.logEvent(fragment.localeContext, source, "Hair");
            break;
         case 49:
            Analytics.logEvent(fragment.localeContext, source, "Add");
            break;
         case 50:
            Analytics.logEvent(fragment.localeContext, source, "Tone");
         }

      }
   }
}
