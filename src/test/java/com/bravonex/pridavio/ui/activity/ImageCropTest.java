package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.CropRvItem;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CropFragment;
import unnamed.GridImageItem;
import unnamed.ImageCropPresenter2;
import unnamed.ServiceState;

/** Job 2: crop: a ratio and a flip, then apply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest extends EditorStart {

    @Test
    public void ratioFlipAndApplyReachTheRenderer() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 0);
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag(CropFragment.class.getName());
        assertNotNull(crop);
        RecyclerView ratios = crop.getView().findViewById(R.id.rv_crop);
        ratios.findViewHolderForAdapterPosition(3).itemView.performClick();
        crop.getView().findViewById(R.id.iv_flip_horizontal).performClick();
        EditorStart.settle(activity);
        CropRvItem ratio = (CropRvItem) crop.cropAdapter.getItem(3);
        assertEquals(3, crop.cropAdapter.getSelectedPosition());
        assertEquals(ratio.mCropMode, ((ImageCropPresenter2) crop.presenter).tempCropProperty.mRatioMode);
        ContainerItem container = (ContainerItem) ServiceState.getInstance(activity).primary;
        GridImageItem photo = (GridImageItem) container.mItems.get(0);
        assertTrue(photo.mIsHFlip);

        crop.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        // Apply hides the crop frame and asks the renderer for the cropped picture, which becomes
        // the history step; no GL draws here, so the step waits for that frame.
        assertEquals(View.INVISIBLE, crop.cropImageView.getVisibility());
        assertNotNull(activity.mRenderer.captureCallback);
    }
}
