package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.HashMap;
import java.util.List;


import lornenor.pictureeditor.photoeditor.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: the second photo's outline page; apply records the outline in the pip history, cancel puts it back; the outline is drawn round the pip on its layer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipOutlineTest extends EditorTools {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void outlineApplyAndCancel() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PipFragment panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        EditorTools.tapItem(panel.binding.recyclerBottomBar, 0);
        Uri second = Uri.fromFile(EditorTools.writePhoto("second.jpg", Color.BLUE));
        EventBus.getDefault().post(new ImageSelectedEvent(second, 3));
        EditorTools.settle();
        EditableSticker added = ((PipPresenter) panel.presenter).pipList.getSelected();
        BackForwardBase history = BackForwardManager.getInstanceByKey("pip");
        int steps = history.undoStack.size();

        // Outline S01 (stroke type 1), then apply: one new step, the page closes.
        PipOutlineFragment page = openOutline(activity, panel);
        CutoutOutlineFragment outline = (CutoutOutlineFragment) page.getChildFragmentManager().findFragmentByTag("CutoutOutlineFragment");
        EditorTools.tapItem(outline.binding.fccRvOutline, 1);
        assertEquals(1, added.cutoutProperty.getColorPoint().cspFirst);
        page.binding.layoutApplyCancel.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals(steps + 1, history.undoStack.size());
        assertFalse(page.isAdded());

        // Outline S02 (type 7), then cancel: the applied outline comes back, no step.
        panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        page = openOutline(activity, panel);
        outline = (CutoutOutlineFragment) page.getChildFragmentManager().findFragmentByTag("CutoutOutlineFragment");
        EditorTools.tapItem(outline.binding.fccRvOutline, 2);
        page.binding.layoutApplyCancel.ivBtnCancel.performClick();
        EditorTools.settle();
        added = ((PipPresenter) panel.presenter).pipList.getSelected();
        assertEquals(1, added.cutoutProperty.getColorPoint().cspFirst);
        assertEquals(steps + 1, history.undoStack.size());
    }

    /**
     * The pip's outline is drawn on the pip's own layer (phone size): a green photo added, its
     * outline page's S01 tapped, the stage that draws the pip into its layer goes through the
     * cutout pass it keeps for that pip (CutoutRenderFilter, in the sticker stage's cutout filter
     * under the pip's id), whose outline pass is in its chain with the frame kept under the pip's
     * id; the picture that pass lays over the pip (its second input, read back) holds the
     * outline's colour all along the photo's edge, within the stroke's width of it, and nothing
     * further inside (the pip is not cut: the outline goes round its own shape). A colour of the
     * row recolours it, the width slider, seen whole on the screen and dragged, widens it, S04
     * draws a white line with a halo of that colour inside it; the layer
     * still holds the pip at its place (the outline's program is not run by the tests' GPU
     * stand-in).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void outlineReachesThePipLayer() throws Exception {
        int green = Color.rgb(0, 200, 60);
        Uri grey = DevicePhotos.add("DCIM/Camera", "grey.jpg", 400, 300, TattooToolTest.GREY, TattooToolTest.GREY);
        DevicePhotos.add("Pictures", "green.jpg", 300, 300, green, green);
        ImageEditActivity activity = DevicePhotos.openInEditor(grey);
        EditorTools.showSurface(activity);
        PipFragment panel = PipToolTest.addNewestPhoto(activity);

        PipOutlineFragment page = openOutline(activity, panel);
        CutoutOutlineFragment outline = (CutoutOutlineFragment) page.getChildFragmentManager().findFragmentByTag("CutoutOutlineFragment");
        EditorTools.tapItem(outline.binding.fccRvOutline, 1);
        EditableSticker pip = ((PipPresenter) panel.presenter).pipList.getSelected();
        StickerFilterGroup stage = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().stickerGroup;
        CutoutRenderFilter pass = (CutoutRenderFilter) ((HashMap) stage.cutoutFilter.overlayFilter).get(pip.mBoundId);
        assertTrue(pass.filters.contains(pass.overlayFilter));
        assertSame(RequestRegistry.instance.requests.get(pip.mBoundId), pass.overlayFilter.frame);
        assertEdge(outlinePicture(activity, pass), Color.WHITE);

        int swatch = -1;
        for (int i = 0; swatch < 0; i++) {
            String colour = outline.colorAdapter.getItem(i).mColor;
            if (colour != null && Color.parseColor(colour) != Color.WHITE && Color.parseColor(colour) != Color.BLACK) {
                swatch = i;
            }
        }
        EditorTools.tapItem(outline.binding.fccRvColor, swatch);
        int colour = Color.parseColor(outline.colorAdapter.getItem(swatch).mColor);
        Bitmap thin = outlinePicture(activity, pass);
        assertEdge(thin, colour);
        View bar = page.binding.topView.binding.sbFirst;
        Rect seen = new Rect();
        assertTrue(bar.getGlobalVisibleRect(seen));
        assertEquals(bar.getHeight(), seen.height());
        EditorTools.drag(bar, bar.getWidth() * 0.4f);
        assertTrue(band(outlinePicture(activity, pass)) > 2 * band(thin));
        EditorTools.tapItem(outline.binding.fccRvOutline, 4);
        Bitmap glow = outlinePicture(activity, pass);
        assertEdge(glow, Color.WHITE);
        int halo = glow.getPixel(3, glow.getHeight() / 2);
        assertTrue(Color.alpha(halo) > 32 && Color.alpha(halo) < 240);
        assertEquals(Color.red(colour), Color.red(halo), 24);
        assertEquals(Color.green(colour), Color.green(halo), 24);
        assertEquals(Color.blue(colour), Color.blue(halo), 24);

        Bitmap layer = PipToolTest.layer(activity);
        assertTrue(TattooToolTest.near(layer.getPixel((int) (pip.getDstCenterX() / pip.mPreviewPortWidth * layer.getWidth()),
                (int) (pip.getDstCenterY() / pip.mPreviewPortHeight * layer.getHeight())), green));
    }

    /** The picture the outline pass lays over the pip (its second input), read back. */
    private static Bitmap outlinePicture(ImageEditActivity activity, CutoutRenderFilter pass) throws InterruptedException {
        TextureInfo frame = pass.overlayFilter.frame.texture;
        return EditorTools.readTexture(activity.findViewById(R.id.surfaceview), pass.overlayFilter.secondTextureId, frame.width, frame.height);
    }

    /**
     * The outline picture holds colour (opaque) along each of the photo's four edges, on its edge
     * pixels, and nothing further in than twice the outline's band.
     */
    private static void assertEdge(Bitmap outline, int colour) {
        int w = outline.getWidth();
        int h = outline.getHeight();
        int band = band(outline);
        assertTrue(band > 0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Math.min(Math.min(x, y), Math.min(w - 1 - x, h - 1 - y)) > 2 * band) {
                    assertEquals(0, Color.alpha(outline.getPixel(x, y)));
                }
            }
        }
        for (int i = 1; i < 8; i++) {
            for (int pixel : new int[] {outline.getPixel(w * i / 8, 0), outline.getPixel(w * i / 8, h - 1),
                    outline.getPixel(0, h * i / 8), outline.getPixel(w - 1, h * i / 8)}) {
                assertTrue(Color.alpha(pixel) > 240 && Math.abs(Color.red(pixel) - Color.red(colour)) < 16
                        && Math.abs(Color.green(pixel) - Color.green(colour)) < 16 && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 16);
            }
        }
    }

    /** The outline's width in from the photo's left edge, across its middle. */
    private static int band(Bitmap outline) {
        int x = 0;
        while (x < outline.getWidth() / 2 && Color.alpha(outline.getPixel(x, outline.getHeight() / 2)) > 0) {
            x++;
        }
        return x;
    }

    static PipOutlineFragment openOutline(ImageEditActivity activity, PipFragment panel) throws Exception {
        List data = panel.bottomAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((BottomNavigationItem) data.get(i)).mTypeId == 18) {
                EditorTools.tapItem(panel.binding.recyclerBottomBar, i);
            }
        }
        PipOutlineFragment page = (PipOutlineFragment) AppUtils3.findFragment(activity, PipOutlineFragment.class);
        assertNotNull(page);
        return page;
    }
}
