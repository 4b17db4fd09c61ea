package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Headshot: with the style menu the app keeps from its config download (written by the test), an
 * unpaid user's tap on a style opens the unlock dialog; once pro (a purchase the test sets),
 * another style runs on the local server, its result is shown and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadshotToolTest {
    @After
    public void tearDown() throws Exception {
        AiToolRun.finish();
    }

    /** The face landmark models on the device (AiModelChecker's headshot and cartoon checks), as HairToolTest puts them. */
    static void faceModels(android.content.Context context) throws Exception {
        for (String model : new String[]{"face_det_picture.model", "face_lmks2.model"}) {
            File file = new File(FaceLandmarksModelItem.getModelPath(context, model));
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }

    /**
     * From home: the headshot row opens the gallery, and a picked photo is checked for a face. While
     * the detector's certificate check refuses, none is found: the gallery says so and opens
     * nothing. Behind the check, the next tap opens headshot on the picked photo.
     */
    @Test
    public void opensOnThePhotoPickedInTheGalleryFromHome() throws Exception {
        File photo = AiToolRun.photo("portrait", 160, 120);
        SelectImageFragment gallery = AiToolRun.galleryFromHome(47, photo);
        faceModels(gallery.requireContext());
        RecyclerView grid = ((LayoutFragementSelectImageBinding) gallery.binding).rvGallery;
        DevicePhotos.tap(grid, grid.getChildAt(1));
        AiToolRun.waitFor(() -> ShadowToast.getLatestToast() != null, 10);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(gallery.getString(R.string.no_face), message.getText().toString());
        assertNull(shadowOf(gallery.requireActivity()).getNextStartedActivity());

        FaceDetectManager.getInstance(gallery.requireContext()).faceDetect.nativeHandle = 1;
        ToolsEditActivity activity = AiToolRun.pick(gallery);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, HeadshotFragment.class) != null, 20));
        String picked = activity.getIntent().getStringArrayListExtra("Key.Edit.File.Paths").get(0);
        assertTrue(picked, picked.endsWith("DCIM/Camera/" + photo.getName()));
    }

    private static final String MENU = "{\"headshotData\":[" + style("office") + "," + style("studio") + "]}";

    private static String style(String name) {
        return "{\"styleName\":\"" + name + "\",\"gender\":1,\"isPro\":true,\"supportAd\":true,\"itemType\":\"" + name
                + "\",\"eventName\":\"Headshot_" + name + "\",\"nameMap\":{\"en\":\"" + name + "\"}}";
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void styleComesBackFromTheServerAndIsSaved() throws Exception {
        Files.write(new File(ConfigProvider.getInstance().getLocalPath(10)).toPath(), MENU.getBytes(StandardCharsets.UTF_8));
        File photo = AiToolRun.photo("headshot");
        ToolsEditActivity activity = AiToolRun.open(47, photo);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, HeadshotFragment.class) != null, 20));
        HeadshotFragment fragment = AiToolRun.fragment(activity, HeadshotFragment.class);
        HeadshotPresenter presenter = (HeadshotPresenter) fragment.presenter;
        assertTrue(AiToolRun.waitFor(() -> presenter.toolsProperty != null, 20));
        EditorTools.showSurface((android.opengl.GLSurfaceView) activity.findViewById(R.id.surfaceview));
        RecyclerView menu = fragment.requireView().findViewById(R.id.rv_headshot_menu);
        AiToolRun.waitFor(() -> menu.getAdapter().getItemCount() == 3, 5);

        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        AiToolRun.waitFor(() -> false, 1);
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(CartonIapDialog.class.getName()));

        AiToolRun.buyPro();
        fragment.getAdFragment().dismissAllowingStateLoss();
        AiToolRun.waitFor(() -> false, 1); // the double-tap guard (the clock it reads is the looper's)
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(AiToolRun.waitFor(() -> presenter.toolsProperty.resultPath != null && !presenter.toolsProperty.resultPath.isEmpty(), 30));
        String result = presenter.toolsProperty.resultPath;
        assertNotEquals(AiToolRun.md5(photo), AiToolRun.md5(new File(result)));
        assertTrue(AiToolRun.screenShows(activity, result));

        AiToolRun.waitFor(() -> false, 1); // the double-tap guard (the clock it reads is the looper's)
        fragment.requireView().findViewById(R.id.iv_save).performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ImageSaveFragment.class) != null, 10));
        AiToolRun.saved(activity, result);
    }
}
