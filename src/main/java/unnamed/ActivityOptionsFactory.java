/*
 * Wraps ActivityOptions.makeBasic to hand out option objects with no settings applied.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsFactory {
   public static ActivityOptions createBasicOptions() {
      return ActivityOptions.makeBasic();
   }
}
