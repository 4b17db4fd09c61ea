/*
 * Applies a received value by mode: mode 0 finds the CutoutBgGroup whose id equals second and
 * passes its items to the fragment's presenter, and any other mode takes an Integer and sets the y
 * offset of the window in first.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.bravonex.pridavio.data.itembean.cutout.CutoutBgGroup;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public final class ResultConsumer implements ValueCallback3 {

   public final int mode;
   public final Object first;
   public final Object second;

   public ResultConsumer(int mode, Object first, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void accept(Object value) {
      int mode = this.mode;
      Object second = this.second;
      Object first = this.first;
      switch(mode) {
      case 0:
         CutoutBgFragment fragment = (CutoutBgFragment) first;
         String groupId = (String) second;
         Iterable groups = (List) value;
         groups.getClass();
         Iterator iterator = groups.iterator();
         Object next;

         // Linear search stopping at the first match; TextUtils.equals treats two nulls as equal,
         // and no match leaves next null, giving the presenter an empty list.
         do {
            if(!iterator.hasNext()) {
               next = null;
               break;
            }

            next = iterator.next();
         } while(!TextUtils.equals(((CutoutBgGroup) next).mGroupId, groupId));

         CutoutBgGroup group = (CutoutBgGroup) next;
         if(group != null) {
            fragment.presenter.setItems(group.mItems);
         } else {
            fragment.presenter.setItems(Collections.EMPTY_LIST);
         }
         return;
      default:
         Window window = (Window) first;
         AppCompatActivity activity = (AppCompatActivity) second;
         Integer integer = (Integer) value;
         WindowManager.LayoutParams attributes = window.getAttributes();
         // On a 2000 px screen with a value of 600 and 200 dp converting to 600 px, y is (2000 -
         // 600 - 600) / 2 = 400.
         attributes.y = (DensityUtils.getScreenHeight(activity) - integer.intValue() - DensityUtils.dpToPx(activity, 200.0F)) / 2;
         window.setAttributes(attributes);
         return;
      }
   }
}
