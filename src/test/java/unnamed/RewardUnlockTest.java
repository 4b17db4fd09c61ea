package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** Unlocking by watching an ad in the running app: no ad fills, so the wait ends with nothing unlocked. */
@RunWith(RobolectricTestRunner.class)
public class RewardUnlockTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
    }

    @Test
    public void adUnlockEndsWithoutAdAndUnlocksNothing() throws InterruptedException {
        MainActivity activity = AppStartTest.startFromLauncher();
        SettingsTest.goOnline(activity);
        RewardAdsHelper unlock = new RewardAdsHelper(activity);
        unlock.setAdParams("sticker", "sticker_pack", "item", "group");
        List<String> completed = new ArrayList<>();
        unlock.addOnFinishListener((unlockId, itemId, groupId) -> completed.add(unlockId));

        RewardAdsHelper.show(unlock, true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The loading screen covers the page while the app waits for the ad.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RewardFragment.class.getName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertEquals(List.of(), completed);
        assertEquals(0L, Preferences.getLong("UnlockTimeMillis_sticker_pack", 0L));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RewardFragment.class.getName()));
        assertNull(RewardedAdManager.INSTANCE.loadedAd);
        assertFalse(BillingHelper.getInstance(activity).isPro());
    }
}
