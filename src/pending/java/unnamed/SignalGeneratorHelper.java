/*
 * Gets a signal generator through a creator loaded by name, using the local interface when present
 * and otherwise a binder proxy. createSignalGenerator turns any load failure, and a
 * RemoteException or NullPointerException from the call, into a null result. generateSignals
 * passes the same wrapped context and options to the given client's i1.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzcff;
import com.google.android.gms.internal.ads.zzcfh;

import java.util.Objects;

public final class SignalGeneratorHelper extends ClientApiCall {
   public final Context context;
   public final zzbvq signalOptions;

   public SignalGeneratorHelper(zzaw clientFactory, Context context, zzbvq signalOptions) {
      this.context = context;
      this.signalOptions = signalOptions;
      // clientFactory is only checked for null and is not kept.
      Objects.requireNonNull(clientFactory);
   }

   @Override
   public final Object createEmptyResult() {
      return null;
   }

   @Override
   public final Object createSignalGenerator() {
      ObjectWrapper wrapper = new ObjectWrapper(this.context);

      zzcfh creator;
      try {
         IBinder binder = (IBinder)zzs.a(this.context).b("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
         // A null binder leaves creator null. The call below then throws NullPointerException,
         // which is caught, so the method returns null.
         if(binder == null) {
            creator = null;
         } else {
            // Prefer the in-process implementation, otherwise talk to the binder through a proxy
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
            // Passing the interface name to zzcff as well lets the proxy talk to the same
            // interface that the local lookup asked for.
            creator = local instanceof zzcfh ? (zzcfh)local : new zzcff(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
         }
      } catch (Exception loadError) {
         return null;
      }

      try {
         Object generator = creator.E(wrapper, this.signalOptions);
         return generator;
      } catch (RemoteException | NullPointerException callError) {
         return null;
      }
   }

   @Override
   public final Object generateSignals(zzco client) {
      // Each call wraps the context again instead of reusing a stored wrapper.
      ObjectWrapper wrapper = new ObjectWrapper(this.context);
      zzbvq options = this.signalOptions;
      return client.i1(wrapper, options, 262180000);
   }
}
