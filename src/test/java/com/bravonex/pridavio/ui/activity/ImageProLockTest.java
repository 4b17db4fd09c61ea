package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdjustFragment;

/** Pro-marked items stay locked for an unpaid user: a pro slider shows the unlock offer and apply is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProLockTest extends EditorStart {

    @Test
    public void proSliderLockedForUnpaidUser() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        EditorStart.tapTool(activity, 2);
        AdjustFragment adjust = (AdjustFragment) activity.getSupportFragmentManager().findFragmentByTag(AdjustFragment.class.getName());
        AdjustRvItem pro = (AdjustRvItem) adjust.adapter.getItem(4);
        assertTrue(pro.mShowPro);
        EditorStart.tapItem(activity, adjust.getView().findViewById(R.id.rv_adjust), 4);
        assertFalse(activity.isUnlockShowing());

        EditorStart.drag(((FragmentAdjustBinding) adjust.binding).topContainer.binding.sbFirst, 6);
        EditorStart.settle(activity);
        assertTrue(activity.isUnlockShowing());

        adjust.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        assertTrue(adjust.isAdded());
        assertNull(activity.mRenderer.screenRenderer.captureCallback);
    }
}
