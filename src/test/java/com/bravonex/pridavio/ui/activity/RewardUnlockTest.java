package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;

import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BillingHelper;
import unnamed.FilterFragment;
import unnamed.Preferences;
import unnamed.RewardFragment;
import unnamed.RewardedAdManager;
import unnamed.SettingsTest;

/**
 * Unlocking a filter by watching an ad (its unlock offer's ad button): no ad fills, so the wait
 * ends with nothing unlocked and the offer still on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardUnlockTest extends EditorStart {

    @Test
    public void adUnlockEndsWithoutAdAndUnlocksNothing() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        SettingsTest.goOnline(activity);
        EditorStart.tapTool(activity, 1);
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        // "Sunny" of local_filter_packs unlocks by an ad.
        FilterRvItem sunny = (FilterRvItem) filter.filterAdapter.getItem(3);
        assertTrue(sunny.isAdType());
        EditorStart.tapItem(activity, filter.getView().findViewById(R.id.rv_filter), 3);
        assertTrue(activity.isUnlockShowing());

        activity.adUnlockView.unlockButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The loading screen covers the page while the app waits for the ad.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RewardFragment.class.getName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RewardFragment.class.getName()));
        assertNull(RewardedAdManager.INSTANCE.loadedAd);
        assertEquals(0L, Preferences.getLong("UnlockTimeMillis_" + sunny.mUnlockId, 0L));
        assertTrue(activity.isUnlockShowing());
        assertFalse(BillingHelper.getInstance(activity).isPro());
    }
}
