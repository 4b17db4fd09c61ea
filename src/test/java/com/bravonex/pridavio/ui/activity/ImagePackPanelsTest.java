package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BlurEraserFragment;
import unnamed.EffectFragment;
import unnamed.FrameFragment;

/**
 * Jobs 3, 5 and 6: effects, blur and frames open from the bar with the packs of their raws
 * (local_effect_*, local_frame_packs), whose groups hold no items in this build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePackPanelsTest extends EditorStart {

    @Test
    public void effectBlurAndFramePanelsListTheirPacks() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 3);
        EffectFragment effect = (EffectFragment) activity.getSupportFragmentManager().findFragmentByTag(EffectFragment.class.getName());
        // One tab per local_effect_* raw.
        assertEquals(8, ((RecyclerView) effect.getView().findViewById(R.id.rv_effect_tab)).getAdapter().getItemCount());
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);

        EditorStart.tapTool(activity, 34);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BlurEraserFragment.class.getName()));
        activity.getOnBackPressedDispatcher().onBackPressed();
        EditorStart.settle(activity);

        EditorStart.tapTool(activity, 10);
        FrameFragment frame = (FrameFragment) activity.getSupportFragmentManager().findFragmentByTag(FrameFragment.class.getName());
        assertEquals(1, ((RecyclerView) frame.getView().findViewById(R.id.rv_frame_tab)).getAdapter().getItemCount());
    }
}
