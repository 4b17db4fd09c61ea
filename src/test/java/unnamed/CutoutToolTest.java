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
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.data.itembean.cutout.CutoutOutlineItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBgBinding;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.databinding.FragmentCutoutEditBinding;
import com.bravonex.pridavio.databinding.FragmentCutoutOutlineBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import lornenor.pictureeditor.photoeditor.R;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Stack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1, cutout: the tool opens on the photo with its precise (cloud) entry first and its hint
 * shown; the precise entry cuts the person out by the (local) cloud server; a shape lays its mask
 * over the photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutToolTest extends EditorTools {

    /** Each test starts as a fresh install (the preference store outlives each test's app): free try unused, hint not dismissed. */
    @Before
    public void freshInstall() {
        Preferences.putBoolean("TryPreciseCutou", true);
        Preferences.putBoolean("remindPreciseCutout", false);
    }

    @Test
    public void cutoutOpensOnThePhotoWithPreciseEntryFirst() throws Exception {
        ImageEditActivity activity = openPortrait();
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
        ImageEditActivity activity = cutThePersonOut();
        CutoutFragment cutout = (CutoutFragment) AppUtils3.findFragment(activity, CutoutFragment.class);
        ImageCutoutPresenter presenter = (ImageCutoutPresenter) cutout.presenter;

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

    /** The eraser, stroked across the person and applied, clears the mask under the stroke. */
    @Test
    public void eraserClearsTheMaskUnderTheStroke() throws Exception {
        ImageEditActivity activity = cutThePersonOut();
        CutoutFragment cutout = (CutoutFragment) AppUtils3.findFragment(activity, CutoutFragment.class);
        ImageCutoutPresenter presenter = (ImageCutoutPresenter) cutout.presenter;
        FragmentCutoutBinding binding = (FragmentCutoutBinding) cutout.binding;
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;

        binding.ivEraser.performClick();
        settle();
        float y = touch.getHeight() / 2f;
        stroke(touch, touch.getWidth() * 0.3f, y, touch.getWidth() * 0.7f, y);
        binding.fcEraserContainer.lceApplyCancelCantainer.ivBtnApply.performClick();
        settle();

        Bitmap mask = presenter.gridItem.sourceBitmap;
        // The soft (feathered) brush leaves little of the person under the stroke.
        assertTrue(Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2)) < 64);
        assertEquals(255, Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 4)));
    }

    /**
     * On the page after next, a background colour fills behind the person and an outline goes
     * round it: the picture's cutout pass (CutoutRenderFilter, whose blend and background programs
     * the tests' GPU stand-in cannot run) is handed the person's mask and the colour; apply draws
     * the result into the picture as one step and leaves no cutout to draw again.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void cutOutPersonGetsBackgroundAndOutline() throws Exception {
        ImageEditActivity activity = cutThePersonOut();
        showSurface(activity);
        CutoutFragment cutout = (CutoutFragment) AppUtils3.findFragment(activity, CutoutFragment.class);
        ((FragmentCutoutBinding) cutout.binding).fcIvBtnNext.performClick();
        settle();
        CutoutEditFragment edit = (CutoutEditFragment) AppUtils3.findFragment(activity, CutoutEditFragment.class);
        FragmentCutoutEditBinding binding = (FragmentCutoutEditBinding) edit.binding;

        // Background page (tab 0, open first): its basic group's first plain colour.
        CutoutBgFragment2 basic = ((CutoutBgGroupFragment) edit.fragments.get(0)).basicFragment;
        settle();
        int plain = -1;
        for (int i = 0; plain < 0; i++) {
            if (basic.colorAdapter.getItem(i).mColorItemType == 0) {
                plain = i;
            }
        }
        tapItem(((FragmentCutoutBgBinding) basic.binding).fcbbRvPrefabColor, plain);
        int colour = Color.parseColor(basic.colorAdapter.getItem(plain).mColor);
        CutoutRenderFilter pass = (CutoutRenderFilter) activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().cutoutHolder.filter;
        assertTrue(pass.filters.contains(pass.blendFilter) && pass.filters.contains(pass.cutoutFilter));
        assertEquals(2, pass.sourceParams.getType());
        assertEquals(colour, pass.sourceParams.getTransform().getChannelValues()[0]);
        // The blend pass's mask (the thumbnail's size): the person opaque, the ground around clear.
        Bitmap mask = readTexture(activity.findViewById(R.id.surfaceview), pass.blendFilter.secondTextureId, 384, 512);
        assertEquals(255, Color.alpha(mask.getPixel(192, 282)));
        assertEquals(0, Color.alpha(mask.getPixel(20, 20)));
        assertEquals(0, Color.alpha(mask.getPixel(360, 480)));

        // Outline page (tab 1): its first outline with a stroke.
        binding.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(1).view.performClick();
        settle();
        assertEquals(1, binding.fceViewpager.getCurrentItem());
        CutoutOutlineFragment outline = (CutoutOutlineFragment) edit.fragments.get(1);
        tapItem(((FragmentCutoutOutlineBinding) outline.binding).fccRvOutline, 1);
        CutoutOutlineItem stroke = (CutoutOutlineItem) outline.outlineAdapter.getItem(1);
        assertEquals(stroke.mStrokeType, ((CutoutOutlinePresenter) outline.presenter).currentStyle.cspFirst);
        assertTrue(stroke.mStrokeType != 0);

        // Apply draws the finished picture as one step; the cut is in it, so none is left to draw.
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        binding.applyCancelCantainer.ivBtnApply.performClick();
        settle();
        assertEquals(before + 1, steps.size());
        assertFalse(edit.isAdded());
        assertTrue(container(activity).getEditingGridItem().stickerStyle.isNone());
    }

    /** The person of a photo (a skin-coloured oval on plain blue), cut out by the precise entry. */
    private static ImageEditActivity cutThePersonOut() throws Exception {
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
        settle();
        return activity;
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
