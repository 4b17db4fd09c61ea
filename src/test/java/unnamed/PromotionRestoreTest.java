/*
 * Drives a failed restore on the promotion's pro page. The test writes the stored promotion,
 * starts the app from the launcher, puts it online and opens the pro container, which must show
 * PromotionFragment. Tapping the restore title raises a dialog, and its more-info button must add
 * PolicyFragment while the user stays unpaid. tearDown stops Koin, clears Animator2 and the
 * billing test plans, and nulls the static promotion holder.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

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
 * On the promotion's pro page a restore that finds no purchase shows "restore failed"; its more-info
 * button (DialogClickListener, action 2) opens the policy page. The promotion config and resources
 * are written by the test (ProPages.storePromotion).
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionRestoreTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
        BillingClientImpl.clearSubscriptionPlansForTest();
        // The holder's fields are static, so a promotion taken up in this test would otherwise
        // still be set for the next test in the same JVM.
        PromotionConfigHolder.config = null;
        PromotionConfigHolder.configMode = null;
    }

    /**
     * The 600 ms of looper time pass the click guard, as ProPages.open does. performClick returns
     * true only when a click listener ran, so the assert fails on a view that ignores taps. The
     * final idle runs what the click posted.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedRestoreMoreInfoOpensPolicy() throws Exception {
        ProPages.storePromotion();
        MainActivity activity = AppStartTest.startFromLauncher();
        SettingsTest.goOnline(activity);
        Fragment page = ProPages.open(activity, activity.findViewById(R.id.top_pro_container));
        // On failure the message names the fragment found instead, or "null" when the tag matched
        // nothing.
        assertTrue(String.valueOf(page), page instanceof PromotionFragment);
        shadowOf(Looper.getMainLooper()).idle();

        tap(page.getView().findViewById(R.id.tvRestoreTitle));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed != null && failed.isShowing());
        // The more-info button has no fast-click guard; it is tapped at once.
        assertTrue(failed.findViewById(R.id.drc_iv_more_info).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // instanceof is false for null, so this also fails when no PolicyFragment was added.
        assertTrue(AppUtils3.findFragment(activity, PolicyFragment.class) instanceof PolicyFragment);
        assertFalse(BillingHelper.getInstance(activity).isPro());
    }
}
