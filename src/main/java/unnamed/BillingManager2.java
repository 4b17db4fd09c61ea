package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzca;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Wraps a billing client connection. Work that needs a connected client is queued in pendingTasks
 * while a connection is started.
 */
public final class BillingManager2 {
   public BillingState cachedState;
   public final BillingClientImpl billingClient;
   public ChipSelectionSubscriber listener;
   public final Context context;
   public PendingRequest pendingRequest;
   public boolean connecting = false;
   public final HashMap cache = new HashMap();
   public final LinkedList pendingTasks = new LinkedList();
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   public BillingManager2(Context context) {
      int defaultValue = BillingConstants.DEFAULT_VALUE;
      Logger2.log("BillingManager", "Creating Billing client.");
      // Keeps the application context so the long-lived client does not hold on to an Activity
      // passed in.
      this.context = context.getApplicationContext();
      com.android.billingclient.api.a_2 builder = BillingClientImpl.newBuilder(this.context);
      builder.c = new ActionDispatcher(6, this);
      builder.a = new PurchaseUpdateListener();
      this.billingClient = builder.a();
      Logger2.log("BillingManager", "Starting setup.");
      // Setup goes through the same queue as all other work, so creating the manager starts the
      // first connection.
      this.runWhenConnected(new PopListener(5, this));
   }

   /**
    * Returns the value of the first entry matching both key and subKey. TextUtils.equals treats
    * two nulls as equal, so a null key matches entries with a null key. Returns "" when extras is
    * null, empty or has no match.
    */
   public static String findExtra(StateHolder stateHolder, String key, String subKey) {
      List<ExtraEntry> extras = stateHolder.state.extras;
      if (extras != null && !extras.isEmpty()) {
         Iterator iterator = extras.iterator();
         while(iterator.hasNext()) {
            ExtraEntry entry = (ExtraEntry)iterator.next();
            if (TextUtils.equals(entry.key, key) && TextUtils.equals(entry.subKey, subKey)) {
               return entry.value;
            }
         }
      }
      return "";
   }

   /**
    * Acknowledges only purchases in state 1 whose JSON has "acknowledged" false. A missing flag
    * counts as acknowledged and is skipped. A null or empty list does nothing.
    */
   public final void acknowledgePurchases(List list) {
      if (list != null && list.size() > 0) {
         for (final PurchaseInfo info : (List<PurchaseInfo>)list) {
            final int purchaseState = info.getPurchaseState();
            String sb = NumberFormatter.format(purchaseState, "Purchase state, ");
            int defaultValue = BillingConstants.DEFAULT_VALUE;
            Logger2.log("BillingManager", sb);
            if (purchaseState != 1) {
               Logger2.log("BillingManager", "It is not purchased and cannot acknowledged");
               continue;
            }
            boolean acknowledged = info.jsonObject.optBoolean("acknowledged", true);
            if (acknowledged) {
               Logger2.log("BillingManager", "Purchase acknowledged, No need to repeat acknowledge");
            } else {
               String token = info.getToken();
               if (token == null) {
                  CoroutineErrors.reportError("Purchase token must be set");
                  // This returns instead of continuing, so the rest of the list stays
                  // unacknowledged.
                  return;
               }
               AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
               acknowledgeParams.token = token;
               executeWhenReady(new MultiTaskRunnable(3,
            this, acknowledgeParams, false));
            }
         }
      }
   }

   /**
    * Runs the task on the calling thread when the client is ready. Otherwise it queues the task
    * and starts a connection.
    */
   public final void executeWhenReady(Runnable task) {
      if (billingClient.isReady()) {
         task.run();
      } else {
         this.runWhenConnected(task);
      }
   }

   public final StateHolder getCachedRequest(String name) {
      // Locks on the cache map itself, so a writer must synchronize on this same map for reads to
      // see its entries.
      HashMap lock = this.cache;
      synchronized(lock) {
         return (StateHolder)this.cache.get(name);
      }
   }

