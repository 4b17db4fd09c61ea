package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 3: add a sticker from the emoji group to the photo, then delete it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerToolTest extends EditorTools {

    @Test
    public void addStickerAndDelete() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        StickerFragment panel = EditorTools.tapTool(activity, 7, StickerFragment.class);
        assertNotNull(panel);
        // The pager opens on the emoji group's page; the first emoji is tapped.
        Object page = panel.mFragmentList.get(panel.binding.viewPagerSticker.getCurrentItem());
        assertTrue(page.getClass().getName(), page instanceof EmojiStickerFragment);
        EmojiStickerFragment group = (EmojiStickerFragment) page;
        RecyclerView emojis = group.binding.rvSticker;
        int i = 0;
        while (!emojis.findViewHolderForAdapterPosition(i).itemView.hasOnClickListeners()) {
            i++;
        }
        EditorTools.tapItem(emojis, i);

        ContainerItem container = EditorTools.container(activity);
        BitmapHolder sticker = (BitmapHolder) container.mBoundItems.get(container.mBoundItems.size() - 1);
        assertEquals("StickerGroup_Emoji", sticker.mGroupId);
        assertTrue(sticker.aspectRatio > 0);

        activity.itemChangeListener.onItemRemoved(sticker);
        EditorTools.settle();
        assertFalse(container.mBoundItems.contains(sticker));
    }
}
