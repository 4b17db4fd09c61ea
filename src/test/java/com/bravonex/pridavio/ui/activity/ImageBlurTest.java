package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.databinding.FragmentBlurBinding;
import com.google.android.gles_jni.GLES20StandIn;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

import unnamed.BackForwardManager;
import unnamed.BitmapBlur;
import unnamed.BlurEffectPresenter;
import unnamed.BlurEraserFragment;
import unnamed.BlurPassFilter;
import unnamed.BlurRenderFilter;
import unnamed.BokehEffectFilter;
import unnamed.DualInputShaderFilter;
import unnamed.EditorTools;
import unnamed.FilterPipeline;
import unnamed.RadialBlurProgram;
import unnamed.RenderState;
import unnamed.TextureInfo;
import unnamed.TwoPassBlurFilter;

import java.util.Stack;

/**
 * Job 5: blur's eraser: erase and restore modes and the brush width slider; the blurs' passes; a
 * blur's centre and ground tab reach its pass, each blur offering the tabs its pass draws.
 */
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
     * is handed to the second, at the slider's strength. Matte's first pass, its own program, is
     * handed the effect's progress, by which it animates. Applied, Matte is one step.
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
        Bitmap pixels = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), blurred.texId, blurred.width, blurred.height);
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
        assertEquals(60 / 50f, GLES20StandIn.uniform(motion.getProgram(), "strength")[0], 0.001f);

        EditorStart.markScreen(activity);
        EditorStart.tapItem(activity, list, 5);
        assertTrue(EditorStart.frameDrawn(activity));
        TwoPassBlurFilter matte = (TwoPassBlurFilter) pipeline.effectFilter.secondary;
        assertEquals("Matte", matte.effectName);
        float[] progress = GLES20StandIn.uniform(matte.blurPass.getProgram(), "progress");
        assertEquals(matte.progress, progress[0], 0.001f);

        ((FragmentBlurBinding) blur.binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorStart.settle(activity);
        assertEquals(steps + 1, ((Stack) manager.undoStack).size());
    }

    private static void assertNear(int expected, int pixel) {
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(expected))
                + Math.abs(Color.green(pixel) - Color.green(expected)) + Math.abs(Color.blue(pixel) - Color.blue(expected)) < 60);
    }

    /**
     * With the person model on the device (its state set as starting the model sets it), each blur
     * offers the tabs its pass draws. Radial offers the whole picture's tab alone and one slider;
     * the centre dragged with two fingers reaches the next frame's radial pass with the strength
     * (uniforms). Bokeh04 offers the whole and ground tabs: the ground tab's tap starts the
     * person's mask (the model, refused by its certificate check here, gives none, so the presenter
     * takes a blank one; the test then hands the matte as the model would), and the tab stays
     * chosen when the mask's arrival applies the item again; the next frame's pass, at ground type
     * 2, hands its mask pass the item's mask, which holds the matte. Apply is one step.
     */
    @Test
    public void eachBlurOffersTheTabsItsPassDraws() throws Exception {
        MattingHelper model = MattingHelper.getInstance(RuntimeEnvironment.getApplication());
        model.ready = true;
        try {
            ImageEditActivity activity = EditorStart.open();
            EditorStart.showSurface(activity);
            EditorStart.tapTool(activity, 34);
            BlurEraserFragment blur = (BlurEraserFragment) activity.getSupportFragmentManager().findFragmentByTag(BlurEraserFragment.class.getName());
            FragmentBlurBinding views = (FragmentBlurBinding) blur.binding;
            BlurEffectPresenter presenter = (BlurEffectPresenter) blur.presenter;
            FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
            // The radial blur of raw/local_effect_blur (after "none", the soft blur and Motion).
            EditorStart.tapItem(activity, views.rvBlur, 3);
            RenderState config = presenter.config;
            assertEquals("blur_radial", config.itemId);
            assertTabs(views, View.VISIBLE, View.GONE, View.GONE);
            assertEquals(View.GONE, views.topContainer.binding.sbSecond.getVisibility());

            // Two fingers drag the centre (one finger draws on the edit view's doodle layer).
            EditorStart.markScreen(activity);
            dragTwoFingers(blur.touchControlView, 80, 40);
            EditorStart.settle(activity);
            assertTrue(EditorStart.frameDrawn(activity));
            assertTrue(config.centerX > 0 && config.centerY > 0);
            TwoPassBlurFilter pass = (TwoPassBlurFilter) pipeline.effectFilter.secondary;
            assertEquals("Radial", pass.effectName);
            RadialBlurProgram radial = (RadialBlurProgram) pass.blurPass;
            float[] centre = GLES20StandIn.uniform(radial.getProgram(), "mCenterOffset");
            assertEquals(config.centerX, centre[0], 0.0001f);
            assertEquals(config.centerY, centre[1], 0.0001f);
            assertEquals(config.progress / 100f, GLES20StandIn.uniform(radial.getProgram(), "intensity")[0], 0.0001f);

            // Bokeh04, then its ground tab.
            EditorStart.tapItem(activity, views.rvBlur, 6);
            assertEquals("blur_bokeh04", config.itemId);
            assertTabs(views, View.VISIBLE, View.GONE, View.VISIBLE);
            View groundTab = views.groundContralTop.binding.tablayout.getTabAt(2).getCustomView();
            long t = SystemClock.uptimeMillis();
            groundTab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            groundTab.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            EditorStart.settle(activity);
            assertTrue(ImageUtils.isBitmapValid(presenter.effectBitmap));
            // The person's matte: the left half of the picture.
            int[] half = new int[30 * 20];
            for (int i = 0; i < half.length; i++) {
                half[i] = i % 30 < 15 ? Color.WHITE : Color.TRANSPARENT;
            }
            EditorStart.markScreen(activity);
            presenter.setMaskBitmap(Bitmap.createBitmap(half, 30, 20, Bitmap.Config.ARGB_8888));
            EditorStart.settle(activity);
            assertTrue(EditorStart.frameDrawn(activity));
            assertEquals(2, config.groundType);
            BokehEffectFilter bokeh = (BokehEffectFilter) pipeline.effectFilter.secondary;
            assertEquals(2, bokeh.property.type);
            assertSame(presenter.imageItem.maskTexture, bokeh.maskTexture);
            assertEquals(bokeh.maskTexture.texId, ((DualInputShaderFilter) bokeh.blurFilter).secondTextureId);
            Bitmap mask = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), bokeh.maskTexture.texId, 30, 20);
            assertEquals(255, Color.alpha(mask.getPixel(5, 10)));
            assertEquals(0, Color.alpha(mask.getPixel(25, 10)));

            // Apply records one step.
            views.applyCancelCantainer.ivBtnApply.performClick();
            EditorStart.settle(activity);
            assertEquals(2, ((Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack).size());
        } finally {
            model.ready = false;
        }
    }

    /** The visibility of the whole, person and ground tabs. */
    private static void assertTabs(FragmentBlurBinding views, int whole, int person, int ground) {
        for (int i = 0; i < 3; i++) {
            assertEquals("tab " + i, new int[]{whole, person, ground}[i], views.groundContralTop.binding.tablayout.getTabAt(i).view.getVisibility());
        }
    }

    /** Two fingers down in the view's middle, moved together by dx, dy pixels in four steps, lifted. */
    private static void dragTwoFingers(View view, float dx, float dy) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        long t = SystemClock.uptimeMillis();
        for (int step = 0; step <= 5; step++) {
            float f = Math.min(step, 4) / 4f;
            MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                at[i] = new MotionEvent.PointerCoords();
                at[i].x = view.getWidth() / 2f + (i - 0.5f) * 100 + dx * f;
                at[i].y = view.getHeight() / 2f + dy * f;
            }
            if (step == 0) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            } else if (step < 5) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            } else {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            }
        }
    }
}
