/*
 * Walks the save page's recommended-app path. A photo is added and opened in the editor, and
 * saving shows ImageSaveFragment. The test hands a one-app list straight to SaveBitmapObserver,
 * lays out the "more tools" list and taps its first entry. That opens
 * RecommendedAppDialogFragment, whose explore button must start the store page and remove the
 * dialog, leaving the save page visible. tearDown nulls the static last recommended app.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.save.RecommendedAppInformation;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Collections;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The save page's recommended app: its entry (first of the "more tools"; the list is given by the
 * test, as the loader never fills) opens the app's dialog, whose explore button hands the app back
 * to the save page, which opens its store page and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendedAppTest {

    @Before
    public void setUp() {
        DevicePhotos.setUp();
    }

    @After
    public void tearDown() {
        DevicePhotos.tearDown();
        // The field is static; clearing it stops this test's app from reaching the next test.
        SaveImageFragment.lastRecommendedApp = null;
    }

    @Test
    public void exploreOpensTheAppsStorePage() throws Exception {
        Uri photo = DevicePhotos.add("DCIM/Camera", "red.jpg", Color.RED);
        ImageEditActivity editor = DevicePhotos.openInEditor(photo);
        editor.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());

        RecommendedAppInformation app = new Gson().fromJson("{\"package\":\"com.example.collage\",\"promoteCode\":\"ref=save\","
                + "\"icon\":\"i.png\",\"banner\":\"b.png\",\"message\":[{\"lan\":\"en\",\"title\":\"Collage Maker\",\"description\":\"Grids\"}]}",
                RecommendedAppInformation.class);
        // The list is handed to the observer directly, in place of the loader.
        new SaveBitmapObserver(save.presenter, 0).accept(Collections.singletonList(app));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tools = save.getView().findViewById(R.id.rv_more_tools);
        // Without a measure and layout, at 1080×300 here, the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecommendedAppDialogFragment dialog = (RecommendedAppDialogFragment) save.getParentFragmentManager()
                .findFragmentByTag(RecommendedAppDialogFragment.class.getName());
        assertNotNull(dialog);
        // The dialog shows the title from the "en" message entry.
        assertEquals("Collage Maker", ((TextView) dialog.getView().findViewById(R.id.tv_explore_more)).getText().toString());
        dialog.getView().findViewById(R.id.explore_more_click_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store link is the Play details URL for the app's package, followed by "&" and the
        // promoteCode "ref=save".
        assertEquals("https://play.google.com/store/apps/details?id=com.example.collage&ref=save", store.getDataString());
        assertNull(save.getParentFragmentManager().findFragmentByTag(RecommendedAppDialogFragment.class.getName()));
        assertTrue(save.isVisible());
    }
}
