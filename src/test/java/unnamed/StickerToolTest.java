package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 3: add a photo as a user sticker, then delete it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerToolTest extends EditorTools {

    @Test
    public void addPhotoStickerAndDelete() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        StickerFragment panel = EditorTools.tapTool(activity, 7, StickerFragment.class);
        assertNotNull(panel);
        // The first tab is the user's stickers; its first tile picks a photo from the gallery.
        EditorTools.tapItem(panel.binding.rvTab, 0);
        UserStickerFragment user = (UserStickerFragment) panel.mFragmentList.get(panel.binding.viewPagerSticker.getCurrentItem());
        EditorTools.tapItem(user.binding.rvSticker, 0);
        // The picker posts the picked photo (SelectImageFragment, pick type 6).
        Uri photo = Uri.fromFile(EditorTools.writePhoto("sticker.jpg", Color.GREEN));
        EventBus.getDefault().post(new ImageSelectedEvent(photo, 6));
        EditorTools.settle();

        ContainerItem container = EditorTools.container(activity);
        BitmapHolder sticker = (BitmapHolder) container.getSelectedBoundItem();
        assertEquals("Sticker_Add_Gallery", sticker.mGroupId);
        assertEquals(1.5f, sticker.aspectRatio, 0.01f);

        activity.itemChangeListener.onItemRemoved(sticker);
        EditorTools.settle();
        assertFalse(container.mBoundItems.contains(sticker));
        assertTrue(container.mBoundItems.isEmpty());
    }
}
