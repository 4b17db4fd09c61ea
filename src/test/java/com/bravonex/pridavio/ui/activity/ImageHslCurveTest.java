package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;
import com.bravonex.pridavio.databinding.FragmentHslBinding;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdjustFragment;
import unnamed.AdjustResult;
import unnamed.CurveFragment;
import unnamed.GridImageItem;
import unnamed.HslAdjustFragment;
import unnamed.ServiceState;

/** Job 4: HSL (a colour band's hue) and curves (a point dragged on the RGB curve, redrawn at once), from the adjust list. */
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
}
