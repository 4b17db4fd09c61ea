/*
 * Deferred call that hands the stored mediator, response parameters and Activity to one of four
 * static methods of h, chosen by type.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.mediation.h;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterResponseRunnable implements Runnable {
   public final int type;
   public final h mediator;
   public final MaxAdapterResponseParameters responseParameters;
   public final Activity activity;

   public AdapterResponseRunnable(h mediator, MaxAdapterResponseParameters responseParameters, Activity activity, int type) {
      this.type = type;
      this.mediator = mediator;
      this.responseParameters = responseParameters;
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Runs on whichever thread executes this Runnable, with the arguments fixed at construction.
      switch (this.type) {
         case 0:
            h.r(this.mediator, this.responseParameters, this.activity);
            break;
         case 1:
            h.l(this.mediator, this.responseParameters, this.activity);
            break;
         case 2:
            h.b(this.mediator, this.responseParameters, this.activity);
            break;
         // Type 3 and any value outside 0 to 3 both go to h.m.
         case 3:
         default:
            h.m(this.mediator, this.responseParameters, this.activity);
      }
   }
}
