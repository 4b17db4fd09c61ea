/*
 * Thread that, once its looper is prepared, creates a Handler using the log manager as its
 * callback; clojure 0 stores it in handlerS, any other value in handlerU, and then the manager is
 * notified through onThreadPrepared.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class LogHandlerThread extends HandlerThread {
   public final int clojure;
   public final AppLogManager logManager;

   public LogHandlerThread(AppLogManager logManager, int clojure) {
      super(clojure == 1?"AppLogU":"AppLogS");
      this.logManager = logManager;
      this.clojure = clojure;
   }

   @Override
   public final void onLooperPrepared() {
      switch(this.clojure) {
      case 0:
         this.logManager.handlerS = new Handler(this.getLooper(), this.logManager);
         AppLogManager.onThreadPrepared(this.logManager);
         return;
      default:
         this.logManager.handlerU = new Handler(this.getLooper(), this.logManager);
         AppLogManager.onThreadPrepared(this.logManager);
      }
   }
}
