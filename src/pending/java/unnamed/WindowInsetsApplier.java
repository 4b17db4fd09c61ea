/*
 * Listens for window insets, converts them with mn7.h, passes them to the InsetsListener and
 * returns the listener's result converted back with g. Below API 30 it first calls eg7.a, and when
 * the insets equal the last stored ones it returns straight away. Otherwise it stores the insets
 * and calls InsetsHelper.requestInsets on the target.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
   public final InsetsListener listener;
   public mn7 lastInsets;
   public final View view;

   public WindowInsetsApplier(View view, InsetsListener listener) {
      this.view = view;
      this.listener = listener;
      this.lastInsets = null;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View target, WindowInsets insets) {
      mn7 compatInsets = mn7.h(target, insets);
      int sdk = Build.VERSION.SDK_INT;
      InsetsListener currentListener = this.listener;
      if(sdk < 30) {
         eg7.a(insets, this.view);
         // unchanged insets are passed on without being stored again
         if(compatInsets.equals(this.lastInsets)) {
            return currentListener.onApplyWindowInsets(target, compatInsets).g();
         }
      }

      // Reached on API 30 and above every time, and below API 30 only when the insets changed.
      this.lastInsets = compatInsets;
      mn7 result = currentListener.onApplyWindowInsets(target, compatInsets);
      if(sdk >= 30) {
         return result.g();
      }

      WeakHashMap viewMap = AppearanceHelper.viewMap;
      // Only the below-API-30 path reaches this call; API 30 and above returned just before it.
      InsetsHelper.requestInsets(target);
      return result.g();
   }
}
