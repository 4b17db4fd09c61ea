package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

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
 * test), home shows the recommendation after the splash; "try" opens the recommended tool's gallery.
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
        Preferences.putString("RemoteHomeRecommendData", "{\"version\":1,\"items\":[{\"title\":{\"en\":\"Try the cutout\"},"
                + "\"items\":[\"recommend/cutout.jpg\"],\"jumpType\":11,\"itemType\":[\"cutout\"]}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = AppStartTest.startFromLauncher();
        RecommendDialogFragment dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            dialog = (RecommendDialogFragment) AppUtils3.findFragment(activity, RecommendDialogFragment.class);
        }
        assertNotNull(dialog);
        assertEquals("Try the cutout", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        dialog.getView().findViewById(R.id.tv_try).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment gallery = (GalleryFragment) AppUtils3.findFragment(activity, GalleryFragment.class);
        assertNotNull(gallery);
        assertEquals(11, gallery.getArguments().getInt("Key.Image.Auto.Jump"));
        assertTrue(Preferences.getLong("HomeRecommendLastShowTime", 0L) > 0L);
    }
}