   /**
    * Builds flow params for a single product. A non-empty offerToken overrides the product's
    * default offer token. A non-empty oldToken makes the purchase replace that token with mode 3.
    * An empty accountId is sent as null.
    */
   public final void launchPurchaseFlow(Activity activity, ProductInfo productInfo, String offerToken, String oldToken, String accountId) {
      int hasOldPurchase = 0;

      AdapterFactory adapterFactory = new AdapterFactory((char)0, 6);
      adapterFactory.primary = productInfo;

      if (productInfo.getOffer() != null) {
         productInfo.getOffer();
         String defaultOfferToken = productInfo.getOffer().offerToken;
         if (defaultOfferToken != null) {
            adapterFactory.secondary = defaultOfferToken;
         }
      }

      if (!TextUtils.isEmpty(offerToken)) {
         if (TextUtils.isEmpty(offerToken)) {
            CoroutineErrors.reportError("offerToken can not be empty");
            return;
         }
         adapterFactory.secondary = offerToken;
      }
      ProductDetailsParams productDetailsParams = new ProductDetailsParams(adapterFactory);
      Collection productParams = Lazies.of(productDetailsParams);

      ReplacementParams replacementParams = new ReplacementParams();
      replacementParams.mode = 0;
      replacementParams.enabled = true;

      ArrayList paramsList = new ArrayList(productParams);
      UpdateParams updateParams = null;
      if (!TextUtils.isEmpty(oldToken)) {
         boolean hasOldToken;
         if (TextUtils.isEmpty(oldToken) && TextUtils.isEmpty((CharSequence)null)) {
            hasOldToken = false;
         } else {
            hasOldToken = true;
         }

         boolean noExternalId = TextUtils.isEmpty((CharSequence)null);
         if (hasOldToken && !noExternalId) {
            CoroutineErrors.reportError("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            return;
         }

         if (!hasOldToken && noExternalId) {
            CoroutineErrors.reportError("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            return;
         }

         UpdateParams oldUpdateParams = new UpdateParams();
         oldUpdateParams.oldToken = oldToken;
         oldUpdateParams.mode = 3;

         replacementParams = new ReplacementParams();
         replacementParams.oldToken = oldUpdateParams.oldToken;
         replacementParams.mode = oldUpdateParams.mode;
      }

      String account = accountId;
      if (TextUtils.isEmpty(accountId)) {
         account = null;
      }

      if (paramsList.isEmpty()) {
         CoroutineErrors.reportError("Details of the products must be provided.");
      } else {
         Iterator iterator = paramsList.iterator();
         while(iterator.hasNext()) {
            ProductDetailsParams params = (ProductDetailsParams)iterator.next();
            if (params == null) {
               CoroutineErrors.reportError("ProductDetailsParams cannot be null.");
               return;
            }
         }

         FlowParams flowParams = new FlowParams();
         // True when the first product's JSON has a non-empty "packageName".
         flowParams.hasPackageName = true ^ ((ProductDetailsParams)paramsList.get(0)).params.json.optString("packageName").isEmpty();
         flowParams.accountId = account;
         if (!TextUtils.isEmpty((String)replacementParams.oldToken) || !TextUtils.isEmpty((CharSequence)null)) {
            hasOldPurchase = 1;
         }
         boolean noExternalId = TextUtils.isEmpty((CharSequence)null);
         // Invalid combinations are reported but the flow is still launched without update parameters
         if (hasOldPurchase != 0 && !noExternalId) {
            CoroutineErrors.reportError("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
         } else if (!replacementParams.enabled && hasOldPurchase == 0 && noExternalId) {
            CoroutineErrors.reportError("Old SKU purchase information(token/id) or original external transaction id must be provided.");
         } else {
            updateParams = new UpdateParams();
            updateParams.oldToken = (String)replacementParams.oldToken;
            updateParams.mode = replacementParams.mode;
         }
         flowParams.updateParams = updateParams;
         flowParams.subscriptionProducts = new ArrayList();
         flowParams.productDetailsList = zzca.v(paramsList);
         billingClient.launchBillingFlow(activity, flowParams);
      }
   }

   public final void queryPurchases(PurchaseQueryListener listener) {
      // Only the newest request keeps a listener. Clearing the old one stops its results from
      // reaching a superseded caller.
      PendingRequest previous = this.pendingRequest;
      if (previous != null) {
         previous.listener = null;
      }
      PendingRequest request = new PendingRequest();
      request.items = new ArrayList<>();
      request.manager = this;
      this.pendingRequest = request;
      request.listener = listener;
      this.executeWhenReady(new TaskDispatchRunnable(11, this));
   }

   public final void runWhenConnected(Runnable task) {
      // The task is queued before startConnection, so it is already present when the connection
      // result is handled.
      synchronized(this.pendingTasks) {
         this.pendingTasks.add(task);
      }
      // startConnection is called for every queued task, even while an earlier attempt is still in
      // progress.
      billingClient.startConnection(new MultiTypeHolder2(6, this));
   }
}
