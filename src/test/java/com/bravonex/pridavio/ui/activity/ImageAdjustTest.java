/*
 * Checks that adjust changes on the photo reach the GPU filter pipeline and are captured on apply.
 * The test sets exposure, a yellow HSL hue and a lifted tone-curve point on the whole picture. It
 * then checks that the overlay renderer holds one pass per layer and that each pass got uniforms
 * equal to its property value divided by 100. The curve and mask textures are read back through
 * the GL surface. A contrast change on the foreground is then added with a half-filled mask
 * bitmap. Finally apply must add one undo step, empty the item's filter chain and drop the overlay
 * from the render chain.
 */
package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;
import com.bravonex.pridavio.databinding.FragmentHslBinding;
import com.google.android.gles_jni.GLES20StandIn;

import java.util.List;
import java.util.Stack;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import unnamed.AdjustFragment;
import unnamed.BackForwardManager;
import unnamed.ColorAdjustmentFilter;
import unnamed.CurveFragment;
import unnamed.EditorTools;
import unnamed.FilterPipeline;
import unnamed.FilterProperty;
import unnamed.GlCurveTexture;
import unnamed.GridImageItem;
import unnamed.HslAdjustFragment;
import unnamed.HueShiftFilter;
import unnamed.ImageAdjustPresenter;
import unnamed.Renderer2;
import unnamed.ServiceState;

