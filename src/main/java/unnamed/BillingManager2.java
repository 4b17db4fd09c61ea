/*
 * Wraps a Google Play BillingClient for one application context. It builds the client with a
 * purchases-updated listener and pending purchases enabled, then queues its setup task behind a
 * connection request. Work that needs a ready client goes through executeWhenReady: the task runs
 * at once, or it is added to pendingTasks and startConnection is called with a state listener
 * built on this manager. On top of that, the manager acknowledges purchases, launches a
 * single-product purchase flow, starts purchase queries that supersede any earlier one, looks up
 * offer tokens, and reads ProductDetails from a map guarded by its own lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class BillingManager2 {
   public BillingClientStateListener cachedState;
   public final BillingClient billingClient;
   public ChipSelectionSubscriber listener;
   public final Context context;
   /**
    * Holds only the latest query request; queryPurchases replaces it and clears the listener of
    * the request it replaces.
    */
   public PurchaseQueryHandler pendingRequest;
   public boolean connecting = false;
   /**
    * Maps product name to ProductDetails; getCachedRequest reads it while locking on this map
    * itself.
    */
   public final HashMap cache = new HashMap();
   /**
    * Holds runnables waiting for a connection; runWhenConnected adds to it while holding its lock.
    */
   public final LinkedList pendingTasks = new LinkedList();
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   public BillingManager2(Context context) {
      int defaultValue = KeyIndexer.DEFAULT_VALUE;
      Logger2.log("BillingManager", "Creating Billing client.");
      // Only the application context is kept and given to the builder, so the client does not hold
      // the caller's Activity or another short-lived context.
      this.context = context.getApplicationContext();
      BillingClient.Builder builder = BillingClient.newBuilder(this.context);
      builder.setListener(new ActionDispatcher(6, this));
      builder.enablePendingPurchases();
      this.billingClient = builder.build();
      Logger2.log("BillingManager", "Starting setup.");
      // Setup goes through the same queue as other work, so creating the manager already starts a
      // connection attempt.
      this.runWhenConnected(new TaskRunner2(5, this));
   }

   /**
    * Scans the subscription offers for one whose base plan id equals key and whose offer id equals
    * subKey, and returns its offer token. TextUtils.equals treats two nulls as equal, so a null
    * subKey matches an entry that has no offer id. A product with no offers, or with no match,
    * yields an empty string rather than null.
    */
   public static String findExtra(ProductDetails stateHolder, String key, String subKey) {
      List<ProductDetails.SubscriptionOfferDetails> extras = stateHolder.getSubscriptionOfferDetails();
      if (extras != null && !extras.isEmpty()) {
         Iterator iterator = extras.iterator();
         while(iterator.hasNext()) {
            ProductDetails.SubscriptionOfferDetails entry = (ProductDetails.SubscriptionOfferDetails)iterator.next();
            if (TextUtils.equals(entry.getBasePlanId(), key) && TextUtils.equals(entry.getOfferId(), subKey)) {
               return entry.getOfferToken();
            }
         }
      }
      return "";
   }

   /**
    * Acknowledges each purchase in the list that is in state 1 and not yet acknowledged; a null or
    * empty list does nothing, and purchases in any other state are only logged.
    */
   public final void acknowledgePurchases(List list) {
      if (list != null && list.size() > 0) {
         for (final Purchase info : (List<Purchase>)list) {
            final int purchaseState = info.getPurchaseState();
            String sb = HashUtils2.concat(purchaseState, "Purchase state, ");
            int defaultValue = KeyIndexer.DEFAULT_VALUE;
            Logger2.log("BillingManager", sb);
            if (purchaseState != 1) {
               Logger2.log("BillingManager", "It is not purchased and cannot acknowledged");
               continue;
            }
            boolean acknowledged = info.isAcknowledged();
            if (acknowledged) {
               Logger2.log("BillingManager", "Purchase acknowledged, No need to repeat acknowledge");
            } else {
               String token = info.getPurchaseToken();
               // A missing token reports an argument error and ends the whole call, so purchases
               // later in the list are left unacknowledged in this pass.
               if (token == null) {
                  CoroutineErrors.argumentError("Purchase token must be set");
                  return;
               }
               AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                       .setPurchaseToken(token).build();
               // The acknowledgement goes through executeWhenReady, so it waits for a connection
               // if the client is not ready yet.
               executeWhenReady(new MultiTaskRunnable(3,
            this, acknowledgeParams, false));
            }
         }
      }
   }

   /**
    * Runs the task on the calling thread when the client is ready; otherwise it is queued and a
    * new connection attempt is made.
    */
   public final void executeWhenReady(Runnable task) {
      if (billingClient.isReady()) {
         task.run();
      } else {
         this.runWhenConnected(task);
      }
   }

   /**
    * Returns null when no details are stored under that name.
    */
   public final ProductDetails getCachedRequest(String name) {
      HashMap lock = this.cache;
      synchronized(lock) {
         return (ProductDetails)this.cache.get(name);
      }
   }

   /**
    * Builds a flow for exactly one product. An empty offerToken leaves the offer token unset. An
    * empty oldToken skips the subscription update; otherwise the old purchase is replaced using
    * replacement mode 3. An empty accountId is passed as null, so an empty string never reaches
    * the library.
    */
   public final void launchPurchaseFlow(Activity activity, ProductDetails productInfo, String offerToken, String oldToken, String accountId) {
      BillingFlowParams.ProductDetailsParams.Builder adapterFactory = BillingFlowParams.ProductDetailsParams.newBuilder();
      adapterFactory.setProductDetails(productInfo);

      if (!TextUtils.isEmpty(offerToken)) {
         adapterFactory.setOfferToken(offerToken);
      }
      BillingFlowParams.ProductDetailsParams productDetailsParams = adapterFactory.build();

      BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
      if (!TextUtils.isEmpty(oldToken)) {
         flowParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                 .setOldPurchaseToken(oldToken).setSubscriptionReplacementMode(3).build());
      }

      String account = accountId;
      if (TextUtils.isEmpty(accountId)) {
         account = null;
      }
      flowParams.setObfuscatedAccountId(account);
      flowParams.setProductDetailsParamsList(Collections.singletonList(productDetailsParams));
      billingClient.launchBillingFlow(activity, flowParams.build());
   }

   /**
    * Each call supersedes the previous request: that request's listener is cleared before the new
    * one, with an empty item list and this manager, becomes pendingRequest.
    */
   public final void queryPurchases(PurchasesResponseListener listener) {
      PurchaseQueryHandler previous = this.pendingRequest;
      if (previous != null) {
         previous.listener = null;
      }
      PurchaseQueryHandler request = new PurchaseQueryHandler();
      request.items = new ArrayList<>();
      request.manager = this;
      this.pendingRequest = request;
      request.listener = listener;
      this.executeWhenReady(new TaskDispatchRunnable(11, this));
   }

   /**
    * Every call adds the task and calls startConnection again, even when a connection attempt is
    * already under way.
    */
   public final void runWhenConnected(Runnable task) {
      synchronized(this.pendingTasks) {
         this.pendingTasks.add(task);
      }
      billingClient.startConnection(new MultiTypeHolder2(6, this));
   }
}
