package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdjustFragment;
import unnamed.AdjustResult;
import unnamed.GridImageItem;
import unnamed.ServiceState;

/** Job 4: adjust: the brightness (exposure) and contrast sliders, then apply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAdjustTest extends EditorStart {

    @Test
    public void exposureAndContrastSlidersThenApply() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 2);
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        RecyclerView list = adjust.getView().findViewById(R.id.rv_adjust);
        AdjustResult values = ((GridImageItem) ((ContainerItem) ServiceState.getInstance(activity).primary).mItems.get(0)).filterChain.groundProperty;

        EditorStart.tapItem(activity, list, EditorStart.adjustPosition(adjust, 0));
        EditorStart.drag(((FragmentAdjustBinding) adjust.binding).topContainer.binding.sbFirst, 60);
        EditorStart.settle(activity);
        assertTrue(values.exposure > 0);
        assertEquals(0, values.contrast);

        EditorStart.tapItem(activity, list, EditorStart.adjustPosition(adjust, 1));
        EditorStart.drag(((FragmentAdjustBinding) adjust.binding).topContainer.binding.sbFirst, -60);
        EditorStart.settle(activity);
        assertTrue(values.contrast < 0);
        assertTrue(values.exposure > 0);

        adjust.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // A changed picture is captured from the renderer for the history step.
        assertNotNull(activity.mRenderer.captureCallback);
    }
}
