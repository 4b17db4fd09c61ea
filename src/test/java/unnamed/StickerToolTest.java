package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentEmojilStickerBinding;
import com.bravonex.pridavio.databinding.FragmentStickerBinding;
import com.bravonex.pridavio.databinding.FragmentStickerEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Stack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 3: add a photo picked in the picker as a user sticker, set its opacity on its edit page
 * (opened by a double tap), then delete it; an applied one is drawn and saved; the emoji tab
 * places its classic emoji.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerToolTest extends EditorTools {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void addPhotoStickerAndDelete() throws Exception {
        DevicePhotos.add("Pictures", "sticker.jpg", Color.GREEN);
        ImageEditActivity activity = EditorTools.open();
        StickerFragment panel = EditorTools.tapTool(activity, 7, StickerFragment.class);
        assertNotNull(panel);
        assertFalse(pickUserSticker(activity, panel).isAdded());

        ContainerItem container = EditorTools.container(activity);
        BitmapHolder sticker = (BitmapHolder) container.getSelectedBoundItem();
        assertEquals("Sticker_Add_Gallery", sticker.mGroupId);
        assertEquals(1.5f, sticker.aspectRatio, 0.01f);

        // A double tap on the sticker opens its edit page, whose slider sets its opacity.
        StickerEditFragment2 edit = openEditPage(activity, sticker);
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        CustomSeekBar alpha = ((FragmentStickerEditBinding) edit.binding).sbStickerAlpha;
        EditorTools.stroke(alpha, alpha.getWidth() * 0.9f, alpha.getHeight() / 2f, alpha.getWidth() * 0.4f, alpha.getHeight() / 2f);
        assertTrue("opacity " + sticker.mAlpha, sticker.mAlpha < 100);
        assertEquals(alpha.getProgress(), sticker.mAlpha);

        // Its delete handle (shown while it is edited) sits on its top-left corner, where the photo
        // lies now: the picker's close and the edit page each laid the photo out anew.
        Rect preview = touch.getPreviewRect();
        TattooEditTest.tap(touch, preview.left + sticker.mDstPosition[0], preview.top + sticker.mDstPosition[1]);
        assertFalse(container.mBoundItems.contains(sticker));
        assertTrue(container.mBoundItems.isEmpty());
    }

    /**
     * The edit page opened from the panel (Key.Sticker.Edit.From 0) hides the panel; its apply
     * shows the panel again with its sticker list, whose apply records the placed sticker as one step.
     */
    @Test
    public void editPageFromThePanelReturnsToIt() throws Exception {
        DevicePhotos.add("Pictures", "sticker.jpg", Color.GREEN);
        ImageEditActivity activity = EditorTools.open();
        StickerFragment panel = EditorTools.tapTool(activity, 7, StickerFragment.class);
        pickUserSticker(activity, panel);
        StickerEditFragment2 edit = openEditPage(activity, (BitmapHolder) EditorTools.container(activity).getSelectedBoundItem());
        assertEquals(0, ((StickerEditFragment) edit.presenter).fromScreen);
        assertFalse(panel.isVisible());
        ((FragmentStickerEditBinding) edit.binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        assertFalse(edit.isAdded());
        assertSame(panel, AppUtils3.findActiveFragment(activity, StickerFragment.class));
        assertTrue(panel.isVisible());
        assertTrue(panel.binding.rvTab.getChildCount() > 1);
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        assertEquals(1, steps.size());
        ((FragmentStickerBinding) panel.binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals(2, steps.size());
        assertEquals(EditOpTags.STICKER, ((ApplyCommand) steps.peek()).mOpType);
    }

    /** The edit page opens a second time (a double tap after its apply); its cancel returns to the panel too. */
    @Test
    public void editPageOpensAgain() throws Exception {
        DevicePhotos.add("Pictures", "sticker.jpg", Color.GREEN);
        ImageEditActivity activity = EditorTools.open();
        StickerFragment panel = EditorTools.tapTool(activity, 7, StickerFragment.class);
        pickUserSticker(activity, panel);
        BitmapHolder sticker = (BitmapHolder) EditorTools.container(activity).getSelectedBoundItem();
        ((FragmentStickerEditBinding) openEditPage(activity, sticker).binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        StickerEditFragment2 again = openEditPage(activity, sticker);
        assertTrue(again.isResumed());
        ((FragmentStickerEditBinding) again.binding).applyCancelCantainer.ivBtnCancel.performClick();
        EditorTools.settle();
        assertFalse(again.isAdded());
        assertTrue(panel.isVisible());
    }

    /** The first photo sticker on a picture without stickers lies at the picture's centre, not shifted at random. */
    @Test
    public void firstPhotoStickerIsCentred() throws Exception {
        DevicePhotos.add("Pictures", "sticker.jpg", Color.GREEN);
        ImageEditActivity activity = EditorTools.open();
        pickUserSticker(activity, EditorTools.tapTool(activity, 7, StickerFragment.class));
        BitmapHolder sticker = (BitmapHolder) EditorTools.container(activity).getSelectedBoundItem();
        float[] p = sticker.mDstPosition;
        assertEquals(sticker.mPreviewPortWidth / 2f, (p[0] + p[4]) / 2f, sticker.mPreviewPortWidth * 0.005f);
        assertEquals(sticker.mPreviewPortHeight / 2f, (p[1] + p[5]) / 2f, sticker.mPreviewPortHeight * 0.005f);
    }

    /** A double tap on the sticker opens its edit page, which is returned. */
    static StickerEditFragment2 openEditPage(ImageEditActivity activity, BitmapHolder sticker) throws Exception {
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
        return edit;
    }

    /**
     * A magenta photo picked as a user sticker, applied, is one sticker step, and lies where it was
     * placed, at its size, on the editor's picture (the GL screen) and in the saved file.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void appliedPhotoStickerIsDrawnAndSaved() throws Exception {
        int magenta = Color.rgb(230, 0, 180);
        DevicePhotos.add("Pictures", "sticker.jpg", 300, 300, magenta, magenta);
        ImageEditActivity activity = EditorTools.open();
        EditorTools.showSurface(activity);
        StickerFragment panel = EditorTools.tapTool(activity, 7, StickerFragment.class);
        pickUserSticker(activity, panel);
        BitmapHolder sticker = (BitmapHolder) EditorTools.container(activity).getSelectedBoundItem();
        ((FragmentStickerBinding) panel.binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        assertEquals(2, steps.size());
        assertEquals(EditOpTags.STICKER, ((ApplyCommand) steps.peek()).mOpType);

        // Its box holds a margin around the photo, which is its bound width wide.
        RectF saved = EditorTools.assertDrawnInItsBox(activity, sticker, magenta);
        float[] p = sticker.mDstPosition;
        RectF place = new RectF(p[0] / sticker.mPreviewPortWidth, p[1] / sticker.mPreviewPortHeight, p[4] / sticker.mPreviewPortWidth, p[5] / sticker.mPreviewPortHeight);
        assertEquals(sticker.mBoundWidth / sticker.mSrcPortWidth, saved.width(), 0.02f);
        assertEquals(place.centerX(), saved.centerX(), 0.01f);
        assertEquals(place.centerY(), saved.centerY(), 0.01f);
    }

    /** Each emoji of the classic group, tapped in the emoji tab, is placed on the photo as a sticker. */
    @Test
    public void classicEmojisArePlaced() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        StickerFragment panel = EditorTools.tapTool(activity, 7, StickerFragment.class);
        // The panel's groups load on another thread: their tabs show once they are in.
        DevicePhotos.runUntil(() -> panel.binding.rvTab.getChildCount() > 1);
        EditorTools.tapItem(panel.binding.rvTab, 1);
        EmojiStickerFragment emoji = (EmojiStickerFragment) panel.mFragmentList.get(panel.binding.viewPagerSticker.getCurrentItem());
        RecyclerView list = ((FragmentEmojilStickerBinding) emoji.binding).rvSticker;
        ContainerItem container = EditorTools.container(activity);
        // The group's title, then its 63 emoji.
        for (int i = 1; i <= 63; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            BitmapHolder sticker = (BitmapHolder) container.getSelectedBoundItem();
            assertEquals("sticker/emoji/classic" + (i - 1) + ".webp", sticker.sourcePath);
            assertEquals(1f, sticker.aspectRatio, 0.01f);
        }
        assertEquals(63, container.mBoundItems.size());
    }

    /**
     * The sticker panel, pulled down by a finger on its emoji list, sinks to its lowest; a finger
     * moving up on the list raises it again, and once it is at its top the list scrolls by the
     * rest of the finger's move (ScrollConstraintLayout hands the list what it took, not its
     * negative).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void panelRisesThenItsListScrollsTheRest() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        StickerFragment panel = EditorTools.tapTool(activity, 7, StickerFragment.class);
        DevicePhotos.runUntil(() -> panel.binding.rvTab.getChildCount() > 1);
        EditorTools.tapItem(panel.binding.rvTab, 1);
        EmojiStickerFragment emoji = (EmojiStickerFragment) panel.mFragmentList.get(panel.binding.viewPagerSticker.getCurrentItem());
        RecyclerView list = ((FragmentEmojilStickerBinding) emoji.binding).rvSticker;
        ScrollConstraintLayout sheet = ((FragmentStickerBinding) panel.binding).scrollView;

        fingerOnList(activity, list, 300, true);
        assertEquals(sheet.maxOffset, sheet.scrollOffset, 0.5f);

        int[] scrolled = {0};
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scrolled[0] += dy;
            }
        });
        int finger = 400;
        fingerOnList(activity, list, -finger, false);
        assertEquals(sheet.minOffset, sheet.scrollOffset, 0.5f);
        int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        assertEquals(finger - slop - (sheet.maxOffset - sheet.minOffset), scrolled[0], 2);
    }

    /**
     * A finger on the list, through the window: down near the list's top, five slow moves of dy
     * in all, then (if release) held still and lifted, so nothing flings.
     */
    static void fingerOnList(ImageEditActivity activity, RecyclerView list, int dy, boolean release) throws Exception {
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 40;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (release) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, y + dy, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, x, y + dy, 0));
            EditorTools.settle();
        }
    }

    /**
     * Picks the device's photo as a user sticker: the first tab is the user's stickers, whose first
     * tile opens the picker; a tap on the photo in its grid (SelectImageFragment, pick type 6)
     * closes the picker, then posts the pick. Returns the picker.
     */
    static ImagePickerFragment pickUserSticker(ImageEditActivity activity, StickerFragment panel) throws Exception {
        DevicePhotos.runUntil(() -> panel.binding.rvTab.getChildCount() > 1);
        EditorTools.tapItem(panel.binding.rvTab, 0);
        UserStickerFragment user = (UserStickerFragment) panel.mFragmentList.get(panel.binding.viewPagerSticker.getCurrentItem());
        EditorTools.tapItem(user.binding.rvSticker, 0);
        ImagePickerFragment picker = (ImagePickerFragment) AppUtils3.findFragment(activity, ImagePickerFragment.class);
        RecyclerView grid = DevicePhotos.grid(picker.selectImageFragment, 2);
        DevicePhotos.tap(grid, grid.getChildAt(1));
        EditorTools.settle();
        return picker;
    }
}