/**
 * Job 4: adjust reaches the picture. Exposure, a yellow hue and a lifted curve point on the whole
 * picture, then contrast on the person only: the picture's overlay stage hands them to its passes,
 * whose programs the tests' GPU stand-in cannot run; apply records one step, captured through them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAdjustTest extends EditorStart {

    @Test
    public void adjustLayersReachTheOverlayThenApply() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        // The surface is shown first because the texture read-backs below go through it.
        EditorStart.showSurface(activity);
        GLSurfaceView surface = activity.findViewById(R.id.surfaceview);
        EditorStart.tapTool(activity, 2);
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        RecyclerView list = adjust.getView().findViewById(R.id.rv_adjust);
        // The first item of the primary container is the photo. Its filterChain holds
        // groundProperty for the whole picture and foregroundProperty for the person, and both are
        // checked throughout.
        GridImageItem item = (GridImageItem) ((ContainerItem) ServiceState.getInstance(activity).primary).mItems.get(0);
        FilterProperty chain = item.filterChain;

        EditorStart.tapItem(activity, list, EditorStart.adjustPosition(adjust, 0));
        EditorStart.drag(((FragmentAdjustBinding) adjust.binding).topContainer.binding.sbFirst, 60);
        EditorStart.settle(activity);
        assertTrue(chain.groundProperty.exposure > 0);

        EditorStart.tapItem(activity, list, EditorStart.adjustPosition(adjust, 18));
        HslAdjustFragment hsl = (HslAdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(HslAdjustFragment.class.getName());
        // Colour row 2 is chosen, and the hue check below reads hsl band 2, so these two indices
        // must agree.
        EditorStart.tapItem(activity, ((FragmentHslBinding) hsl.binding).rvColor, 2);
        EditorStart.drag(((FragmentHslBinding) hsl.binding).hslSeekBarHue, 60);
        hsl.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);

        EditorStart.tapItem(activity, list, EditorStart.adjustPosition(adjust, 15));
        CurveFragment curve = (CurveFragment) activity.getSupportFragmentManager().findFragmentByTag(CurveFragment.class.getName());
        // The drag moves 20 pixels up (negative y), which lifts the curve's point; curveRgb[1].y
        // must end above 0.52.
        EditorStart.drag(((FragmentCurveBinding) curve.binding).fcToneCurveView, 0, -20);
        curve.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);

        // The whole picture's passes, in order: the sliders, HSL and the tone curve.
        FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        // The overlay stage sits in the render chain only while adjust properties are pending;
        // after apply it is gone.
        assertTrue(pipeline.renderChain.contains(pipeline.overlayHolder));
        Renderer2 overlay = (Renderer2) pipeline.overlayHolder.filter;
        // The three passes are in order: the sliders, HSL and the tone curve.
        assertEquals(3, overlay.mergedFilters.size());
        ColorAdjustmentFilter sliders = (ColorAdjustmentFilter) overlay.mergedFilters.get(0);
        // Each uniform is the property value divided by 100; for example, an exposure of 30 should
        // hand brightness 0.3. For the whole-picture pass, contrast and frontBackType stay 0.
        assertEquals(chain.groundProperty.exposure / 100f, handed(sliders, "brightness")[0], 0.001f);
        assertEquals(0f, handed(sliders, "contrast")[0], 0f);
        assertEquals(0f, handed(sliders, "frontBackType")[0], 0f);
        HueShiftFilter hue = (HueShiftFilter) overlay.mergedFilters.get(1);
        assertTrue(chain.groundProperty.hsl.bands[2][0] > 0);
        assertEquals(chain.groundProperty.hsl.bands[2][0] / 100f, handed(hue, "yellowShift")[0], 0.001f);
        assertEquals(0f, handed(hue, "redShift")[0], 0f);
        // The curve texture: row 0, the combined curve, takes mid-grey up to the dragged point's
        // height; row 1, the channels' curves, leaves it.
        GlCurveTexture tone = (GlCurveTexture) overlay.mergedFilters.get(2);
        // The curve texture is 256 by 2: x is the input level, row 0 is the combined curve and row
        // 1 holds the channel curves.
        Bitmap levels = EditorTools.readTexture(surface, tone.textures[0], 256, 2);
        float lifted = chain.groundProperty.toneCurveValue.curveRgb[1].y;
        assertTrue(lifted > 0.52f);
        // At input 128, row 0's red value is lifted times 255, within 2; a lifted value of 0.6
        // gives about 153.
        assertEquals(lifted * 255, Color.red(levels.getPixel(128, 0)), 2f);
        assertEquals(128, Color.red(levels.getPixel(128, 1)));

        // The person layer: the item's mask (the matting model's result, as the presenter takes it;
        // the model itself cannot run here), its tab, then its contrast.
        Bitmap mask = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // Only the left half of the mask, 150 of its 300 pixels across, is painted opaque with the
        // default Paint; the right half stays transparent.
        new Canvas(mask).drawRect(0, 0, 150, 200, new Paint());
        ((ImageAdjustPresenter) adjust.presenter).setMaskBitmap(mask);
        View personTab = ((FragmentAdjustBinding) adjust.binding).applyCancelCantainer.groundContral.binding.tablayout.getTabAt(1).getCustomView();
        long t = SystemClock.uptimeMillis();
        // The tab is tapped with raw down and up events 50 ms apart, at (1, 1) in the tab's own
        // coordinates.
        personTab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        personTab.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        EditorStart.settle(activity);
        // Adjust type 1 is contrast; dragging by -60 lowers it. The ground contrast stays 0, which
        // shows that the change landed only on the foreground.
        EditorStart.tapItem(activity, list, EditorStart.adjustPosition(adjust, 1));
        EditorStart.drag(((FragmentAdjustBinding) adjust.binding).topContainer.binding.sbFirst, -60);
        EditorStart.settle(activity);
        assertTrue(chain.foregroundProperty.contrast < 0);
        assertEquals(0, chain.groundProperty.contrast);

        List passes = overlay.mergedFilters;
        // The person pass comes fourth, after the three whole-picture passes. Its frontBackType of
        // 1 marks it as the foreground pass.
        assertEquals(4, passes.size());
        ColorAdjustmentFilter person = (ColorAdjustmentFilter) passes.get(3);
        assertEquals(1f, handed(person, "frontBackType")[0], 0f);
        assertEquals(chain.foregroundProperty.contrast / 100f, handed(person, "contrast")[0], 0.001f);
        assertEquals(0f, handed(person, "brightness")[0], 0f);
        // The person pass samples the item's mask texture. Read back at 300 by 200, x=40 falls in
        // the painted half (alpha 255) and x=260 in the empty half (alpha 0).
        assertEquals(item.maskTexture.texId, person.secondTextureId);
        Bitmap personMask = EditorTools.readTexture(surface, person.secondTextureId, 300, 200);
        assertEquals(255, Color.alpha(personMask.getPixel(40, 100)));
        assertEquals(0, Color.alpha(personMask.getPixel(260, 100)));

        // The undo stack's size is taken before apply, so the check can count exactly one new
        // step.
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        int before = steps.size();
        adjust.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // The step's picture was captured through the passes: the chain no longer holds them.
        assertEquals(before + 1, steps.size());
        assertTrue(chain.isPropertiesEmpty());
        assertFalse(pipeline.renderChain.contains(pipeline.overlayHolder));
    }

    /** What the pass's program was last given for the uniform, on the GL thread's last draw. */
    private static float[] handed(BaseFilter pass, String uniform) {
        // Returns the values the GL layer last recorded for this uniform, looked up by the pass's
        // program id.
        return GLES20StandIn.uniform(pass.programId, uniform);
    }
}
