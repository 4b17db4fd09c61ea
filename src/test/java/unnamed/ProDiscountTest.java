package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pro page's new-user discount: leaving the page the first time, with a "discount25" offer on
 * the yearly plan, the offer takes the yearly plan's place at its price and a dialog counts the
 * offer's four hours down; the user stays unpaid. Back reaches the page through MainActivity's
 * lifecycle-bound back callback (MainActivityBackCallback kind 1), registered after the fragment
 * manager's own.
 */
@RunWith(RobolectricTestRunner.class)
public class ProDiscountTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
        BillingClientImpl.clearSubscriptionPlansForTest();
    }

    @Test
    public void leavingThePageOffersTheNewUserDiscount() throws InterruptedException {
        ProPages.plans();
        BillingClientImpl.setSubscriptionOfferForTest("pridavio.photoeditor.yearly", "bp1y", "discount25", "P1Y", 22_490_000L, 29_990_000L);
        MainActivity activity = AppStartTest.startFromLauncher();
        ProImageNewFragment page = (ProImageNewFragment) ProPages.open(activity, activity.findViewById(R.id.top_pro_container));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TextView yearTitle = page.getView().findViewById(R.id.tvYearTitle);
        assertTrue(yearTitle.getText().toString(), yearTitle.getText().toString().contains("22.49"));
        assertTrue(((TextView) page.getView().findViewById(R.id.tvYearDes)).getText().toString().contains("29.99"));
        assertTrue(page.getView().findViewById(R.id.layoutOff).isShown());
        long left = PurchaseCache.getNewUserDiscountRemaining();
        assertTrue(String.valueOf(left), left > 14_000_000L && left < 14_400_000L);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertTrue(offer.isShowing());
        assertNotNull(offer.findViewById(R.id.tv_timedown));
        assertFalse(BillingHelper.getInstance(activity).isPro());
    }

    /** The terms line under the plans names each plan at its own price: yearly $29.99, weekly $3.99. */
    @Test
    public void termsLineNamesBothPlansAtTheirPrices() throws InterruptedException {
        ProPages.plans();
        MainActivity activity = AppStartTest.startFromLauncher();
        ProImageNewFragment page = (ProImageNewFragment) ProPages.open(activity, activity.findViewById(R.id.top_pro_container));
        shadowOf(Looper.getMainLooper()).idle();
        String terms = ((TextView) page.getView().findViewById(R.id.tvProDetail)).getText().toString();
        assertTrue(terms, terms.startsWith("Yearly plan: $29.99 per year. Weekly plan: $3.99 per week."));
    }
}
