package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** The pro page opened from home's pro entry: it lists the billing client's plans, and buying leaves the user unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ProPageTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
        BillingClientImpl.clearSubscriptionPlansForTest();
    }

    @Test
    public void proPageListsThePlansAndBuyingLeavesTheUserUnpaid() throws InterruptedException {
        BillingClientImpl.setSubscriptionPlanForTest("pridavio.photoeditor.yearly", "bp1y", "P1Y", 29_990_000L);
        BillingClientImpl.setSubscriptionPlanForTest("pridavio.photoeditor.weekly", "bp1w-withoffer", "P1W", 3_990_000L);
        MainActivity activity = AppStartTest.startFromLauncher();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.top_pro_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProImageContainerFragment container = (ProImageContainerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ProImageContainerFragment.class.getName());
        assertNotNull(container);
        ProImageNewFragment page = (ProImageNewFragment) container.getChildFragmentManager()
                .findFragmentByTag("com.bravonex.pridavio.ui.fragment.common.ProImageNewFragment");
        String yearly = ((TextView) page.getView().findViewById(R.id.tvYearPrice)).getText() + " "
                + ((TextView) page.getView().findViewById(R.id.tvYearDes)).getText();
        String weekly = ((TextView) page.getView().findViewById(R.id.tvWeekPrice)).getText().toString();
        assertTrue(yearly, yearly.contains("29.99"));
        assertTrue(weekly, weekly.contains("3.99"));

        SettingsTest.goOnline(activity);
        page.getView().findViewById(R.id.btProNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BillingHelper.getInstance(activity).isPro());
    }
}
