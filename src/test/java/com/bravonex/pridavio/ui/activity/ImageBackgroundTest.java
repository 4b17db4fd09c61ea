package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.data.itembean.background.BgRatioItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentImageBgBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BackgroundFragment2;
import unnamed.CollageBgBlurFragment;
import unnamed.DevicePhotos;
import unnamed.ServiceState;

/**
 * Job 5: background: the tool opens on the photo's blur, whose page lists its blurs; a canvas ratio
 * for the photo, then the colour page with the colours of its raw.
 */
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

        EditorStart.tapItem(activity, views.rvRatio, 1);
        EditorStart.tapItem(activity, views.rvRatio, 3);
        BgRatioItem ratio = (BgRatioItem) background.ratioAdapter.getItem(3);
        assertEquals(3, background.ratioAdapter.getSelectedPosition());
        assertEquals(ratio.mRatio, container.mStyle.angle, 0.001f);
        // The background fills the 5:4 canvas with the 3:2 photo: its width stretched 1.5 / 1.25,
        // set afresh on each ratio (not on top of the 1:1 before).
        assertEquals(1.5f / ratio.mRatio, container.mStyle.matrix[0], 0.001f);
        assertEquals(1f, container.mStyle.matrix[5], 0.001f);

        EditorStart.tapItem(activity, views.rvBgTab, 1);
        assertEquals(1, views.bgVp.getCurrentItem());
        assertTrue(background.colorFragment.colorAdapter.getData().size() > 1);

        // Two colours from the row, one after the other: the row keeps its width, and the second is the background.
        RecyclerView row = ((FragmentImageBgStyleBinding) background.colorFragment.binding).rvBgStyle;
        EditorStart.tapItem(activity, row, 9);
        EditorStart.tapItem(activity, row, 3);
        int colour = Color.parseColor(((ColorRvItem) background.colorFragment.colorAdapter.getItem(3)).mColor);
        assertArrayEquals(new int[]{colour, colour}, container.mStyle.colors);
    }

    @Test
    public void blurPageBlursThePhoto() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 5);
        BackgroundFragment2 background = (BackgroundFragment2) activity.getSupportFragmentManager().findFragmentByTag(BackgroundFragment2.class.getName());
        ContainerItem container = (ContainerItem) ServiceState.getInstance(activity).primary;
        // A fresh background is the photo blurred (radius 8) behind the photo at 0.8.
        assertEquals(2, container.mStyle.gradientType);
        assertEquals(8, container.mStyle.alpha);
        // Its matrix: the photo's own shape (the canvas ratio is the photo's, 1.5), scaled 0.8.
        assertEquals(0.8f, container.mStyle.matrix[0], 0.001f);
        assertEquals(0.8f, container.mStyle.matrix[5], 0.001f);

        // The blur page (first tab): the album slot, then the photo's blurs of radii 0, 8, 16, 25; radius 8 shown chosen.
        CollageBgBlurFragment blur = background.blurFragment;
        DevicePhotos.runUntil(() -> blur.adapter.getData().size() == 5);
        List<BgBlurItem> blurs = blur.adapter.getData();
        assertEquals(25, blurs.get(4).mRadius);
        assertTrue(blurs.get(4).mBitmap != null);
        assertEquals(2, blur.adapter.getSelectedPosition());
        blur.adapter.getOnItemClickListener().onItemClick(blur.adapter, ((FragmentImageBgStyleBinding) blur.binding).rvBgStyle, 4);
        assertEquals(2, container.mStyle.gradientType);
        assertEquals(25, container.mStyle.alpha);
    }
}
