package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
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

    /** The cutout's next, over the editor's GL screen: answers the page after it (background and outline). */
    private static CutoutEditFragment nextPage(ImageEditActivity activity) throws InterruptedException {
        showSurface(activity);
        CutoutFragment cutout = (CutoutFragment) AppUtils3.findFragment(activity, CutoutFragment.class);
        ((FragmentCutoutBinding) cutout.binding).fcIvBtnNext.performClick();
        settle();
        return (CutoutEditFragment) AppUtils3.findFragment(activity, CutoutEditFragment.class);
    }

    /**
     * On the page after next, a background colour fills behind the person: the picture's cutout
     * pass (CutoutRenderFilter, whose blend and background programs the tests' GPU stand-in cannot
     * run) is handed the person's mask and the colour; apply draws the result into the picture as
     * one step and leaves no cutout to draw again.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void cutOutPersonGetsBackground() throws Exception {
        ImageEditActivity activity = cutThePersonOut();
        CutoutEditFragment edit = nextPage(activity);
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

        // Apply draws the finished picture as one step; the cut is in it, so none is left to draw.
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        binding.applyCancelCantainer.ivBtnApply.performClick();
        settle();
        assertEquals(before + 1, steps.size());
        assertFalse(edit.isAdded());
        assertTrue(container(activity).getEditingGridItem().stickerStyle.isNone());
    }

    /**
     * On a phone-sized screen the background page's colours lie in rows of seven, side by side
     * inside the list, none over its neighbour.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void backgroundColoursLieSideBySide() throws Exception {
        ImageEditActivity activity = cutThePersonOut();
        CutoutEditFragment edit = nextPage(activity);
        CutoutBgFragment2 basic = ((CutoutBgGroupFragment) edit.fragments.get(0)).basicFragment;
        settle();
        ViewGroup list = ((FragmentCutoutBgBinding) basic.binding).fcbbRvPrefabColor;
        View first = list.getChildAt(0);
        for (int i = 1; i < 7; i++) {
            assertEquals(first.getTop(), list.getChildAt(i).getTop());
            assertTrue(list.getChildAt(i).getLeft() >= list.getChildAt(i - 1).getRight());
        }
        assertTrue(first.getLeft() >= 0);
        assertTrue(list.getChildAt(6).getRight() <= list.getWidth());
    }

    /**
     * The outline page (the tab after next): a tapped outline (S01, which no layer of its own
     * draws: the plain line) is drawn round the person in the picture the outline pass lays over
     * the photo (its program the tests' GPU stand-in cannot run, so this reads that picture): its
     * colour all along the person's edge and nothing far inside or out. A colour of the page's row
     * recolours it; on a phone-sized screen the width slider above the page, dragged by a finger,
     * widens it; another stroke type (S04, the glow) draws its own look. Apply records one step and
     * leaves no outline for a live pass to draw again over the picture that holds it.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void outlineGoesRoundTheCutOutPerson() throws Exception {
        ImageEditActivity activity = cutThePersonOut();
        CutoutEditFragment edit = nextPage(activity);
        FragmentCutoutEditBinding binding = (FragmentCutoutEditBinding) edit.binding;
        binding.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(1).view.performClick();
        settle();
        CutoutOutlineFragment outline = (CutoutOutlineFragment) edit.fragments.get(1);
        FragmentCutoutOutlineBinding page = (FragmentCutoutOutlineBinding) outline.binding;

        tapItem(page.fccRvOutline, 1);
        CutoutRenderFilter pass = (CutoutRenderFilter) activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().cutoutHolder.filter;
        assertTrue(pass.filters.contains(pass.overlayFilter));
        assertRound(outlinePicture(activity, pass), Color.WHITE);

        int swatch = -1;
        for (int i = 0; swatch < 0; i++) {
            String colour = outline.colorAdapter.getItem(i).mColor;
            if (colour != null && Color.parseColor(colour) != Color.WHITE && Color.parseColor(colour) != Color.BLACK) {
                swatch = i;
            }
        }
        tapItem(page.fccRvColor, swatch);
        int colour = Color.parseColor(outline.colorAdapter.getItem(swatch).mColor);
        Bitmap thin = outlinePicture(activity, pass);
        assertRound(thin, colour);

        View bar = binding.topView.binding.sbFirst;
        Rect seen = new Rect();
        assertTrue(bar.getGlobalVisibleRect(seen));
        assertEquals(bar.getHeight(), seen.height());
        fingerDrag(bar, bar.getWidth() * 0.4f);
        assertTrue(band(outlinePicture(activity, pass)) > 2 * band(thin));

        // The glow: a white line with a halo of the chosen colour (the colour tapped is kept).
        tapItem(page.fccRvOutline, 4);
        Bitmap glow = outlinePicture(activity, pass);
        assertRound(glow, Color.WHITE);
        int x = 0;
        int y = (int) (glow.getHeight() * 0.55f);
        while (Color.alpha(glow.getPixel(x, y)) < 32) {
            x++;
        }
        int halo = glow.getPixel(x, y);
        assertTrue(Color.alpha(halo) < 128);
        assertEquals(Color.red(colour), Color.red(halo), 24);
        assertEquals(Color.green(colour), Color.green(halo), 24);
        assertEquals(Color.blue(colour), Color.blue(halo), 24);

        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        binding.applyCancelCantainer.ivBtnApply.performClick();
        settle();
        assertEquals(before + 1, steps.size());
        assertTrue(container(activity).getEditingGridItem().stickerStyle.isOverlayNone());
    }

    /** An outline (S06, the dashes) tapped, then cancel: the picture keeps no outline, and the next cut draws none. */
    @Test
    public void cancelLeavesNoOutline() throws Exception {
        ImageEditActivity activity = cutThePersonOut();
        CutoutEditFragment edit = nextPage(activity);
        FragmentCutoutEditBinding binding = (FragmentCutoutEditBinding) edit.binding;
        binding.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(1).view.performClick();
        settle();
        tapItem(((FragmentCutoutOutlineBinding) edit.fragments.get(1).binding).fccRvOutline, 6);
        binding.applyCancelCantainer.ivBtnCancel.performClick();
        settle();
        assertTrue(container(activity).getEditingGridItem().stickerStyle.isOverlayNone());

        freshInstall();
        CutoutFragment cutout = tapTool(activity, 11, CutoutFragment.class);
        ImageCutoutPresenter presenter = (ImageCutoutPresenter) cutout.presenter;
        tapItem(((FragmentCutoutBinding) cutout.binding).rvCutout, 0);
        assertTrue(AiToolRun.waitFor(() -> presenter.preciseMaskBitmap != null, 10));
        settle();
        CutoutRenderFilter pass = (CutoutRenderFilter) activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().cutoutHolder.filter;
        assertTrue(pass.filters.contains(pass.cutoutFilter));
        assertFalse(pass.filters.contains(pass.overlayFilter));
    }

    /** The picture the outline pass lays over the photo (its second input), read back. */
    private static Bitmap outlinePicture(ImageEditActivity activity, CutoutRenderFilter pass) throws InterruptedException {
        TextureInfo frame = pass.overlayFilter.frame.texture;
        return readTexture(activity.findViewById(R.id.surfaceview), pass.overlayFilter.secondTextureId, frame.width, frame.height);
    }

    /**
     * The outline picture holds colour (opaque) all round the person's oval, within a seventh of its radii
     * of the edge, and nothing inside or outside of it by a quarter of its radii.
     */
    private static void assertRound(Bitmap outline, int colour) {
        float cx = outline.getWidth() * 0.5f;
        float cy = outline.getHeight() * 0.55f;
        float a = outline.getWidth() * 0.2f;
        float b = outline.getHeight() * 0.35f;
        for (int y = 0; y < outline.getHeight(); y++) {
            for (int x = 0; x < outline.getWidth(); x++) {
                double r = Math.hypot((x + 0.5f - cx) / a, (y + 0.5f - cy) / b);
                if (r < 0.75 || r > 1.25) {
                    assertEquals(0, Color.alpha(outline.getPixel(x, y)));
                }
            }
        }
        for (int i = 0; i < 24; i++) {
            double angle = Math.PI * i / 12;
            boolean found = false;
            for (double r = 0.85; r <= 1.15 && !found; r += 0.5 / b) {
                int pixel = outline.getPixel((int) (cx + r * a * Math.cos(angle)), (int) (cy + r * b * Math.sin(angle)));
                found = Color.alpha(pixel) > 240 && Math.abs(Color.red(pixel) - Color.red(colour)) < 16
                        && Math.abs(Color.green(pixel) - Color.green(colour)) < 16 && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 16;
            }
            assertTrue("at " + i * 15 + " degrees", found);
        }
    }

    /** The outline's width where it crosses the person's middle on the left. */
    private static int band(Bitmap outline) {
        int width = 0;
        for (int x = 0; x < outline.getWidth() / 2; x++) {
            if (Color.alpha(outline.getPixel(x, (int) (outline.getHeight() * 0.55f))) > 0) {
                width++;
            }
        }
        return width;
    }

    /** A finger's drag across a view from its middle, through the window where the view is seen. */
    private static void fingerDrag(View view, float dx) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        settle();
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
