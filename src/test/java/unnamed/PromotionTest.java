package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClientImpl;
import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.ui.activity.MainActivity;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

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
        MmkvFactory.instances.clear();
        Animator2.getInstance().clear();
        BillingClientImpl.clearSubscriptionPlansForTest();
        PromotionConfigHolder.config = null;
        PromotionConfigHolder.configMode = null;
    }

    @Test
    public void proPageIsThePromotionPage() throws Exception {
        ProPages.storePromotion();
        MainActivity activity = AppStartTest.startFromLauncher();
        assertTrue(PromotionConfigHolder.isPromotionEnabled());
        Fragment page = ProPages.open(activity, activity.findViewById(R.id.top_pro_container));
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

    /** The promotion page, before its carousel's first move, shows the first benefit's (no ads) picture. */
    @Test
    public void promotionPageShowsTheFirstBenefitsPictureAtOnce() throws Exception {
        ProPages.storePromotion();
        MainActivity activity = AppStartTest.startFromLauncher();
        Fragment page = ProPages.open(activity, activity.findViewById(R.id.top_pro_container));
        ImageView picture = page.getView().findViewById(R.id.iv_pro_bgimage);
        assertEquals(R.drawable.pro_banner_no_ads, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(1f, picture.getScaleX(), 0f);
    }

    /**
     * A promotion whose name ends in ".zip" (checkZipName takes such a name as it is) is read from
     * its unpacked folder beside the archive: home takes it up and the pro page is its page.
     */
    @Test
    public void promotionNamedLikeItsArchiveIsTakenUp() throws Exception {
        ProPages.storePromotion();
        Preferences.putString("RemotePromotionConfig", "{\"version\":1,\"name\":\"xmas.zip\",\"tag\":\"xmas50\","
                + "\"discount\":\"50%\",\"resourcePath\":\"promotion/xmas.zip\"}");
        MainActivity activity = AppStartTest.startFromLauncher();
        assertTrue(PromotionConfigHolder.isPromotionEnabled());
        assertTrue(ProPages.open(activity, activity.findViewById(R.id.top_pro_container)) instanceof PromotionFragment);
    }

    /** A promotion that names no discount: its page shows no discount badge. */
    @Test
    public void promotionWithoutDiscountShowsNoBadge() throws Exception {
        ProPages.storePromotion();
        Preferences.putString("RemotePromotionConfig", "{\"version\":1,\"name\":\"xmas\",\"tag\":\"xmas50\","
                + "\"resourcePath\":\"promotion/xmas.zip\"}");
        MainActivity activity = AppStartTest.startFromLauncher();
        Fragment page = ProPages.open(activity, activity.findViewById(R.id.top_pro_container));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page instanceof PromotionFragment);
        assertTrue(((TextView) page.getView().findViewById(R.id.tvYearTitle)).getText().toString().contains("14.99"));
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.tvSave).getVisibility());
    }

    /** After the splash, home shows the promotion's dialog; its claim button opens the promotion page. */
    @Test
    public void homeShowsThePromotionDialog() throws Exception {
        ProPages.storePromotion();
        MainActivity activity = AppStartTest.startFromLauncher();
        shadowOf(Looper.getMainLooper()).idle();
        PromotionDialog dialog = (PromotionDialog) AppUtils3.findFragment(activity, PromotionDialog.class);
        assertNotNull(dialog);
        assertTrue(ProPages.open(activity, dialog.getView().findViewById(R.id.tv_claim)) instanceof PromotionFragment);
    }
}
