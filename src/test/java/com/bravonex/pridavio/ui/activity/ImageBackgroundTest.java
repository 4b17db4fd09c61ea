package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.background.BgRatioItem;
import com.bravonex.pridavio.databinding.FragmentImageBgBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BackgroundFragment2;
import unnamed.ServiceState;

/** Job 5: background: a canvas ratio for the photo, then the colour page with the colours of its raw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageBackgroundTest extends EditorStart {

    @Test
    public void ratioAndColourPage() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 5);
        BackgroundFragment2 background = (BackgroundFragment2) activity.getSupportFragmentManager().findFragmentByTag(BackgroundFragment2.class.getName());
        FragmentImageBgBinding views = (FragmentImageBgBinding) background.binding;
        ContainerItem container = (ContainerItem) ServiceState.getInstance(activity).primary;

        EditorStart.tapItem(activity, views.rvRatio, 3);
        BgRatioItem ratio = (BgRatioItem) background.ratioAdapter.getItem(3);
        assertEquals(3, background.ratioAdapter.getSelectedPosition());
        assertEquals(ratio.mRatio, container.mStyle.angle, 0.001f);

        EditorStart.tapItem(activity, views.rvBgTab, 1);
        assertEquals(1, views.bgVp.getCurrentItem());
        assertTrue(background.colorFragment.colorAdapter.getData().size() > 1);
    }
}
