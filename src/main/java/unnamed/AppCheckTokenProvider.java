/*
 * Sets up a Firebase App Check token source with a preferences-backed token store named from the
 * app's persistence key, a refresher, three executors and an initialization job that runs on the
 * sequential executor. fetchTokenTask chains each token request onto that job's task, so its
 * continuation runs only after initialization finishes.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import com.google.firebase.FirebaseApp;

public final class AppCheckTokenProvider implements TokenSource {
  public TokenResult cachedToken;
  public final TokenStore tokenStorage;
  public final TokenRefresher refresher;
  public final Executor blockingExecutor;
  public final Executor backgroundExecutor;
  public final Executor sequentialExecutor;
  public final Task initTask;
  public final CacheKey throttler;
  /**
   * Both listener lists start empty in the constructor.
   */
  public final ArrayList tokenListeners;
  public final ArrayList internalListeners;

  public AppCheckTokenProvider(FirebaseApp clientController, PlatformInfoProvider platformInfoProvider, Executor blockingExecutor, Executor backgroundExecutor, Executor sequentialExecutor, ScheduledExecutorService scheduledExecutorService) {
    // Both the app and the platform-info provider must be non-null, or Preconditions throws before
    // any state is built.
    Preconditions.checkNotNull(clientController);
    Preconditions.checkNotNull(platformInfoProvider);
    this.tokenListeners = new ArrayList();
    this.internalListeners = new ArrayList();
    clientController.getName();
    Context context = clientController.getApplicationContext();
    String persistenceKey = clientController.getPersistenceKey();
    TokenStore tokenStore = new TokenStore();
    Preconditions.checkNotNull(context);
    // The persistence key must be non-empty because it is appended to the store name, for example
    // "com.google.firebase.appcheck.store." followed by the key.
    Preconditions.checkNotEmpty(persistenceKey);
    String storeName = "com.google.firebase.appcheck.store.".concat(persistenceKey);
    ContextSupplier contextSupplier = new ContextSupplier(context, 1, storeName);
    // The store gets its preferences through a DeferredValue built over a ContextSupplier that
    // carries the context and that store name.
    tokenStore.preferences = new DeferredValue(contextSupplier);
    this.tokenStorage = tokenStore;
    clientController.getName();
    this.refresher = new TokenRefresher(context, this, backgroundExecutor, scheduledExecutorService);
    this.blockingExecutor = blockingExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.sequentialExecutor = sequentialExecutor;
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    // The completion source is handed to the queued job, and its task becomes initTask, so
    // initTask finishes when that job completes the source.
    sequentialExecutor.execute(new TaskRunner(29, this, taskCompletionSource));
    this.initTask = taskCompletionSource.getTask();
    this.throttler = new CacheKey(21);
  }

  public final Task fetchTokenTask() {
    TokenContinuation continuation = new TokenContinuation(1, this);
    // The continuation runs on the background executor once initTask finishes, and the returned
    // task follows the task that the continuation produces.
    return this.initTask.continueWithTask(this.backgroundExecutor, continuation);
  }
}
