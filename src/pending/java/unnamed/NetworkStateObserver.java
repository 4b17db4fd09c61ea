/*
 * Ties one network change listener to a shared `NetworkCallbackManager` taken from the application
 * context. `register` adds the listener to the manager's set and lets the manager register its
 * callback if needed. `unregister` removes the listener and, once no listeners remain, drops the
 * platform network callback. Both steps lock the manager, so the set and the registered flag
 * change together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkStateObserver implements DataListener {

  public final Context appContext;
  public final NetworkChangeListener listener;

  public NetworkStateObserver(Context context, NetworkChangeListener listener) {
    // The application context is used so every observer reaches the same manager instance.
    appContext = context.getApplicationContext();
    this.listener = listener;
  }

  @Override
  public void onDestroy() {}

  /** 开始监听网络状态 */
  @Override
  public void register() {
    NetworkCallbackManager manager = NetworkCallbackManager.getInstance(appContext);
    NetworkChangeListener listener = this.listener;
    synchronized (manager) {
      ((HashSet) manager.listeners).add(listener);
      manager.registerIfNeeded();
    }
  }

  /** 停止监听网络状态 */
  @Override
  public void unregister() {
    NetworkCallbackManager manager = NetworkCallbackManager.getInstance(appContext);
    NetworkChangeListener listener = this.listener;
    synchronized (manager) {
      ((HashSet) manager.listeners).remove(listener);
      if (manager.registered && ((HashSet) manager.listeners).isEmpty()) {
        NetworkCallbackHolder holder = (NetworkCallbackHolder) manager.monitor;
        ConnectivityManager cm = (ConnectivityManager) ((ServiceSupplier) holder.connectivityManager).get();
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) holder.networkCallback;
        cm.unregisterNetworkCallback(callback);
        // Clearing the flag lets a later `register` install the callback again.
        manager.registered = false;
      }
    }
  }
}
