/*
 * Sends MainActivity's back presses to its static handleBackPressed, and any index other than 0
 * goes straight there.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.bravonex.pridavio.exception.firebase.RecordOnBackPressedDispatcherException;
import com.bravonex.pridavio.ui.activity.MainActivity;

public final class MainActivityBackCallback extends OnBackPressedCallback {
   // 0 also reports the back dispatch before handling it
   public final int index;
   public final MainActivity activity;

   public MainActivityBackCallback(MainActivity activity, int index) {
      // Created enabled, so the dispatcher calls it as soon as it is registered.
      super(true);
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void handleOnBackPressed() {
      switch(this.index){
         case 0:
            Analytics.recordException(new RecordOnBackPressedDispatcherException("MainActivity"), null, "");
            MainActivity.handleBackPressed(this.activity);
            return;
         default:
            MainActivity.handleBackPressed(this.activity);
      }
   }
}
