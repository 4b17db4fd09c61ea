package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.net.Uri;

import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: add a second photo in a frame over the photo, then delete it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipToolTest extends EditorTools {

    @Test
    public void addSecondPhotoAndDelete() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PipFragment panel = EditorTools.tapTool(activity, 12, PipFragment.class);
        assertNotNull(panel);
        PipPresenter pip = (PipPresenter) panel.presenter;
        int before = pip.pipList.getCount();

        // "Add" (the panel's first entry) opens the photo picker; picking a photo posts it as
        // the picker does (SelectImageFragment, pick type 3).
        EditorTools.tapItem(panel.binding.recyclerBottomBar, 0);
        assertNotNull(AppUtils3.findFragment(activity, SelectImageFullFragment.class));
        Uri second = Uri.fromFile(EditorTools.writePhoto("second.jpg", Color.BLUE));
        EventBus.getDefault().post(new ImageSelectedEvent(second, 3));
        EditorTools.settle();
        assertEquals(before + 1, pip.pipList.getCount());
        EditableSticker added = pip.pipList.getSelected();
        assertNotNull(added);

        // The panel's "delete" entry removes the selected photo.
        EditorTools.tapItem(panel.binding.recyclerBottomBar, panel.bottomAdapter.getData().size() - 1);
        assertEquals(before, pip.pipList.getCount());
    }
}
