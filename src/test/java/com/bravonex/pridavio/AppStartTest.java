package com.bravonex.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.toolsconfig.EnhanceConfig;

import com.bravonex.pridavio.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.koin.core.context.GlobalContext;

import unnamed.Analytics;
import unnamed.Animator2;
import unnamed.AppUtils3;
import unnamed.BillingHelper;
import unnamed.GalleryFragment;
import unnamed.Preferences;
import unnamed.ProImageContainerFragment;
import unnamed.SettingFragment;

/**
 * A user opens the app: the launcher of the manifest starts under AppApplication, the splash
 * goes, and the home page's controls open settings and the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Starts the manifest's launcher activity offline (the splash waits for no ad then) and runs
     * the main looper until the splash has gone.
     */
    public static MainActivity startFromLauncher() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The logo animation loads on a background thread, so real time passes between steps.
        for (int i = 0; i < 200 && activity.splashShowing; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return activity;
    }

    /** The next test starts the app anew: AppApplication starts Koin once a process, and the click guard keeps its last click. */
    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void launcherShowsHomeWhoseControlsOpenTheirScreens() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        MainActivity activity = startFromLauncher();
        assertFalse(activity.splashShowing);
        View photo = activity.findViewById(R.id.btn_photo);
        View collage = activity.findViewById(R.id.btn_collage);
        View settings = activity.findViewById(R.id.fh_iv_setting);
        assertTrue(photo.isShown() && collage.isShown() && settings.isShown());
        // On a phone-sized screen each control has a size and lies inside the window.
        View window = activity.getWindow().getDecorView();
        for (View control : new View[] {photo, collage, settings}) {
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertTrue(control.getWidth() > 0 && control.getHeight() > 0);
            assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= window.getWidth()
                    && at[1] + control.getHeight() <= window.getHeight());
        }

        settings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName()) instanceof SettingFragment);

        activity.getOnBackPressedDispatcher().onBackPressed();
        // The home page refuses a click within 500 ms of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The gallery closes itself again without storage access (GalleryTypeFragment.onResume):
        // the user has let the app read the photos.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        photo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment gallery = activity.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
        assertTrue(gallery instanceof GalleryFragment);
        // The photo button asks the gallery for a single photo (type -1), not a collage.
        assertEquals(-1, gallery.getArguments().getInt("GalleryType", 0));
    }

    /**
     * Home's Tools list (raw/home_menu_local): each item opens the gallery for the tool it names,
     * as home's own enhance, cutout and remove entries do.
     */
    @Test
    public void toolsListOpensTheToolsItNames() throws InterruptedException {
        MainActivity activity = startFromLauncher();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ViewGroup menus = activity.findViewById(R.id.ll_menu_container);
        for (int i = 0; i < 100 && menus.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        RecyclerView tools = menus.getChildAt(0).findViewById(R.id.rv_content);
        List<Integer> opened = new ArrayList<>();
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            // Past the home page's 500 ms click guard.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            tools.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment gallery = activity.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            opened.add(gallery.getArguments().getInt("GalleryType"));
            // Back to home (a tool's gallery may first close its help).
            for (int back = 0; back < 3 && gallery.isAdded(); back++) {
                activity.getOnBackPressedDispatcher().onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(Arrays.asList(EnhanceConfig.INSTANCE.getMType(), 11, 26), opened);
    }

    /**
     * The program's first start goes from the splash to home; from its second start on (a new
     * process: its open counted again) the splash hands over to the pro page, the user unpaid.
     */
    @Test
    public void secondStartShowsTheProPageAfterTheSplash() throws InterruptedException {
        Preferences.remove("UserOpenTimes");
        Analytics.openLogged = false;
        MainActivity first = startFromLauncher();
        assertNull(AppUtils3.findFragment(first, ProImageContainerFragment.class));
        first.finish();
        Analytics.openLogged = false;
        MainActivity second = startFromLauncher();
        assertNotNull(AppUtils3.findFragment(second, ProImageContainerFragment.class));
        assertFalse(BillingHelper.getInstance(second).isPro());
    }
}
