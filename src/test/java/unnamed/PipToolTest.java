package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import com.google.android.gles_jni.GLES20StandIn;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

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

    /** A phone-size editor on a plain grey photo with the given photo of the device added as its pip: answers the pip panel. */
    static PipFragment pipOf(Bitmap photo) throws Exception {
        Uri grey = DevicePhotos.add("DCIM/Camera", "grey.jpg", 400, 300, TattooToolTest.GREY, TattooToolTest.GREY);
        Uri pip = DevicePhotos.add("Pictures", "pip.jpg", photo.getWidth(), photo.getHeight(), Color.BLACK, Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(DevicePhotos.path(pip))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ImageEditActivity activity = DevicePhotos.openInEditor(grey);
        EditorTools.showSurface(activity);
        return addNewestPhoto(activity);
    }

    /** A 300x300 photo in four coloured quarters. */
    static Bitmap quarters() {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 4; i++) {
            Canvas canvas = new Canvas(photo);
            canvas.clipRect(i % 2 * 150, i / 2 * 150, i % 2 * 150 + 150, i / 2 * 150 + 150);
            canvas.drawColor(QUARTERS[i]);
        }
        return photo;
    }

    static final int[] QUARTERS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /**
     * The pip menu's cutout (phone size), with the portrait model on the device (its library
     * loaded and given the handle its certificate check would give): it opens on the pip, whose
     * mask (a square in the middle of a plain photo) the pip takes; apply keeps the cut on the
     * pip, and the cutout pass its stage draws it through is handed that mask (its blend program
     * the tests' GPU stand-in cannot run).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void cutoutCutsThePip() throws Exception {
        PipFragment panel = pipOf(squareOnBlue());
        ImageEditActivity activity = (ImageEditActivity) panel.getActivity();
        MattingHelper matting = EditorTools.givePortraitModel(activity);
        try {
            CutoutFragment cutout = cutout(panel);
            ((FragmentCutoutBinding) cutout.binding).fcIvBtnNext.performClick();
            EditorTools.settle();
            assertFalse(cutout.isAdded());
            EditableSticker cut = ((PipPresenter) panel.presenter).pipList.getSelected();
            assertEquals(1, cut.cutoutProperty.getMode());
            Bitmap mask = cutoutMask(activity, cut);
            assertEquals(0, Color.alpha(mask.getPixel(2, 2)));
            assertEquals(255, Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2)));
        } finally {
            matting.ready = false;
        }
    }

    /**
     * The cutout applied (the person's mask), then opened again: a shape tapped and the page
     * cancelled give the pip the person's mask back (its cutout pass handed it, read back: clear
     * on the ground where the shape is opaque), which the pip tool's apply keeps.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void cutoutCancelGivesTheMaskBack() throws Exception {
        PipFragment panel = pipOf(squareOnBlue());
        ImageEditActivity activity = (ImageEditActivity) panel.getActivity();
        MattingHelper matting = EditorTools.givePortraitModel(activity);
        try {
            ((FragmentCutoutBinding) cutout(panel).binding).fcIvBtnNext.performClick();
            EditorTools.settle();
            panel = EditorTools.tapTool(activity, 12, PipFragment.class);
            CutoutFragment cutout = cutout(panel);
            EditorTools.tapItem(((FragmentCutoutBinding) cutout.binding).rvCutout, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            ((FragmentCutoutBinding) cutout.binding).fcIvBtnCancel.performClick();
            EditorTools.settle();
            panel = EditorTools.tapTool(activity, 12, PipFragment.class);
            panel.binding.layoutApplyCancel.ivBtnApply.performClick();
            EditorTools.settle();
            Bitmap mask = cutoutMask(activity, ((PipPresenter) panel.presenter).pipList.getSelected());
            assertEquals(0, Color.alpha(mask.getPixel(mask.getWidth() * 4 / 5, mask.getHeight() / 2)));
            assertEquals(255, Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2)));
        } finally {
            matting.ready = false;
        }
    }

    /** A plain blue photo with a yellow square in its middle (the portrait stand-in's person). */
    static Bitmap squareOnBlue() {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(photo);
        canvas.clipRect(75, 75, 225, 225);
        canvas.drawColor(Color.YELLOW);
        return photo;
    }

    /** The pip menu's cutout opened, its cut with the person's mask made: answers the page. */
    static CutoutFragment cutout(PipFragment panel) throws InterruptedException {
        EditableSticker pip = ((PipPresenter) panel.presenter).pipList.getSelected();
        ImageEditActivity activity = (ImageEditActivity) panel.getActivity();
        EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 17));
        DevicePhotos.runUntil(() -> pip.cutoutProperty.getMode() == 1);
        EditorTools.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return (CutoutFragment) AppUtils3.findFragment(activity, CutoutFragment.class);
    }

    /** The mask the pip's cutout pass (its stage's CutoutRenderFilter under the pip's id) is handed, read back. */
    static Bitmap cutoutMask(ImageEditActivity activity, EditableSticker pip) throws InterruptedException {
        layer(activity);
        CutoutRenderFilter pass = (CutoutRenderFilter) ((HashMap) stage(activity).cutoutFilter.overlayFilter).get(pip.mBoundId);
        assertTrue(pass.filters.contains(pass.blendFilter));
        return EditorTools.readTexture(activity.findViewById(R.id.surfaceview), pass.blendFilter.secondTextureId, pip.tempTexture.width, pip.tempTexture.height);
    }

    /**
     * The pip menu's filter: Warm, tapped, and the slider dragged down go to the pip's own lookup
     * pass (in the program its stage draws it through: the lookup image it is handed, read back,
     * at the slider's strength; not run by the tests' GPU stand-in); the photo behind keeps no
     * filter, and apply records no photo step.
     */
    @Test
    public void filterReachesThePip() throws Exception {
        PipFragment panel = pipOf(quarters());
        ImageEditActivity activity = (ImageEditActivity) panel.getActivity();
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        int pipSteps = BackForwardManager.getInstanceByKey("pip").undoStack.size();
        EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 13));
        FilterFragment filter = (FilterFragment) AppUtils3.findFragment(activity, FilterFragment.class);
        EditorTools.tapItem(filter.binding.rvFilter, 1);
        EditorTools.drag(filter.binding.topContainer.binding.sbFirst, -filter.binding.topContainer.binding.sbFirst.getWidth() / 3f);
        FilterProperty property = ((PipPresenter) panel.presenter).pipList.getSelected().filterProperty;
        assertEquals("filter/lookup_warm.png", property.lookupName);
        assertTrue(property.lookupProgress > 0 && property.lookupProgress < 1);
        layer(activity);
        GpuFilter lookup = (GpuFilter) ((Renderer2) stage(activity).builder.adjustFilter.filter).mergedFilters.get(0);
        Bitmap image = BitmapFactory.decodeStream(activity.getAssets().open(property.lookupName));
        Bitmap handed = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), lookup.lookupTextureId, image.getWidth(), image.getHeight());
        assertEquals(image.getPixel(image.getWidth() - 1, image.getHeight() - 1), handed.getPixel(image.getWidth() - 1, image.getHeight() - 1));
        assertEquals(property.lookupProgress, GLES20StandIn.uniform(lookup.programId, "intensity")[0], 0.001f);

        filter.binding.applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        assertFalse(filter.isAdded());
        assertEquals("filter/lookup_warm.png", ((PipPresenter) panel.presenter).pipList.getSelected().filterProperty.lookupName);
        assertTrue(((GridImageItem) EditorTools.container(activity).mItems.get(0)).filterChain.isPropertiesEmpty());
        assertEquals(before, steps.size());
        assertEquals(pipSteps + 1, BackForwardManager.getInstanceByKey("pip").undoStack.size());
    }

    /**
     * The pip menu's crop (phone size), 16:9 applied to a photo in four quarters: the pip's frame
     * takes 16:9 and its picture fills that frame in its layer (the laid-out size at its scale,
     * about its centre; the picture's edges clip it), unstretched: the photo's middle strip, its
     * quarters meeting at the frame's centre. The crop page opened again marks 16:9 in its list.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void cropGivesThePipItsRatio() throws Exception {
        PipFragment panel = pipOf(quarters());
        ImageEditActivity activity = (ImageEditActivity) panel.getActivity();
        crop169(panel);
        Bitmap layer = layer(activity);
        RectF drawn = new RectF();
        for (int colour : QUARTERS) {
            drawn.union(EditorTools.colourBox(layer, colour));
        }
        EditableSticker pip = ((PipPresenter) panel.presenter).pipList.getSelected();
        ImageSize frame = pip.getDisplayRect();
        assertEquals(16 / 9f, frame.width / (float) frame.height, 0.01f);
        float x = pip.getDstCenterX() / pip.mPreviewPortWidth;
        float y = pip.getDstCenterY() / pip.mPreviewPortHeight;
        float w = frame.width * pip.mScale / pip.mPreviewPortWidth / 2;
        float h = frame.height * pip.mScale / pip.mPreviewPortHeight / 2;
        RectF fill = new RectF(Math.max(0, x - w), Math.max(0, y - h), Math.min(1, x + w), Math.min(1, y + h));
        assertTrue(drawn + " drawn, frame " + fill, Math.abs(drawn.left - fill.left) + Math.abs(drawn.top - fill.top)
                + Math.abs(drawn.right - fill.right) + Math.abs(drawn.bottom - fill.bottom) < 0.02f);
        RectF red = EditorTools.colourBox(layer, Color.RED);
        assertEquals(x, red.right, 0.01f);
        assertEquals(y, red.bottom, 0.01f);
        // Opened again, the crop page's ratio list marks 16:9, the crop it shows.
        panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 14));
        EditorTools.settle();
        assertEquals(8, ((PipCropFragment) AppUtils3.findFragment(activity, PipCropFragment.class)).cropAdapter.getSelectedPosition());
    }

    /** The pip cropped 16:9 in the pip menu's crop. */
    static void crop169(PipFragment panel) throws Exception {
        ImageEditActivity activity = (ImageEditActivity) panel.getActivity();
        EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 14));
        PipCropFragment crop = (PipCropFragment) AppUtils3.findFragment(activity, PipCropFragment.class);
        EditorTools.tapItem(crop.binding.rvCrop, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        crop.binding.applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
    }

    /**
     * The pip cropped 16:9, then the pip menu's eraser stroked over its upper left corner and
     * applied: the pip keeps its cropped fit, its upper right quarter drawn in its layer where the
     * crop left it (16:9, cropGivesThePipItsRatio).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void eraserKeepsTheCropsFit() throws Exception {
        PipFragment panel = pipOf(quarters());
        ImageEditActivity activity = (ImageEditActivity) panel.getActivity();
        crop169(panel);
        AiToolRun.buyPro();
        try {
            panel = EditorTools.tapTool(activity, 12, PipFragment.class);
            EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 21));
            PipEraserFragment eraser = (PipEraserFragment) AppUtils3.findFragment(activity, PipEraserFragment.class);
            TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
            Bitmap cropped = layer(activity);
            RectF red = EditorTools.colourBox(cropped, Color.RED);
            Rect shown = touch.getPreviewRect();
            EditorTools.stroke(touch, shown.left + red.left * shown.width() + 5, shown.top + red.top * shown.height() + 5,
                    shown.left + red.centerX() * shown.width(), shown.top + red.top * shown.height() + 5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            eraser.binding.lceApplyCancelCantainer.ivBtnApply.performClick();
            DevicePhotos.runUntil(() -> !eraser.isAdded());
            EditorTools.settle();
            assertEquals(EditorTools.colourBox(cropped, Color.GREEN), EditorTools.colourBox(layer(activity), Color.GREEN));
        } finally {
            AiToolRun.finish();
        }
    }

    /**
     * The pip menu's eraser stroked over the pip and applied: the erased picture, saved under a
     * new path that the pip takes, stays live in the image cache under that path (the next load
     * of the pip, such as a second erase, takes it from there).
     */
    @Test
    public void erasedPipStaysInTheCache() throws Exception {
        PipFragment panel = pipOf(quarters());
        ImageEditActivity activity = (ImageEditActivity) panel.getActivity();
        AiToolRun.buyPro();
        try {
            EditorTools.tapItem(panel.binding.recyclerBottomBar, entry(panel, 21));
            PipEraserFragment eraser = (PipEraserFragment) AppUtils3.findFragment(activity, PipEraserFragment.class);
            EditableSticker pip = ((PipEraserPresenter) eraser.presenter).pipState;
            String before = pip.name;
            TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
            Rect shown = touch.getPreviewRect();
            EditorTools.stroke(touch, shown.centerX() - 40, shown.centerY(), shown.centerX() + 40, shown.centerY());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            eraser.binding.lceApplyCancelCantainer.ivBtnApply.performClick();
            DevicePhotos.runUntil(() -> !eraser.isAdded());
            assertFalse(before.equals(pip.name));
            assertTrue(ImageUtils.isBitmapValid(ImageCache.getInstance().get(pip.name).getBitmap()));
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
