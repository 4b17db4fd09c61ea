/*
 * Reacts to the app moving between background and foreground. While holding the shared controller
 * lock, it walks a snapshot of the registered controllers and visits every listener of each
 * started one. On a return to the foreground it asks each listener's client syncer to sync pending
 * work, once per listener.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ClientBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
   public static final AtomicReference instanceRef = new AtomicReference();

   @Override
   public final void onBackgroundStateChanged(boolean background) {
      synchronized (ClientController.LOCK) {
         for (ClientController controller : new ArrayList<>(ClientController.CONTROLLERS.values())) {
            if (controller.started.get()) {
               for (ClientListener listener : (CopyOnWriteArrayList<ClientListener>) controller.listeners) {
                  ClientController client = listener.client;
                  // Sync only when returning to the foreground
                  if (!background) {
                     ((Syncer) client.syncerRef.get()).syncPending();
                  }
               }
            }
         }
      }
   }
}
