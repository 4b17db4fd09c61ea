package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Watching an ad to unlock: with no ad served, the rewarded load ends in the app's failure path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdNoFillTest {

    @Test
    public void rewardedLoadEndsInNoFill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdManager manager = RewardedAdManager.INSTANCE;
        List<String> events = new ArrayList<>();
        AdFetchHelper appListener = manager.logger;
        manager.logger = new AdFetchHelper() {
            @Override
            public void onLoadStarted(Context context) {
                events.add("started");
            }

            @Override
            public void onLoadFailed(String message) {
                events.add("failed: " + message);
            }
        };
        try {
            manager.loadRewardedAd(activity);
            assertTrue(manager.loading);

            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(List.of("started", "failed: No fill."), events);
            assertFalse(manager.isBusy());
            assertNull(manager.loadedAd);
        } finally {
            manager.logger = appListener;
        }
    }
}
