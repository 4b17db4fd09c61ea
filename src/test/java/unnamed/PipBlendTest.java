/*
 * Drives the picture-in-picture blend flow in the editor under Robolectric. It opens tool 12, adds
 * a second photo through an EventBus selection event, opens the blend page from the bottom bar,
 * picks a mode and applies it. The checks read the selected sticker's filterType and the pip undo
 * stack before and after apply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.net.Uri;

import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: the second photo's blend page lists the blend modes; a tap gives the photo that mode, apply records it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipBlendTest extends EditorTools {

    @Test
    public void blendSecondPhoto() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PipFragment panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        EditorTools.tapItem(panel.binding.recyclerBottomBar, 0);
        Uri second = Uri.fromFile(EditorTools.writePhoto("second.jpg", Color.BLUE));
        // Posting the selection event on the default bus delivers the photo to the panel as a
        // gallery pick would. Settle lets the add finish before the selected sticker is read.
        EventBus.getDefault().post(new ImageSelectedEvent(second, 3));
        EditorTools.settle();
        EditableSticker added = ((PipPresenter) panel.presenter).pipList.getSelected();
        BackForwardBase history = BackForwardManager.getInstanceByKey("pip");
        // Counted after the photo is added, so the later check sees only the step that apply
        // records.
        int steps = history.undoStack.size();

        List data = panel.bottomAdapter.getData();
        // Every bottom item whose mTypeId is 20 gets tapped, and the assertion below requires that
        // this opens the blend page.
        for (int i = 0; i < data.size(); i++) {
            if (((BottomNavigationItem) data.get(i)).mTypeId == 20) {
                EditorTools.tapItem(panel.binding.recyclerBottomBar, i);
            }
        }
        PipBlendFragment blend = (PipBlendFragment) AppUtils3.findFragment(activity, PipBlendFragment.class);
        assertNotNull(blend);
        assertEquals(4, blend.blendAdapter.getData().size());
        // Tapping mode 1 changes the sticker's filterType at once, before apply.
        EditorTools.tapItem(blend.binding.recyclerBlend, 1);
        assertEquals(1, added.filterType);

        // Apply: the blend is one new step of the pip history and the page closes.
        blend.binding.layoutApplyCancel.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals(steps + 1, history.undoStack.size());
        assertFalse(blend.isAdded());
        assertEquals(1, ((PipPresenter) panel.presenter).pipList.getSelected().filterType);
    }
}
