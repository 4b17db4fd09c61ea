/*
 * Seeds billing with one bought in-app purchase, starts the app from its launcher, opens settings
 * and then the consume page as its hidden taps would, and checks that the purchase is listed.
 * Tapping its row consumes it: the list empties, the empty text shows and the progress dialog is
 * closed. tearDown resets static state, because Robolectric makes a new application for each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.time.Duration;
import java.util.Collections;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * The consume page lists the purchases billing holds and consumes the one tapped. Outside release
 * builds five taps on the settings' version open it (SettingsClickListener kind 1); this build is a
 * release build, so the test opens it as those taps do.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumePurchasesTest {

    @After
    public void tearDown() {
        // The seeded purchases are held statically, so they are cleared here or the next test
        // would start with them.
        BillingClientImpl.clearPurchasesForTest();
        // Koin's context is static, so it is stopped here to let the next test's application start
        // it again.
        GlobalContext.INSTANCE.stopKoin();
        // Makes the click guard forget this test's last click.
        Animator2.getInstance().clear();
    }

    @Test
    public void aListedPurchaseIsConsumedOnTap() throws Exception {
        // In the billing library's JSON, purchaseState 1 means purchased; the acknowledged flag is
        // set as well.
        Purchase purchase = new Purchase("{\"productId\":\"pridavio.photoeditor.lifetime\",\"purchaseToken\":\"token-2\","
                + "\"purchaseState\":1,\"acknowledged\":true}", "");
        BillingClientImpl.setPurchasesForTest("inapp", Collections.singletonList(purchase));
        MainActivity activity = AppStartTest.startFromLauncher();
        activity.findViewById(R.id.fh_iv_setting).performClick();
        // Runs the main looper so the posted fragment transaction completes before the settings
        // page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) AppUtils3.findFragment(activity, SettingFragment.class);
        settings.openFragment(ConsumePurchasesFragment.class, null);
        shadowOf(Looper.getMainLooper()).idle();

        ConsumePurchasesFragment page = (ConsumePurchasesFragment) AppUtils3.findFragment(activity, ConsumePurchasesFragment.class);
        assertNotNull(page);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(page.getView().findViewById(R.id.noProductsTextView).getVisibility() == View.VISIBLE);

        // A tap within the click guard's interval of the last one is refused, so time is advanced
        // past it first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertTrue(row.itemView.performClick());
        // Lets the consume result reach the main thread before the list and the dialog are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(page.getView().findViewById(R.id.noProductsTextView).getVisibility() == View.VISIBLE);
        assertFalse(page.progressDialog.isShowing());
    }
}
