package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.ui.activity.MainActivity;

import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's ads with the ad network filling nothing, the device online: the splash's app-open ad
 * fails and the splash goes on to home with no ad kept to show; the gallery's banner slot keeps
 * the app's own pro banner, whose tap opens the pro page (ClickActionListener cast its host to the
 * editor's activity, so the tap threw over home).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
    }

    /** Starts the launcher online and lets the splash finish. */
    private static MainActivity startOnline() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SettingsTest.goOnline(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < 200 && activity.splashShowing; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void splashAdFailsAndHomeFollows() throws InterruptedException {
        MainActivity activity = startOnline();
        assertFalse(activity.splashShowing);
        assertNull(AppUtils3.findFragment(activity, SplashFragment.class));
        assertTrue(activity.findViewById(R.id.fh_iv_setting).isShown());
        assertNull(SplashAdLoader.getInstance().ad);
        assertFalse(SplashAdLoader.getInstance().show(activity));
    }

    @Test
    public void galleryBannerSlotKeepsTheProBanner() throws InterruptedException {
        MainActivity activity = startOnline();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.openGallery(false, -1, "", false, null);
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment gallery = (GalleryFragment) AppUtils3.findFragment(activity, GalleryFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup slot = gallery.getView().findViewById(R.id.app_ad_layout);
        assertEquals(1, slot.getChildCount());
        View proBanner = slot.getChildAt(0);
        assertNotNull(proBanner.findViewById(R.id.tv_free_try));
        assertFalse(MainAdUnitProvider.INSTANCE.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        proBanner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppUtils3.findFragment(activity, ProImageContainerFragment.class));
    }
}
