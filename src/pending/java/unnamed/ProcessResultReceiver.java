/*
 * ResultReceiver that turns incoming result codes into the value set on source.completion: 1
 * becomes 3, 2 stays 2 and 3 becomes 1. Any other code leaves the completion untouched.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ProcessResultReceiver extends ResultReceiver {
   public final ResultHolder source;

   public ProcessResultReceiver(ResultHolder source, Handler handler) {
      super(handler);
      this.source = source;
   }

   @Override
   public final void onReceiveResult(int resultCode, Bundle resultData) {
      switch(resultCode) {
      case 1:
         this.source.completion.trySetResult(3);
         break;
      case 2:
         this.source.completion.trySetResult(2);
         break;
      case 3:
         this.source.completion.trySetResult(1);
      }

   }
}
