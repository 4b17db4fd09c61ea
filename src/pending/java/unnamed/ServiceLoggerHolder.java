/*
 * Builds one static zzxs when the class loads, from the value LogSourceProvider.INSTANCE returns.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzxs;

public abstract class ServiceLoggerHolder {
   public static final zzxs eventLogger;

   static {
      LogSourceProvider provider = LogSourceProvider.INSTANCE;
      eventLogger = new zzxs(provider.get());
   }
}
