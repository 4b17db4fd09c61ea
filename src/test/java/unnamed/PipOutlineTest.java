package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.HashMap;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: the second photo's outline page; apply records the outline in the pip history, cancel puts it back; the outline reaches the pip's layer. */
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
     * The pip's outline reaches its pass on the pip's own layer (phone size): a green photo added,
     * its outline page's S01 and a colour of the page's row tapped, the stage that draws the pip
     * into its layer goes through the cutout pass it keeps for that pip (CutoutRenderFilter, in the
     * sticker stage's cutout filter under the pip's id), whose outline pass is in its chain with
     * the pip's outline (type 1, the stroke's width, the colour) and the frame kept under the pip's
     * id; the pass is handed the pip's picture (its shape: the pip has no cut-out mask), which the
     * layer still holds at its place (the outline's programs are not run by the tests' GPU stand-in).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void outlineReachesThePipLayer() throws Exception {
        int green = Color.rgb(0, 200, 60);
        Uri grey = DevicePhotos.add("DCIM/Camera", "grey.jpg", 400, 300, TattooToolTest.GREY, TattooToolTest.GREY);
        DevicePhotos.add("Pictures", "green.jpg", 300, 300, green, green);
        ImageEditActivity activity = DevicePhotos.openInEditor(grey);
        EditorTools.showSurface(activity);
        PipFragment panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        EditorTools.tapItem(panel.binding.recyclerBottomBar, 0);
        SelectImageFullFragment picker = (SelectImageFullFragment) AppUtils3.findFragment(activity, SelectImageFullFragment.class);
        RecyclerView grid = DevicePhotos.grid(picker.galleryFragment, 3);
        DevicePhotos.tap(grid, grid.getChildAt(1));
        EditorTools.settle();

        PipOutlineFragment page = openOutline(activity, panel);
        CutoutOutlineFragment outline = (CutoutOutlineFragment) page.getChildFragmentManager().findFragmentByTag("CutoutOutlineFragment");
        EditorTools.tapItem(outline.binding.fccRvOutline, 1);
        EditorTools.tapItem(outline.binding.fccRvColor, 3);
        EditableSticker pip = ((PipPresenter) panel.presenter).pipList.getSelected();
        ColorPoint chosen = pip.cutoutProperty.getColorPoint();
        assertEquals(1, chosen.cspFirst);

        StickerFilterGroup stage = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().stickerGroup;
        CutoutRenderFilter pass = (CutoutRenderFilter) ((HashMap) stage.cutoutFilter.overlayFilter).get(pip.mBoundId);
        assertNotNull(pass);
        assertTrue(pass.filters.contains(pass.overlayFilter));
        ColorPoint drawn = pass.sourceParams.getColorPoint();
        assertEquals(1, drawn.cspFirst);
        assertEquals(chosen.copSecond, drawn.copSecond);
        assertEquals(chosen.cspThird, drawn.cspThird);
        assertSame(RequestRegistry.instance.requests.get(pip.mBoundId), pass.overlayFilter.frame);
        Bitmap layer = PipToolTest.layer(activity);
        assertTrue(TattooToolTest.near(layer.getPixel((int) (pip.getDstCenterX() / pip.mPreviewPortWidth * layer.getWidth()),
                (int) (pip.getDstCenterY() / pip.mPreviewPortHeight * layer.getHeight())), green));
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
