/*
 * Checks the home recommendation dialog fed from a recommendation list the test writes to
 * preferences. Each test grants photo access and starts from the launcher. It then waits for the
 * dialog with shownRecommendation, which polls the fragment manager while advancing the main
 * looper. The first test pages the two-picture pager by a fake drag and checks the dots. Both
 * tests tap "try" and check that the gallery receives the item's jumpType. tearDown stops Koin and
 * clears Animator2 between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.AppStartTest;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recommended features: with the recommendation list the remote config stored (written by the
 * test), home shows the recommendation after the splash; its two pictures page without end (a
 * drag shows the second and moves the dot); "try" opens the recommended tool's gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendDialogTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Animator2.getInstance().clear();
    }

    @Test
    public void homeRecommendsAToolAndTryOpensIt() throws Exception {
        // One item with an English title, two pictures, jumpType 11 and item type "cutout". The 11
        // is what the gallery must later receive.
        Preferences.putString("RemoteHomeRecommendData", "{\"version\":1,\"items\":[{\"title\":{\"en\":\"Try the cutout\"},"
                + "\"items\":[\"recommend/cutout.jpg\",\"recommend/cutout_after.jpg\"],\"jumpType\":11,\"itemType\":[\"cutout\"]}]}");
        // Photo access is granted before start because the dialog is expected only when home has
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = AppStartTest.startFromLauncher();
        RecommendDialogFragment dialog = shownRecommendation(activity);
        assertEquals("Try the cutout", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());

        // The pager is laid out at its size (not page after page without end) and starts on the first picture.
        ViewPager2 pager = dialog.getView().findViewById(R.id.viewPager);
        LinearLayout dots = dialog.getView().findViewById(R.id.dotsIndicator);
        assertTrue(pager.getWidth() > 0 && pager.getHeight() > 0);
        // The pager starts at item 200, not 0, so it can move either way. The asserts expect item
        // 200 to show dot 0 and item 201 to show dot 1 with these two pictures.
        assertEquals(200, pager.getCurrentItem());
        assertTrue(dots.getChildAt(0).isSelected());
        pager.beginFakeDrag();
        // Dragging left by 60% of the width passes the half-page mark, so endFakeDrag settles on
        // the next item. The 600 ms idle lets that settle finish.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(201, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());

        dialog.getView().findViewById(R.id.tv_try).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment gallery = (GalleryFragment) AppUtils3.findFragment(activity, GalleryFragment.class);
        assertNotNull(gallery);
        assertEquals(11, gallery.getArguments().getInt("Key.Image.Auto.Jump"));
        // Showing the dialog must have stored a nonzero last-show time.
        assertTrue(Preferences.getLong("HomeRecommendLastShowTime", 0L) > 0L);
    }

    @Test
    public void aRecommendationWithoutItemTypeShowsAndTryOpensItsTool() throws Exception {
        // This item has no itemType and only one picture; try must still pass jumpType 11 on.
        Preferences.putString("RemoteHomeRecommendData", "{\"version\":1,\"items\":[{\"title\":{\"en\":\"Try the cutout\"},"
                + "\"items\":[\"recommend/cutout.jpg\"],\"jumpType\":11}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = AppStartTest.startFromLauncher();
        RecommendDialogFragment dialog = shownRecommendation(activity);
        dialog.getView().findViewById(R.id.tv_try).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment gallery = (GalleryFragment) AppUtils3.findFragment(activity, GalleryFragment.class);
        assertEquals(11, gallery.getArguments().getInt("Key.Image.Auto.Jump"));
    }

    /** The recommendation dialog that home shows with photo access given. */
    private static RecommendDialogFragment shownRecommendation(MainActivity activity) throws Exception {
        // Polls at most 50 rounds. Each round advances the main looper by 100 ms (about 5 s in
        // all) and sleeps 10 ms of real time so that work on other threads can post back.
        // assertNotNull fails if no dialog appeared.
        RecommendDialogFragment dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            dialog = (RecommendDialogFragment) AppUtils3.findFragment(activity, RecommendDialogFragment.class);
        }
        assertNotNull(dialog);
        return dialog;
    }
}
