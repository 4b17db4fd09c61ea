/*
 * Checks, under Robolectric, that the billing layer lists the client's subscription product with
 * its price and base plan, keeps the user unpaid while no purchase is found, and makes them pro
 * once a subscription purchase is set. Each test starts and ends with the client's purchases and
 * plans cleared. The listener records loaded products and pro states, and the main looper is idled
 * after each call so its posted callbacks run before the asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's billing layer against the billing stand-in: products come with the client's prices,
 * purchase queries leave the user unpaid, and only a purchase the test sets makes them pro.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingUnpaidTest {
    /**
     * Filled by onProductsLoaded and keyed by product id; the test reads the first entry of the
     * yearly product's list.
     */
    private final Map<String, ArrayList> products = new HashMap<>();
    /**
     * Holds one entry per onProStateChanged call, in call order, so the first refresh must add
     * false and the second must add true at index 1.
     */
    private final ArrayList<Boolean> proStates = new ArrayList<>();
    private final AiTaskCallback listener = new AiTaskCallback() {
        @Override
        public void onProStateChanged(String productId, boolean fromUserAction, boolean isPro, boolean hasSubscription, boolean isCanceled) {
            proStates.add(isPro);
        }

        @Override
        public void onProductsLoaded(String productId, ArrayList list) {
            products.put(productId, list);
        }

        @Override
        public void onBillingResult(BillingResult billingResult, boolean skusReady) {
        }
    };
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppApplication.setAppContext(context);
        // Clears the data before each test so purchases or plans left by another test can't make
        // the user pro or add products.
        BillingClientImpl.clearPurchasesForTest();
        BillingClientImpl.clearSubscriptionPlansForTest();
    }

    @After
    public void tearDown() {
        // Releases the client the listener used before the test data is cleared again.
        BillingManager.instance.destroyClient(listener);
        BillingClientImpl.clearPurchasesForTest();
        BillingClientImpl.clearSubscriptionPlansForTest();
    }

    @Test
    public void userStaysUnpaidUntilThePurchaseIsThere() throws Exception {
        // A price of 29_990_000 micros is 29.99, which the product must show as "$29.99".
        BillingClientImpl.setSubscriptionPlanForTest("pridavio.photoeditor.yearly", "bp1y", "P1Y", 29_990_000L);
        BillingManager.instance.querySubscriptions(listener);
        shadowOf(Looper.getMainLooper()).idle();
        ProPurchaseBean yearly = (ProPurchaseBean) products.get("pridavio.photoeditor.yearly").get(0);
        assertEquals("$29.99", yearly.getOriginalPriceString());
        assertEquals("bp1y", yearly.getBasePlanId());

        BillingManager.instance.refreshPurchases(false, false, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(false), proStates);
        assertFalse(BillingHelper.getInstance(context).isPro());

        // Built with purchaseState 1 and acknowledged true, then set under "subs" so the next
        // refresh finds it.
        Purchase purchase = new Purchase("{\"productId\":\"pridavio.photoeditor.yearly\",\"purchaseToken\":\"token-1\","
                + "\"purchaseState\":1,\"acknowledged\":true}", "");
        BillingClientImpl.setPurchasesForTest("subs", Collections.singletonList(purchase));
        BillingManager.instance.refreshPurchases(false, false, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proStates.get(1));
        assertTrue(BillingHelper.getInstance(context).isPro());
    }
}
