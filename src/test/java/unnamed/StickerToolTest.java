package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentStickerEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 3: add a photo as a user sticker, set its opacity on its edit page (opened by a double tap), then delete it. */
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

        // A double tap on the sticker opens its edit page, whose slider sets its opacity.
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        Rect preview = touch.getPreviewRect();
        float[] p = sticker.mDstPosition;
        float x = preview.left + (p[0] + p[4]) / 2f, y = preview.top + (p[1] + p[5]) / 2f;
        long t = SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 120}) {
            touch.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            touch.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, x, y, 0));
        }
        EditorTools.settle();
        StickerEditFragment2 edit = (StickerEditFragment2) AppUtils3.findFragment(activity, StickerEditFragment2.class);
        assertNotNull(edit);
        CustomSeekBar alpha = ((FragmentStickerEditBinding) edit.binding).sbStickerAlpha;
        EditorTools.stroke(alpha, alpha.getWidth() * 0.9f, alpha.getHeight() / 2f, alpha.getWidth() * 0.4f, alpha.getHeight() / 2f);
        assertTrue("opacity " + sticker.mAlpha, sticker.mAlpha < 100);
        assertEquals(alpha.getProgress(), sticker.mAlpha);

        // Its delete handle (shown while it is edited) sits on its top-left corner.
        TattooEditTest.tap(touch, preview.left + sticker.mDstPosition[0], preview.top + sticker.mDstPosition[1]);
        assertFalse(container.mBoundItems.contains(sticker));
        assertTrue(container.mBoundItems.isEmpty());
    }
}
