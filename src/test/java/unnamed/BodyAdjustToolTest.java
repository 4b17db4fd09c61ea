package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 3, body adjust: the slim group's manual item puts its resize handle over the photo, and its
 * slider sets the strength on the picture's body state; applied, the slimmed picture is one step of
 * the body history, which undo takes back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BodyAdjustToolTest extends EditorTools {

    @Test
    public void slimManualPutsItsHandleOverThePhoto() throws Exception {
        ImageEditActivity activity = openPortrait();
        BodyAdjustFragment body = tapTool(activity, 39, BodyAdjustFragment.class);
        assertNotNull(body);
        FragmentBodyAdjustBinding binding = (FragmentBodyAdjustBinding) body.binding;
        tapItem(binding.rvAdjustGroup, 0);
        tapItem(binding.rvAdjustItem, 0);

        BodyAdjustPresenter presenter = (BodyAdjustPresenter) body.presenter;
        assertEquals("Slim_Manual", presenter.adjustState.itemId);
        assertTrue(presenter.toolManager.handleTool instanceof ResizableHandleItem);
        // The handle starts as a square of 0.16 of the photo's longer side (300 x 400).
        assertEquals(0.16f, presenter.adjustState.scaleY, 1e-4f);

        // The slider sets the slimming strength on the picture's body state.
        drag(binding.topContainer.binding.sbFirst, 60);
        assertTrue(presenter.adjustState.offset > 0);
        assertEquals(presenter.adjustState, container(activity).getEditingGridItem().maskConfig);
        // Released, the slider shows the handle over the photo again.
        android.graphics.Rect area = presenter.toolManager.previewRect;
        Bitmap layer = Bitmap.createBitmap(area.right, area.bottom, Bitmap.Config.ARGB_8888);
        presenter.toolManager.drawContent(new android.graphics.Canvas(layer));
        assertTrue(colourBox(layer, Color.WHITE).width() > 0);
    }

    @Test
    public void heightSliderStretchesTheHandlesBand() throws Exception {
        ImageEditActivity activity = openPortrait();
        showSurface(activity);
        BodyAdjustFragment body = tapTool(activity, 39, BodyAdjustFragment.class);
        FragmentBodyAdjustBinding binding = (FragmentBodyAdjustBinding) body.binding;
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) body.presenter;
        tapItem(binding.rvAdjustGroup, 2);
        tapItem(binding.rvAdjustItem, 1);
        HandleTool handle = presenter.toolManager.handleTool;
        assertEquals("Height_V", presenter.adjustState.itemId);
        assertTrue(handle instanceof CropBorderHandle);
        float above = handle.points[1] - handle.bounds.top;
        float band = handle.points[5] - handle.points[1];
        float width = handle.bounds.width();

        // Held at a taller value, the picture stretches its middle band (0.3 to 0.7 of the
        // photo) and is refitted: the handle draws that band stretched, the photo's rows above it
        // unchanged (both at the refitted picture's scale, k).
        View bar = binding.topContainer.binding.sbFirst;
        float x = bar.getWidth() / 2f;
        float y = bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 2, x + 300, y, 0));
        settle();
        float scale = presenter.adjustState.offset / 400f;
        assertTrue(scale > 0.1f);
        handle.draw(new android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        float k = handle.bounds.width() / width;
        assertEquals(above * k, handle.points[1] - handle.bounds.top, 2f);
        assertEquals(band * (1 + scale) * k, handle.points[5] - handle.points[1], 2f);
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, 1, x + 300, y, 0));
        // Released, the handle's drags are taken over the refitted picture.
        settle();
        assertEquals(handle.bounds, body.touchControlView.previewRect);
    }

    @Test
    public void slimAppliedIsOneStepThatUndoTakesBack() throws Exception {
        // A 300x400 photo, red over blue.
        ImageEditActivity activity = open(redOverBlue(300, 400));
        showSurface(activity);
        String photo = container(activity).getEditingGridItem().imagePath;
        BodyAdjustFragment body = tapTool(activity, 39, BodyAdjustFragment.class);
        FragmentBodyAdjustBinding binding = (FragmentBodyAdjustBinding) body.binding;
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) body.presenter;
        tapItem(binding.rvAdjustGroup, 0);
        tapItem(binding.rvAdjustItem, 0);
        int steps = presenter.adjustGroup.undoStack.size();
        drag(binding.topContainer.binding.sbFirst, 60);

        // The picture's body step (FilterRenderer, first in the picture's chain) draws the slim
        // pass over the handle's box, at the slider's strength. The pass is a fragment program,
        // which the tests' GPU stand-in does not run (the picture keeps the photo), so its inputs
        // are read: the handle's square box, as fractions of the 300 x 400 picture.
        FilterRenderer stage = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().bodyFilter;
        assertTrue(activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter().renderChain.contains(stage));
        assertEquals(presenter.adjustState, stage.config);
        assertTrue(stage.config.offset > 0);
        GPUImageRatioEdgeFilter slim = stage.compositeFilter.slimFilter;
        assertEquals(java.util.Collections.singletonList(slim), stage.compositeFilter.mergedFilters);
        assertEquals("300x400", slim.outputWidth + "x" + slim.outputHeight);
        float[] box = slim.mappedPoints;
        assertEquals(0.5f, (box[0] + box[4]) / 2, 1e-3f);
        assertEquals(0.5f, (box[1] + box[5]) / 2, 1e-3f);
        assertEquals(0.16f * 2, box[5] - box[1], 1e-3f);
        assertEquals((box[5] - box[1]) * 400, (box[4] - box[0]) * 300, 0.5f);

        // Apply: the slimmed picture is the photo's new step; the item list closes to the groups.
        binding.applyCancelCantainer.ivBtnApply.performClick();
        settle();
        assertEquals(steps + 1, presenter.adjustGroup.undoStack.size());
        assertEquals(View.VISIBLE, binding.rvAdjustGroup.getVisibility());
        assertNotEquals(View.VISIBLE, binding.rvAdjustItem.getVisibility());
        assertEquals(0f, presenter.adjustState.offset, 1e-4f);
        assertNotEquals(photo, container(activity).getEditingGridItem().imagePath);
        assertFalse(activity.hasUiFlags());
        // It is the picture's own frame, in the photo's 3:4 shape (not the screen's), upright, and
        // without the handle that lay over the lower half's middle.
        Bitmap slimmed = BitmapFactory.decodeFile(container(activity).getEditingGridItem().imagePath);
        assertEquals(slimmed.getWidth() + "x" + slimmed.getHeight(), 3 * slimmed.getHeight(), 4 * slimmed.getWidth());
        int top = slimmed.getPixel(slimmed.getWidth() / 2, slimmed.getHeight() / 4);
        int bottom = slimmed.getPixel(slimmed.getWidth() / 2, slimmed.getHeight() * 3 / 4);
        assertTrue(Integer.toHexString(top), Color.red(top) > 200 && Color.blue(top) < 50);
        assertTrue(Integer.toHexString(bottom), Color.blue(bottom) > 200 && Color.red(bottom) < 50);

        // Undo takes it back.
        binding.imgUndo.performClick();
        settle();
        assertEquals(steps, presenter.adjustGroup.undoStack.size());
        assertEquals(photo, container(activity).getEditingGridItem().imagePath);
    }

    /**
     * The figure group works on the detected body: its tap (behind the face and body models' md5
     * checks, whose callbacks get a pass, and the detectors' certificate checks, which get the
     * handles they would give) hands the detectors the photo, and the body they find in it is the
     * picture's body state. The detectors' stand-ins answer from the picture's size: one person in
     * the middle three fifths across, 1/20 to 19/20 down.
     */
    @Test
    public void figureGroupDetectsTheBodyOnThePhoto() throws Exception {
        ImageEditActivity activity = open(redOverBlue(300, 400));
        showSurface(activity);
        new ModelFactory(activity, 0, AppFileUtils.getModelDir(activity)).accept(true);
        new ModelFactory(activity, 1, AppFileUtils.getModelDir(activity)).accept(true);
        FaceDetectManager.getInstance(activity).faceDetect.nativeHandle = 1;
        // The detectors' init loads their library, then refuses; the test loads it and gives both
        // detectors the handle the check would give.
        ImageLoadUtils.loadNativeLibrary(activity, "body_pose_detect");
        FaceBodyDetectManager detectors = FaceBodyDetectManager.getInstance(activity);
        detectors.initialized = true;
        for (Object detector : new Object[]{detectors.humanDetect, detectors.bodyContour}) {
            java.lang.reflect.Field handle = detector.getClass().getDeclaredField("mHandleNative");
            handle.setAccessible(true);
            handle.setLong(detector, 1);
        }
        BodyAdjustFragment body = tapTool(activity, 39, BodyAdjustFragment.class);
        FragmentBodyAdjustBinding binding = (FragmentBodyAdjustBinding) body.binding;
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) body.presenter;

        // The picture detection is handed: the photo at its size, red over blue.
        Bitmap handed = RenderHelper.loadPreviewBitmap(presenter, null);
        assertEquals("300x400", handed.getWidth() + "x" + handed.getHeight());
        assertTrue(Color.red(handed.getPixel(150, 100)) > 200 && Color.blue(handed.getPixel(150, 100)) < 50);
        assertTrue(Color.blue(handed.getPixel(150, 300)) > 200 && Color.red(handed.getPixel(150, 300)) < 50);

        // The figure group, the last of the list.
        int figure = body.groupAdapter.getData().size() - 1;
        assertEquals("Body_Figure", ((com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup) body.groupAdapter.getData().get(figure)).mGroupId);
        tapItem(binding.rvAdjustGroup, figure);
        assertTrue(AiToolRun.waitFor(() -> presenter.detectResult != null, 10));
        assertEquals(new android.graphics.Rect(60, 20, 240, 380), presenter.detectResult.primary.boundsRect);
        assertEquals(presenter.detectResult, container(activity).getEditingGridItem().maskConfig.detectResult);
    }
}
