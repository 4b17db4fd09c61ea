package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClientImpl;
import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A holiday promotion: with the promotion config the remote config stored and its resources
 * downloaded (both written by the test, as no config server or download can be had), home takes
 * the promotion up, and the pro page is the promotion page: the yearly plan at the promotion's
 * offer (its id is the promotion's tag) with the promotion's discount badge; the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
        BillingClientImpl.clearSubscriptionPlansForTest();
        PromotionConfigHolder.config = null;
        PromotionConfigHolder.configMode = null;
    }

    /** The promotion the remote config stored and its downloaded resources, and the plans with its offer. */
    private static void storePromotion() throws Exception {
        BillingClientImpl.setSubscriptionPlanForTest("pridavio.photoeditor.yearly", "bp1y", "P1Y", 29_990_000L);
        BillingClientImpl.setSubscriptionOfferForTest("pridavio.photoeditor.yearly", "bp1y", "xmas50", "P1Y", 14_990_000L, 29_990_000L);
        BillingClientImpl.setSubscriptionPlanForTest("pridavio.photoeditor.weekly", "bp1w", "P1W", 3_990_000L);
        Context app = RuntimeEnvironment.getApplication();
        Preferences.putString("RemotePromotionConfig", "{\"version\":1,\"name\":\"xmas\",\"tag\":\"xmas50\",\"discount\":\"50%\","
                + "\"resourcePath\":\"promotion/xmas.zip\"}");
        File promotion = new File(AppFileUtils.getStoreDir(app), "promotion");
        new File(promotion, "xmas").mkdirs();
        Files.write(new File(promotion, "xmas.zip").toPath(), new byte[] {1});
        long end = System.currentTimeMillis() + 86_400_000L;
        Files.write(new File(promotion, "xmas/config.json").toPath(),
                ("{\"promotionName\":\"xmas\",\"countdown\":" + end + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void proPageIsThePromotionPage() throws Exception {
        storePromotion();
        MainActivity activity = AppStartTest.startFromLauncher();
        assertTrue(PromotionConfigHolder.isPromotionEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.top_pro_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProImageContainerFragment container = (ProImageContainerFragment) AppUtils3.findFragment(activity, ProImageContainerFragment.class);
        Fragment page = container.getChildFragmentManager().findFragmentByTag("com.bravonex.pridavio.ui.fragment.common.ProImageNewFragment");
        assertTrue(String.valueOf(page), page instanceof PromotionFragment);
        shadowOf(Looper.getMainLooper()).idle();
        String first = ((TextView) page.getView().findViewById(R.id.tvYearTitle)).getText().toString();
        String then = ((TextView) page.getView().findViewById(R.id.tvYearDes)).getText().toString();
        String badge = ((TextView) page.getView().findViewById(R.id.tvSave)).getText().toString();
        assertTrue(first, first.contains("14.99"));
        assertTrue(then, then.contains("29.99"));
        assertTrue(badge, badge.endsWith("50%"));
        assertFalse(BillingHelper.getInstance(activity).isPro());
    }

    /** After the splash, home shows the promotion's dialog; its claim button opens the promotion page. */
    @Test
    public void homeShowsThePromotionDialog() throws Exception {
        storePromotion();
        MainActivity activity = AppStartTest.startFromLauncher();
        shadowOf(Looper.getMainLooper()).idle();
        PromotionDialog dialog = (PromotionDialog) AppUtils3.findFragment(activity, PromotionDialog.class);
        assertNotNull(dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        dialog.getView().findViewById(R.id.tv_claim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProImageContainerFragment container = (ProImageContainerFragment) AppUtils3.findFragment(activity, ProImageContainerFragment.class);
        assertNotNull(container);
        assertTrue(container.getChildFragmentManager().findFragmentByTag("com.bravonex.pridavio.ui.fragment.common.ProImageNewFragment") instanceof PromotionFragment);
    }
}
