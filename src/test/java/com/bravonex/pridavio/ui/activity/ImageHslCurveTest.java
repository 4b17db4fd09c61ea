package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;
import com.bravonex.pridavio.databinding.FragmentHslBinding;
import com.bravonex.pridavio.widget.curve.ToneCurveView;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdjustFragment;
import unnamed.AdjustResult;
import unnamed.CurveFragment;
import unnamed.EditorTools;
import unnamed.FilterPipeline;
import unnamed.GlCurveTexture;
import unnamed.GridImageItem;
import unnamed.HslAdjustFragment;
import unnamed.Renderer2;
import unnamed.ServiceState;

/** Job 4: HSL (a colour band's hue) and curves (a point dragged on the RGB curve, redrawn at once; a steep point keeps the picture's curve rising), from the adjust list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHslCurveTest extends EditorStart {

    private static AdjustResult openAdjustItem(ImageEditActivity activity, int position) throws Exception {
        EditorStart.tapTool(activity, 2);
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        EditorStart.tapItem(activity, adjust.getView().findViewById(R.id.rv_adjust), position);
        return ((GridImageItem) ((ContainerItem) ServiceState.getInstance(activity).primary).mItems.get(0)).filterChain.groundProperty;
    }

    @Test
    public void yellowHueApplied() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        AdjustResult values = openAdjustItem(activity, 0);
        HslAdjustFragment hsl = (HslAdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(HslAdjustFragment.class.getName());
        EditorStart.tapItem(activity, ((FragmentHslBinding) hsl.binding).rvColor, 2);
        EditorStart.drag(((FragmentHslBinding) hsl.binding).hslSeekBarHue, 60);
        EditorStart.settle(activity);
        // Band 2 is yellow: its hue moved, the other bands and values did not.
        assertTrue(values.hsl.bands[2][0] > 0);
        assertEquals(0f, values.hsl.bands[0][0], 0f);
        assertEquals(0f, values.hsl.bands[2][1], 0f);

        hsl.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        assertFalse(hsl.isAdded());
        assertTrue(values.hsl.bands[2][0] > 0);
    }

    @Test
    public void curvePointDragged() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        AdjustResult values = openAdjustItem(activity, 1);
        CurveFragment curve = (CurveFragment) activity.getSupportFragmentManager().findFragmentByTag(CurveFragment.class.getName());
        long drawn = activity.mRenderer.lastItemVersion;
        EditorStart.drag(((FragmentCurveBinding) curve.binding).fcToneCurveView, 0, -20);
        EditorStart.settle(activity);
        // The next frame draws the picture anew through the changed curve (not its last layer).
        assertNotEquals(drawn, activity.mRenderer.lastItemVersion);
        // A touch on the diagonal's middle adds a point there; dragged up, it lifts the curve.
        assertEquals(3, values.toneCurveValue.curveRgb.length);
        assertEquals(0.5f, values.toneCurveValue.curveRgb[1].x, 0.01f);
        assertTrue(values.toneCurveValue.curveRgb[1].y > 0.5f);
    }

    @Test
    public void steepPointKeepsThePictureCurveRising() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.showSurface(activity);
        AdjustResult values = openAdjustItem(activity, 1);
        CurveFragment curve = (CurveFragment) activity.getSupportFragmentManager().findFragmentByTag(CurveFragment.class.getName());
        ToneCurveView view = ((FragmentCurveBinding) curve.binding).fcToneCurveView;
        // A point added on the diagonal at a fifth of the width, then lifted to four fifths.
        float x = view.startX + 0.2f * (view.endX - view.startX);
        float height = view.endY - view.startY;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.endY - 0.2f * height, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, view.endY - 0.8f * height, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, view.endY - 0.8f * height, 0));
        EditorStart.settle(activity);
        assertEquals(0.8f, values.toneCurveValue.curveRgb[1].y, 0.01f);

        // The picture's curve texture (row 0): past the point the levels keep rising and reach
        // white only at the end, with no overshoot flattened at white.
        FilterPipeline pipeline = activity.mRenderer.cropOverlayManager.imageRenderer.getAiFilter();
        GlCurveTexture tone = null;
        for (Object pass : ((Renderer2) pipeline.overlayHolder.filter).mergedFilters) {
            if (pass instanceof GlCurveTexture) {
                tone = (GlCurveTexture) pass;
            }
        }
        Bitmap levels = EditorTools.readTexture(activity.findViewById(R.id.surfaceview), tone.textures[0], 256, 2);
        for (int i = 60; i < 230; i++) {
            int level = Color.red(levels.getPixel(i, 0));
            assertTrue("level " + i + ": " + level, level < 255 && level <= Color.red(levels.getPixel(i + 1, 0)));
        }
    }
}
