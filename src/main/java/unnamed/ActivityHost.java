/*
 * Declares a host that receives an Android Context through attach and exposes a Context through
 * getHostContext.
 */
package unnamed;

import android.content.Context;

public interface ActivityHost {
   void attach(Context var_context);

   Context getHostContext();
}
