/*
 * Deferred call on an n1 instance: type 0 runs n1.c on it, and any other type runs n1.b.
 */
package unnamed;

import com.inmobi.media.n1;

public final class ReleaseTask implements Runnable {
   public final int type;
   public final n1 target;

   public ReleaseTask(n1 target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            n1.c(this.target);
            break;
         default:
            n1.b(this.target);
            break;
      }

   }
}
