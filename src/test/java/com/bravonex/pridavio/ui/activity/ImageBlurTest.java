package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentBlurBinding;

import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BackForwardManager;
import unnamed.BitmapBlur;
import unnamed.BlurEraserFragment;
import unnamed.BlurPassFilter;
import unnamed.BlurRenderFilter;
import unnamed.FilterPipeline;
import unnamed.TextureInfo;
import unnamed.TwoPassBlurFilter;

/** Job 5: blur's eraser: erase and restore modes and the brush width slider; the blurs' passes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageBlurTest extends EditorStart {

    @Test
    public void eraserModesAndBrushWidth() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 34);
        BlurEraserFragment blur = (BlurEraserFragment) activity.getSupportFragmentManager().findFragmentByTag(BlurEraserFragment.class.getName());
        FragmentBlurBinding views = (FragmentBlurBinding) blur.binding;

        views.fcEraserContainer.imgEraser.performClick();
        EditorStart.settle(activity);
        assertEquals(1, blur.blurEditor.strokeState.style);
        views.fcEraserContainer.imgReverse.performClick();
        EditorStart.settle(activity);
        assertEquals(2, blur.blurEditor.strokeState.style);

        int width = blur.blurEditor.strokeState.brushWidth;
        EditorStart.drag(views.fcEraserContainer.progressBrushWidth, 40);
        EditorStart.settle(activity);
        assertNotEquals(width, blur.blurEditor.strokeState.brushWidth);
    }

    /**
     * The plain blur (raw/local_effect_blur's soft blur, a name of no blur pass of its own) and
     * Motion, tapped in the blur list: each next frame is drawn through the pass the name selects.
     * The plain blur is handed its blurred picture (blurred on the CPU: the photo's red and blue
     * halves mix where they meet); Motion's pipeline-built pass draws the first pass, whose output
     * is handed to the second. Applied, Motion is one step.
     */
    @Test
    public void plainAndMotionBlursDrawThroughTheirPasses() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Canvas upper = new Canvas(photo);
        upper.clipRect(0, 0, 300, 100);
        upper.drawColor(Color.RED);
        ImageEditActivity activity = EditorStart.open(photo);
        EditorStart.showSurface(activity);
        EditorStart.tapTool(activity, 34);
        BlurEraserFragment blur = (BlurEraserFragment) activity.getSupportFragmentManager().findFragmentByTag(BlurEraserFragment.class.getName());
        RecyclerView list = ((FragmentBlurBinding) blur.binding).rvBlur;
        FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();

        EditorStart.markScreen(activity);
        EditorStart.tapItem(activity, list, 1);
        assertTrue(EditorStart.frameDrawn(activity));
        BlurRenderFilter plain = (BlurRenderFilter) pipeline.effectFilter.secondary;
        assertEquals(1, plain.mode);
        assertTrue(plain.intermediateTexture instanceof BitmapBlur);
        TextureInfo blurred = (TextureInfo) plain.pipelineOutput;
        assertEquals(blurred.texId, plain.inputTextureId);
        Bitmap pixels = EditorStart.readTexture(activity, blurred.texId, blurred.width, blurred.height);
        int x = pixels.getWidth() / 2;
        assertNear(Color.RED, pixels.getPixel(x, 2));
        assertNear(Color.BLUE, pixels.getPixel(x, pixels.getHeight() - 3));
        int middle = pixels.getPixel(x, pixels.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 60 && Color.blue(middle) > 60);

        BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
        int steps = ((Stack) manager.undoStack).size();
        EditorStart.markScreen(activity);
        EditorStart.tapItem(activity, list, 2);
        assertTrue(EditorStart.frameDrawn(activity));
        TwoPassBlurFilter motion = (TwoPassBlurFilter) pipeline.effectFilter.secondary;
        assertEquals("Motion", motion.effectName);
        assertEquals(1, motion.mode);
        BlurPassFilter pass = (BlurPassFilter) motion.blurPass;
        assertEquals(1, pass.mode);
        assertEquals(motion.framebuffer.framebufferIds[0], pass.inputFramebuffer);
        assertEquals(motion.framebuffer.textureIds[0], motion.inputTextureId);
        assertEquals(0, motion.firstPassFilter.inputFramebuffer);

        ((FragmentBlurBinding) blur.binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorStart.settle(activity);
        assertEquals(steps + 1, ((Stack) manager.undoStack).size());
    }

    private static void assertNear(int expected, int pixel) {
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(expected))
                + Math.abs(Color.green(pixel) - Color.green(expected)) + Math.abs(Color.blue(pixel) - Color.blue(expected)) < 60);
    }
}
