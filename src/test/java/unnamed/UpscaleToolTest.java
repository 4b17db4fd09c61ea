package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.io.File;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Upscale: an unpaid user's HD tap meets the unlock dialog; once pro (a purchase the test sets),
 * HD runs on the local server, the larger photo is shown and goes to the save page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpscaleToolTest {
    @After
    public void tearDown() throws Exception {
        AiToolRun.finish();
    }


    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void hdUpscaleComesBackFromTheServerAndIsSaved() throws Exception {
        File photo = AiToolRun.photo("upscale");
        ToolsEditActivity activity = AiToolRun.open(43, photo);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, UpscaleFragment.class) != null, 20));
        UpscaleFragment fragment = AiToolRun.fragment(activity, UpscaleFragment.class);
        // Android tells a new network callback of the current network at once (the page takes its
        // photo then); Robolectric's connectivity does not, so the test passes that event on.
        ((com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter) fragment.presenter).onNetworkStateChanged(true);
        // The modes the photo's size allows are known once its size is read.
        assertTrue(AiToolRun.waitFor(() -> fragment.getViewModel().getMImageEntryLiveData().getValue().getMSrcInfo().getMWidth() == 64, 10));
        EditorTools.showSurface((android.opengl.GLSurfaceView) activity.findViewById(R.id.surfaceview));

        fragment.requireView().findViewById(R.id.scale_hd).performClick();
        AiToolRun.waitFor(() -> false, 1);
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(CartonIapDialog.class.getName()));

        AiToolRun.buyPro();
        fragment.getCartonDialog().dismissAllowingStateLoss();
        AiToolRun.waitFor(() -> false, 1); // the double-tap guard (the clock it reads is the looper's)
        fragment.requireView().findViewById(R.id.scale_hd).performClick();
        assertTrue(AiToolRun.waitFor(() -> !fragment.getViewModel().getMImageEntryLiveData().getValue().getMHdInfo().getMPath().isEmpty(), 30));

        UpscaleImageEntry.ImageInfo hd = fragment.getViewModel().getMImageEntryLiveData().getValue().getMHdInfo();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(hd.getMPath(), size);
        assertTrue(size.outWidth > 64);
        assertEquals(64 * size.outHeight, 48 * size.outWidth, 64);
        // The screen draws the HD file as the photo's layer (its pixels, at the screen's size, are the photo's).
        FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        assertTrue(AiToolRun.waitFor(() -> pipeline.textFilter != null
                && hd.getMPath().equals(((TextRenderer) pipeline.textFilter.primary).transformFilter.transform.aspect.mPath), 10));
        assertTrue(AiToolRun.screenShows(activity, hd.getMPath()));

        fragment.requireView().findViewById(R.id.imgSave).performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ImageSaveFragment.class) != null, 10));
        AiToolRun.saved(activity, hd.getMPath());
    }
}
