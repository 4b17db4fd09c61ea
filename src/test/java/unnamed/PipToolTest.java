package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.time.Duration;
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

/** Job 6: add a second photo in a frame over the photo, then delete it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipToolTest extends EditorTools {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    /** The pip panel's add, and in its picker the newest photo (the grid's camera cell comes first): answers the panel. */
    static PipFragment addNewestPhoto(ImageEditActivity activity) throws InterruptedException {
        PipFragment panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        EditorTools.tapItem(panel.binding.recyclerBottomBar, 0);
        SelectImageFullFragment picker = (SelectImageFullFragment) AppUtils3.findFragment(activity, SelectImageFullFragment.class);
        RecyclerView grid = DevicePhotos.grid(picker.galleryFragment, 3);
        DevicePhotos.tap(grid, grid.getChildAt(1));
        EditorTools.settle();
        return panel;
    }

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
        PipFragment panel = addNewestPhoto(activity);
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

    /**
     * The pip's own picture in its layer (phone size, behind the pro check: the test's purchase):
     * a photo green on its left and magenta on its right, added, then mirrored with the panel's
     * mirror, lies magenta on the left of its frame and green on its right; the eraser, stroked
     * over the frame's upper left corner and applied, leaves that corner clear in the layer and the
     * rest drawn; the adjust page's first slider (brightness) reaches the program the
     * stage draws the pip through (its Renderer2, the sticker's adjust), which the tests' GPU
     * stand-in cannot run.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void mirroredErasedAndAdjustedInItsLayer() throws Exception {
        int green = Color.rgb(0, 200, 60);
        int magenta = Color.rgb(220, 0, 220);
        Uri grey = DevicePhotos.add("DCIM/Camera", "grey.jpg", 400, 300, TattooToolTest.GREY, TattooToolTest.GREY);
        DevicePhotos.add("Pictures", "halves.jpg", 300, 300, green, magenta);
        ImageEditActivity activity = DevicePhotos.openInEditor(grey);
        EditorTools.showSurface(activity);
        AiToolRun.buyPro();
        try {
            PipFragment panel = addNewestPhoto(activity);

            EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 15));
            EditableSticker pip = ((PipPresenter) panel.presenter).pipList.getSelected();
            // Its frame on the picture (as fractions): the laid-out size at its scale, about its centre.
            ImageSize frame = pip.getDisplayRect();
            float w = frame.width * pip.mScale / pip.mPreviewPortWidth;
            float h = frame.height * pip.mScale / pip.mPreviewPortHeight;
            float left = pip.getDstCenterX() / pip.mPreviewPortWidth - w / 2;
            float top = pip.getDstCenterY() / pip.mPreviewPortHeight - h / 2;
            Bitmap layer = layer(activity);
            int y = (int) ((top + h / 2) * layer.getHeight());
            assertTrue(TattooToolTest.near(layer.getPixel((int) ((left + w / 4) * layer.getWidth()), y), magenta));
            assertTrue(TattooToolTest.near(layer.getPixel((int) ((left + 3 * w / 4) * layer.getWidth()), y), green));

            // The eraser: two strokes over the upper left corner of the frame as shown, then apply.
            EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 21));
            PipEraserFragment eraser = (PipEraserFragment) AppUtils3.findFragment(activity, PipEraserFragment.class);
            TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
            Rect shown = touch.getPreviewRect();
            float x0 = shown.left + left * shown.width();
            float y0 = shown.top + top * shown.height();
            EditorTools.stroke(touch, x0 + w * shown.width() * 0.03f, y0 + h * shown.height() * 0.05f, x0 + w * shown.width() * 0.2f, y0 + h * shown.height() * 0.05f);
            EditorTools.stroke(touch, x0 + w * shown.width() * 0.03f, y0 + h * shown.height() * 0.15f, x0 + w * shown.width() * 0.2f, y0 + h * shown.height() * 0.15f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            eraser.binding.lceApplyCancelCantainer.ivBtnApply.performClick();
            DevicePhotos.runUntil(() -> !eraser.isAdded());
            EditorTools.settle();
            layer = layer(activity);
            assertEquals(0, Color.alpha(layer.getPixel((int) ((left + w * 0.05f) * layer.getWidth()), (int) ((top + h * 0.05f) * layer.getHeight()))));
            assertTrue(TattooToolTest.near(layer.getPixel((int) ((left + w * 0.6f) * layer.getWidth()), (int) ((top + h * 0.05f) * layer.getHeight())), green));
            assertTrue(TattooToolTest.near(layer.getPixel((int) ((left + w * 0.05f) * layer.getWidth()), (int) ((top + h * 0.5f) * layer.getHeight())), magenta));

            // The adjust page's brightness slider.
            panel = EditorTools.tapTool(activity, 12, PipFragment.class);
            EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 2));
            AdjustFragment adjust = (AdjustFragment) AppUtils3.findFragment(activity, AdjustFragment.class);
            List items = adjust.adapter.getData();
            int brightness = 0;
            while (((AdjustRvItem) items.get(brightness)).mAdjustType != 0) {
                brightness++;
            }
            EditorTools.tapItem(adjust.getView().findViewById(R.id.rv_adjust), brightness);
            EditorTools.drag(((FragmentAdjustBinding) adjust.binding).topContainer.binding.sbFirst, 60);
            int exposure = ((PipPresenter) panel.presenter).pipList.getSelected().filterProperty.groundProperty.exposure;
            assertTrue(exposure > 0);
            Renderer2 pass = (Renderer2) stage(activity).builder.adjustFilter.filter;
            assertEquals(exposure, pass.property.groundProperty.exposure);
        } finally {
            AiToolRun.finish();
        }
    }

    /** The position of the pip panel's entry of the given type. */
    static int entry(PipFragment panel, int type) {
        List data = panel.bottomAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((BottomNavigationItem) data.get(i)).mTypeId == type) {
                return i;
            }
        }
        throw new AssertionError("no entry " + type);
    }

    /** The stage that draws the (first) pip. */
    static StickerItemFilter stage(ImageEditActivity activity) {
        return (StickerItemFilter) activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().stickerGroup.activeFilters.get(0);
    }

    /** The pip's layer (the picture's size), read back. */
    static Bitmap layer(ImageEditActivity activity) throws InterruptedException {
        GlFramebuffer layer = stage(activity).layer;
        return EditorTools.readTexture(activity.findViewById(R.id.surfaceview), layer.textureIds[0], layer.width, layer.height);
    }
}
