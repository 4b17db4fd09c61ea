/*
 * Fetches the device's advertising ID info with AdvertisingIdClient and passes it to callback.b.
 * An IOException, an IllegalStateException or either Play services exception goes to callback.c
 * instead, after which zzo.c() runs.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.zzcfn;
import com.google.android.gms.internal.ads.zzcgo;

import java.io.IOException;

public final class AdvertisingIdTask implements Runnable
{
  public final zzcgo callback;
  
  public final Context context;
  
  public AdvertisingIdTask(zzcfn owner, Context context, zzcgo callback)
  {
    this.context = context;
    this.callback = callback;
  }
  
  @Override
  public final void run()
  {
    zzcgo callback = this.callback;
    try
    {
      // getAdvertisingIdInfo blocks and throws IllegalStateException on the main thread, so run
      // belongs on a worker thread.
      AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
      callback.b(info);
      return;
    }
    catch (IOException|IllegalStateException|GooglePlayServicesNotAvailableException|GooglePlayServicesRepairableException e)
    {
      callback.c(e);
      zzo.c();
    }
  }
}
