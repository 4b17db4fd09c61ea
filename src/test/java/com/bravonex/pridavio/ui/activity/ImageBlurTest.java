package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bravonex.pridavio.databinding.FragmentBlurBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BlurEraserFragment;

/** Job 5: blur's eraser: erase and restore modes and the brush width slider. */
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
}
