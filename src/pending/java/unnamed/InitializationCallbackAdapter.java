/*
 * Adapts ad SDK initialisation outcomes to a mediation InitializationCompleteCallback: success
 * calls l on it, and failure calls i with the error's string form.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitializationCallbackAdapter implements Listener2 {
   public final InitializationCompleteCallback callback;

   @Override
   public final void onInitializeSuccess() {
      this.callback.l();
   }

   @Override
   public final void onInitializationFailed(AdError error) {
     error.toString();
     // The callback receives only the text of the AdError, not the error object itself.
     this.callback.i(error.toString());
   }

   public InitializationCallbackAdapter(InitializationCompleteCallback callback) {
      super();
      this.callback = callback;
   }
}
