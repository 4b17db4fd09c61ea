package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Cartoon: with the style list the app keeps from its config download (written by the test), an
 * unpaid user's tap on a pro style opens the unlock panel; once pro (a purchase the test sets),
 * another style runs on the local server, its result is shown and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonToolTest {
    @After
    public void tearDown() throws Exception {
        AiToolRun.finish();
    }

    private static final String STYLES = "[{\"category\":[{\"groupIDs\":\"toon\",\"titleMap\":{\"en\":\"Toon\"}}],\"mLocalType\":1,"
            + "\"mItems\":[" + style("classic", 1) + "," + style("comic", 1) + "," + style("sketch", 1) + "]}]";

    private static String style(String id, int unlockType) {
        return "{\"function\":\"cartoon##" + id + "\",\"mItemId\":\"" + id + "\",\"mUnlockType\":" + unlockType
                + ",\"groupId\":\"toon\",\"nameMap\":{\"en\":\"" + id + "\"}}";
    }

    /** From home: the centre list's cartoon opens the gallery; with the models on the device, the picked photo opens cartoon. */
    @Test
    public void opensOnThePhotoPickedInTheGalleryFromHome() throws Exception {
        File photo = AiToolRun.photo("toon", 160, 120);
        com.bravonex.pridavio.ui.fragment.common.SelectImageFragment gallery = AiToolRun.galleryFromHome(31, photo);
        HeadshotToolTest.faceModels(gallery.requireContext());
        ToolsEditActivity activity = AiToolRun.pick(gallery);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, CartonFragment.class) != null, 20));
        String picked = activity.getIntent().getStringArrayListExtra("Key.Edit.File.Paths").get(0);
        assertTrue(picked, picked.endsWith("DCIM/Camera/" + photo.getName()));
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void styleComesBackFromTheServerAndIsSaved() throws Exception {
        Files.write(new File(ConfigProvider.getInstance().getLocalPath(5)).toPath(), STYLES.getBytes(StandardCharsets.UTF_8));
        File photo = AiToolRun.photo("cartoon");
        ToolsEditActivity activity = AiToolRun.open(31, photo);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, CartonFragment.class) != null, 20));
        CartonFragment fragment = AiToolRun.fragment(activity, CartonFragment.class);
        CartonPresenter presenter = (CartonPresenter) fragment.presenter;
        assertTrue(AiToolRun.waitFor(() -> presenter.cartonList != null && presenter.cartonList.size() == 3 && presenter.toolsProperty != null, 20));
        RecyclerView styles = fragment.requireView().findViewById(R.id.recyclerCarton);
        EditorTools.showSurface((android.opengl.GLSurfaceView) activity.findViewById(R.id.surfaceview));

        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        AiToolRun.waitFor(() -> false, 1);
        assertTrue(fragment.getIapDialog().isAdded());

        AiToolRun.buyPro();
        AiToolRun.waitFor(() -> false, 1); // the double-tap guard (the clock it reads is the looper's)
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        CartonItem sketch = (CartonItem) presenter.cartonList.get(2);
        assertTrue(AiToolRun.waitFor(() -> sketch.mResult != null && new File(sketch.mResult).length() > 0, 30));
        assertEquals(sketch.mResult, presenter.toolsProperty.resultPath);
        assertNotEquals(AiToolRun.md5(photo), AiToolRun.md5(new File(sketch.mResult)));
        assertTrue(AiToolRun.screenShows(activity, sketch.mResult));

        AiToolRun.waitFor(() -> false, 1); // the double-tap guard (the clock it reads is the looper's)
        fragment.requireView().findViewById(R.id.imgSave).performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ImageSaveFragment.class) != null, 10));
        AiToolRun.saved(activity, sketch.mResult);
    }
}
