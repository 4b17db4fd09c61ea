package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import lornenor.pictureeditor.photoeditor.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: add a second photo in a frame over the photo, then delete it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipToolTest extends EditorTools {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    /**
     * A phone-size editor on a plain grey photo: a green photo of the device, tapped in the pip
     * picker's grid, is drawn into its layer at its place on the picture (sized by its matrix,
     * centred where its frame lies, filling the frame inside its outline), which the pip stage
     * hands to its blend program (StickerBlendFilter, a two-input program the tests' GPU stand-in
     * cannot run: the picture and the saved file keep the photo). Apply closes the tool, the top
     * bar with save comes back, and the save writes the picture.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void addedPhotoIsDrawnAndSaved() throws Exception {
        int green = Color.rgb(0, 200, 60);
        Uri grey = DevicePhotos.add("DCIM/Camera", "grey.jpg", 400, 300, TattooToolTest.GREY, TattooToolTest.GREY);
        Uri second = DevicePhotos.add("Pictures", "green.jpg", 300, 300, green, green);
        ImageEditActivity activity = DevicePhotos.openInEditor(grey);
        EditorTools.showSurface(activity);
        PipFragment panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        EditorTools.tapItem(panel.binding.recyclerBottomBar, 0);
        // The picker's grid: the camera cell, then the newest photo first.
        SelectImageFullFragment picker = (SelectImageFullFragment) AppUtils3.findFragment(activity, SelectImageFullFragment.class);
        RecyclerView grid = DevicePhotos.grid(picker.galleryFragment, 3);
        DevicePhotos.tap(grid, grid.getChildAt(1));
        EditorTools.settle();
        EditableSticker added = ((PipPresenter) panel.presenter).pipList.getSelected();
        assertEquals(DevicePhotos.path(second), added.name);

        // The pip's layer (the picture's size): green around its centre, clear at the picture's
        // corner farthest from it.
        StickerFilterGroup stage = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().stickerGroup;
        GlFramebuffer layer = ((StickerItemFilter) stage.activeFilters.get(0)).layer;
        Bitmap drawn = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), layer.textureIds[0], layer.width, layer.height);
        float x = added.getDstCenterX() / added.mPreviewPortWidth;
        float y = added.getDstCenterY() / added.mPreviewPortHeight;
        assertTrue(TattooToolTest.near(drawn.getPixel((int) (x * layer.width), (int) (y * layer.height)), green));
        assertEquals(0, Color.alpha(drawn.getPixel(x < 0.5f ? layer.width - 1 : 0, y < 0.5f ? layer.height - 1 : 0)));
        // It fills its frame (the laid-out size at its scale, about its centre; the picture's
        // edges clip it), within its outline on the screen (mDstPosition, the touch area).
        RectF box = EditorTools.colourBox(drawn, green);
        ImageSize frame = added.getDisplayRect();
        float w = frame.width * added.mScale / added.mPreviewPortWidth / 2;
        float h = frame.height * added.mScale / added.mPreviewPortHeight / 2;
        RectF fill = new RectF(Math.max(0, x - w), Math.max(0, y - h), Math.min(1, x + w), Math.min(1, y + h));
        assertTrue(box + " drawn, frame " + fill, Math.abs(box.left - fill.left) + Math.abs(box.top - fill.top)
                + Math.abs(box.right - fill.right) + Math.abs(box.bottom - fill.bottom) < 0.02f);
        RectF outline = added.getItemDisplayRect();
        assertTrue(outline.contains((x - w) * added.mPreviewPortWidth, (y - h) * added.mPreviewPortHeight,
                (x + w) * added.mPreviewPortWidth, (y + h) * added.mPreviewPortHeight));

        panel.binding.layoutApplyCancel.ivBtnApply.performClick();
        EditorTools.settle();
        assertFalse(panel.isAdded());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_btn).getVisibility());
        Bitmap saved = TattooToolTest.saved(activity);
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
    }

    @Test
    public void addSecondPhotoAndDelete() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PipFragment panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        assertNotNull(panel);
        PipPresenter pip = (PipPresenter) panel.presenter;
        int before = pip.pipList.getCount();

        // "Add" (the panel's first entry) opens the photo picker; picking a photo posts it as
        // the picker does (SelectImageFragment, pick type 3).
        EditorTools.tapItem(panel.binding.recyclerBottomBar, 0);
        assertNotNull(AppUtils3.findFragment(activity, SelectImageFullFragment.class));
        Uri second = Uri.fromFile(EditorTools.writePhoto("second.jpg", Color.BLUE));
        EventBus.getDefault().post(new ImageSelectedEvent(second, 3));
        EditorTools.settle();
        assertEquals(before + 1, pip.pipList.getCount());
        EditableSticker added = pip.pipList.getSelected();
        assertNotNull(added);

        // The panel's "delete" entry removes the selected photo.
        EditorTools.tapItem(panel.binding.recyclerBottomBar, panel.bottomAdapter.getData().size() - 1);
        assertEquals(before, pip.pipList.getCount());
    }
}
