package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1, cutout: the tool opens on the photo with its precise (cloud) entry first and its hint
 * shown; the precise entry cuts the person out by the (local) cloud server; a shape lays its mask
 * over the photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutToolTest extends RetouchEditor {

    /** Each test starts as a fresh install (the preference store outlives each test's app): free try unused, hint not dismissed. */
    @Before
    public void freshInstall() {
        Preferences.putBoolean("TryPreciseCutou", true);
        Preferences.putBoolean("remindPreciseCutout", false);
    }

    @Test
    public void cutoutOpensOnThePhotoWithPreciseEntryFirst() throws Exception {
        ImageEditActivity activity = open();
        CutoutFragment cutout = tapTool(activity, 11, CutoutFragment.class);

        assertNotNull(cutout);
        ImageCutoutPresenter presenter = (ImageCutoutPresenter) cutout.presenter;
        assertEquals(container(activity).getEditingGridItem(), presenter.gridItem);
        assertEquals(2, ((CutoutShapeItem) cutout.shapeAdapter.getData().get(0)).getType());
        // The precise entry's hint is inflated from the anchor's own layout (nfh_layout).
        assertTrue(((FragmentCutoutBinding) cutout.binding).remindPrecise.hintView != null);
    }

    /**
     * Online, the precise entry (the free first try) sends the photo's thumbnail to the cloud and
     * lays the person's mask over it; next goes on to the outline and background page.
     */
    @Test
    public void preciseCutoutMasksThePerson() throws Exception {
        AiToolRun.server();
        AiToolRun.online(RuntimeEnvironment.getApplication());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "person.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 90, 160));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(230, 190, 150));
        new Canvas(bitmap).drawOval(90, 80, 210, 360, paint);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageEditActivity activity = open(photo);
        CutoutFragment cutout = tapTool(activity, 11, CutoutFragment.class);
        ImageCutoutPresenter presenter = (ImageCutoutPresenter) cutout.presenter;

        tapItem(((FragmentCutoutBinding) cutout.binding).rvCutout, 0);
        assertTrue(AiToolRun.waitFor(() -> presenter.preciseMaskBitmap != null, 10));

        Bitmap mask = presenter.preciseMaskBitmap;
        assertEquals(mask, presenter.gridItem.sourceBitmap);
        assertEquals(5, presenter.currentProperty.getMode());
        // The thumbnail (384 x 512) keeps the person (opaque) and drops the background.
        assertEquals(384, mask.getWidth());
        assertEquals(0, Color.alpha(mask.getPixel(10, 10)));
        assertEquals(255, Color.alpha(mask.getPixel(192, 256)));

        // Next takes the cut-out on to the outline and background page.
        ((FragmentCutoutBinding) cutout.binding).fcIvBtnNext.performClick();
        settle();
        assertFalse(cutout.isAdded());
        assertNotNull(AppUtils3.findFragment(activity, CutoutEditFragment.class));
    }

    /** A shape of local_cutout_shape (an asset mask) is laid over the photo in shape mode. */
    @Test
    public void shapeLaysItsMaskOverThePhoto() throws Exception {
        ImageEditActivity activity = open();
        CutoutFragment cutout = tapTool(activity, 11, CutoutFragment.class);
        ImageCutoutPresenter presenter = (ImageCutoutPresenter) cutout.presenter;

        tapItem(((FragmentCutoutBinding) cutout.binding).rvCutout, 1);

        assertEquals(2, presenter.maskType);
        assertEquals(2, presenter.currentProperty.getMode());
        Bitmap mask = presenter.gridItem.sourceBitmap;
        assertEquals(64, mask.getWidth());
        assertEquals(0, Color.alpha(mask.getPixel(1, 1)));
        assertEquals(255, Color.alpha(mask.getPixel(32, 32)));
    }
}
