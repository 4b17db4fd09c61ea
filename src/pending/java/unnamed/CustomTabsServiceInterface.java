/*
 * Declares the binder interface calls that a custom tabs service accepts; each call can fail with
 * RemoteException across the process boundary.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface CustomTabsServiceInterface extends IInterface {
   /**
    * Built by replacing each '$' with '.', which gives
    * android.support.customtabs.ICustomTabsService as the descriptor.
    */
   String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

   boolean newSession(CustomTabsCallbackBinder callback) throws RemoteException;

   boolean warmup() throws RemoteException;

   boolean requestPostMessageChannel(AidlInterface callback, Uri origin) throws RemoteException;

   boolean validateRelationship(AidlInterface callback, int relation, Uri origin, Bundle extras) throws RemoteException;

   boolean newSessionWithBinder(AidlInterface callback, IBinder binder, Bundle extras) throws RemoteException;

   boolean mayLaunchUrl(AidlInterface callback, Uri url, Bundle extras) throws RemoteException;

   boolean updateVisuals(AidlInterface callback, Bundle bundle) throws RemoteException;

   /**
    * Unlike the other calls, this one returns an int rather than a boolean.
    */
   int postMessage(AidlInterface callback, String message, Bundle extras) throws RemoteException;

   boolean mayLaunchUrlWithBundles(AidlInterface callback, Uri url, Bundle extras, ArrayList otherLikelyBundles) throws RemoteException;
}
