package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Rating: the first counted save opens the five-star dialog over the save page; five stars turn
 * the button into the store link, which opens the app's store page and marks the app rated. The
 * fifth save's page asks for the save interstitial instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateDialogTest {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void firstSaveAsksForARatingAndFiveStarsOpenTheStore() throws Exception {
        ImageSaveFragment save = DevicePhotos.savePhoto(0);
        ImageEditActivity editor = (ImageEditActivity) save.getActivity();
        DevicePhotos.runUntil(() -> Preferences.getInt("SavedCount", 0) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        RateFiveStarFragment rate = (RateFiveStarFragment) editor.getSupportFragmentManager().findFragmentByTag(RateFiveStarFragment.class.getName());
        assertNotNull(rate);
        assertTrue(rate.isVisible());
        assertTrue(!rate.getView().findViewById(R.id.btn_rate).isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        rate.getView().findViewById(R.id.lav_star5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, rate.currentRating);
        assertTrue(rate.getView().findViewById(R.id.btn_rate).isEnabled());
        assertEquals(editor.getString(R.string.lib_rate_btn_go_market), rate.binding.btnRate.getText().toString());

        rate.getView().findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(editor.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + editor.getPackageName(), store.getDataString());
        assertTrue(Preferences.getBoolean("Rated", false));
    }

    /**
     * The fifth save (four counted before it): the save page shows and its interstitial is asked
     * of the ad network (the save unit's MAX ad), which does not fill; the load ends with the page
     * still showing, and the page's next show starts a new load.
     */
    @Test
    public void fifthSaveAsksForTheInterstitialWhichDoesNotFill() throws Exception {
        ImageSaveFragment save = DevicePhotos.savePhoto(4);
        ImageEditActivity editor = (ImageEditActivity) save.getActivity();
        DevicePhotos.runUntil(() -> Preferences.getInt("SavedCount", 0) == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        InterstitialAdManager unit = SaveInterstitialPlacement.instance.currentAdUnit;
        MaxInterstitialAd asked = unit.interstitialHolder.interstitialAd;
        assertEquals(unit.adUnitId, asked.getAdUnitId());
        assertFalse(unit.adState.loading);
        assertFalse(unit.isReady());
        assertTrue(save.isVisible());

        // The page showing again (its onResume) asks anew: the slot is free, so a new load goes out.
        SavedCountHelper.instance.onSavedCount(editor);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(asked, unit.interstitialHolder.interstitialAd);
        assertFalse(unit.adState.loading);
        assertTrue(save.isVisible());
    }
}
