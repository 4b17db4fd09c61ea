/*
 * Two Robolectric tests open the editor through the EditorStart helpers, pick a tool by index, and
 * fetch its fragment by its class-name tag. Each then checks that a pro item raises the unlock
 * view, and that apply leaves the fragment attached with no renderer capture pending.
 */
package com.bravonex.pridavio.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdjustFragment;
import unnamed.FilterFragment;

/** Pro-marked items stay locked for an unpaid user: a pro slider or a pro filter shows the unlock offer and apply is refused. */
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
        // Selecting the pro slider alone shows no offer yet.
        assertFalse(activity.isUnlockShowing());

        // Only after dragging the first seek bar to 60 and settling is the offer expected.
        EditorStart.drag(((FragmentAdjustBinding) adjust.binding).topContainer.binding.sbFirst, 60);
        EditorStart.settle(activity);
        assertTrue(activity.isUnlockShowing());

        adjust.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        assertTrue(adjust.isAdded());
        // A null captureCallback shows apply started no capture from the renderer, and isAdded
        // shows the fragment stayed open.
        assertNull(activity.mRenderer.captureCallback);
    }

    @Test
    public void proFilterLockedForUnpaidUser() throws Exception {
        ImageEditActivity activity = EditorStart.open();
        // Tool index 1 is the filter tool here, as index 2 was the adjust tool above.
        EditorStart.tapTool(activity, 1);
        FilterFragment filter = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag(FilterFragment.class.getName());
        // "Cool" of local_filter_packs is a pro filter.
        FilterRvItem cool = (FilterRvItem) filter.filterAdapter.getItem(2);
        assertTrue(cool.isProType());
        EditorStart.tapItem(activity, filter.getView().findViewById(R.id.rv_filter), 2);
        // Unlike the slider, the pro filter raises the offer on the tap itself, with no settle
        // call before the check.
        assertTrue(activity.isUnlockShowing());

        filter.getView().findViewById(R.id.iv_btn_apply).performClick();
        EditorStart.settle(activity);
        assertTrue(filter.isAdded());
        // The same two checks as the slider test show the refused apply.
        assertNull(activity.mRenderer.captureCallback);
    }
}
