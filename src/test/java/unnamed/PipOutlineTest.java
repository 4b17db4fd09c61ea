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

/** Job 6: the second photo's outline page; apply records the outline in the pip history, cancel puts it back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipOutlineTest extends EditorTools {

    @Test
    public void outlineApplyAndCancel() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PipFragment panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        EditorTools.tapItem(panel.binding.recyclerBottomBar, 0);
        Uri second = Uri.fromFile(EditorTools.writePhoto("second.jpg", Color.BLUE));
        EventBus.getDefault().post(new ImageSelectedEvent(second, 3));
        EditorTools.settle();
        EditableSticker added = ((PipPresenter) panel.presenter).pipList.getSelected();
        BackForwardBase history = BackForwardManager.getInstanceByKey("pip");
        int steps = history.undoStack.size();

        // Outline S01 (stroke type 1), then apply: one new step, the page closes.
        PipOutlineFragment page = openOutline(activity, panel);
        CutoutOutlineFragment outline = (CutoutOutlineFragment) page.getChildFragmentManager().findFragmentByTag("CutoutOutlineFragment");
        EditorTools.tapItem(outline.binding.fccRvOutline, 1);
        assertEquals(1, added.cutoutProperty.getColorPoint().cspFirst);
        page.binding.layoutApplyCancel.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals(steps + 1, history.undoStack.size());
        assertFalse(page.isAdded());

        // Outline S02 (type 7), then cancel: the applied outline comes back, no step.
        page = openOutline(activity, panel);
        outline = (CutoutOutlineFragment) page.getChildFragmentManager().findFragmentByTag("CutoutOutlineFragment");
        EditorTools.tapItem(outline.binding.fccRvOutline, 2);
        page.binding.layoutApplyCancel.ivBtnCancel.performClick();
        EditorTools.settle();
        added = ((PipPresenter) panel.presenter).pipList.getSelected();
        assertEquals(1, added.cutoutProperty.getColorPoint().cspFirst);
        assertEquals(steps + 1, history.undoStack.size());
    }

    static PipOutlineFragment openOutline(ImageEditActivity activity, PipFragment panel) throws Exception {
        List data = panel.bottomAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((BottomNavigationItem) data.get(i)).mTypeId == 18) {
                EditorTools.tapItem(panel.binding.recyclerBottomBar, i);
            }
        }
        PipOutlineFragment page = (PipOutlineFragment) AppUtils3.findFragment(activity, PipOutlineFragment.class);
        assertNotNull(page);
        return page;
    }
}
