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
}
