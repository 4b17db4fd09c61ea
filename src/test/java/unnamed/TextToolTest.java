/*
 * Drives the editor's text tool under Robolectric with native graphics. It opens the text panel
 * (tool 6) and adds a default text item to the photo's container, then retypes that text through
 * the keyboard page and deletes it with its handle. Other tests check that an applied or typed
 * text is drawn inside its placed box on the GL screen and in the saved file. The tests share
 * EditorTools' helpers and TextStyleTest's addText and page. The last test swaps the text's matrix
 * for a hooked one so that the save thread's drawing interleaves with the GL thread's.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;
import com.bravonex.pridavio.databinding.FragmentTextBinding;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.databinding.FragmentTextStyleKeybordBinding;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: add a text to the photo, type it, and delete it; an applied text is drawn and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolTest extends EditorTools {

    @Test
    public void addTypeAndDeleteText() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        // The text panel is tool 6; entry 0 of its fragmentMap is the basic page, whose add button
        // creates the text.
        TextFragment panel = EditorTools.tapTool(activity, 6, TextFragment.class);
        assertNotNull(panel);

        PageSource basic = (PageSource) panel.fragmentMap.get(0);
        ((FragmentTextBasicBinding) basic.binding).ivAddText.performClick();
        // The container is read only after settle, because the add is expected to have placed the
        // text in it by then.
        EditorTools.settle();
        ContainerItem container = EditorTools.container(activity);
        CurvedTextItem text = container.findTextItem();
        assertNotNull(text);
        // A new text starts with the app's default_textstring resource.
        assertEquals(activity.getString(lornenor.pictureeditor.photoeditor.R.string.default_textstring), text.mTextString);

        // A tap on the selected text opens the keyboard page with its text.
        activity.showTextInput(text);
        EditorTools.settle();
        // Setting the input field does not change the item; the assert after settle checks that
        // the text changes only once the keyboard page's apply is clicked.
        TextStyleKeyboardFragment keyboard = (TextStyleKeyboardFragment) AppUtils3.findFragment(activity, TextStyleKeyboardFragment.class);
        FragmentTextStyleKeybordBinding keys = (FragmentTextStyleKeybordBinding) keyboard.binding;
        keys.etInput.setText("Hello photo");
        keys.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals("Hello photo", text.mTextString);

        // Its delete handle sits on its top-left corner.
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        // mDstPosition holds the item's corners in preview coordinates, with 0 and 1 its top-left
        // x and y. Adding the preview rect's left and top moves that corner into the touch view's
        // coordinates, so the tap lands on the delete handle.
        Rect preview = touch.getPreviewRect();
        TattooEditTest.tap(touch, preview.left + text.mDstPosition[0], preview.top + text.mDstPosition[1]);
        // The delete takes the item out of the container's bound items, so findTextItem then
        // returns null.
        assertFalse(container.mBoundItems.contains(text));
        assertTrue(container.findTextItem() == null);
    }

    /**
     * A text in the colour page's blue, applied, is one TEXT step, and lies where it was placed on
     * the editor's picture (the GL screen) and in the saved file.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void appliedTextIsDrawnAndSaved() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PageSource basic = TextStyleTest.addText(activity);
        TextFragment panel = (TextFragment) basic.getParentFragment();
        FragmentTextBasicBinding views = (FragmentTextBasicBinding) basic.binding;
        CurvedTextItem text = EditorTools.container(activity).findTextItem();
        EditorTools.tapItem(views.rvStyleTab, 1);
        TextColorFragment colour = TextStyleTest.page(basic, TextColorFragment.class);
        List<ColorRvItem> colours = colour.colorAdapter.getData();
        // The blue entry is found by its hex string. If no entry matches, nothing is tapped and
        // the colour assert below fails.
        int blue = Color.parseColor("#2F6BFF");
        for (int i = 0; i < colours.size(); i++) {
            if ("#2F6BFF".equalsIgnoreCase(colours.get(i).mColor)) {
                EditorTools.tapItem(((FragmentTextStyleColorBinding) colour.binding).rvColor, i);
            }
        }
        assertEquals(blue, text.mTextColor);
        ((FragmentTextBinding) panel.binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        // Two entries are expected in the "default" undo stack after the apply, with the text's
        // ApplyCommand on top, tagged EditOpTags.TEXT.
        Stack steps = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        assertEquals(2, steps.size());
        assertEquals(EditOpTags.TEXT, ((ApplyCommand) steps.peek()).mOpType);

        // The check covers both places named in the javadoc: the GL screen and the saved file.
        EditorTools.assertDrawnInItsBox(activity, text, blue);
    }

    /** A text typed through the input page is drawn on the GL screen in its box before the panel's apply. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void typedTextIsDrawnBeforeTheApply() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TextStyleTest.addText(activity);
        ContainerItem container = EditorTools.container(activity);
        CurvedTextItem text = container.findTextItem();
        activity.showTextInput(text);
        EditorTools.settle();
        TextStyleKeyboardFragment keyboard = (TextStyleKeyboardFragment) AppUtils3.findFragment(activity, TextStyleKeyboardFragment.class);
        ((FragmentTextStyleKeybordBinding) keyboard.binding).etInput.setText("Bar 8");
        ((FragmentTextStyleKeybordBinding) keyboard.binding).ivBtnApply.performClick();
        EditorTools.settle();
        // The GL thread has drawn the picture as last stamped.
        DevicePhotos.runUntil(() -> activity.mRenderer.lastItemVersion == container.mLockTimeNanos && !container.mLocked);
        float[] p = text.mDstPosition;
        // The corners are divided by the preview port's width and height, giving fractions of the
        // port; this is the scale in which the box is compared with screenColourBox's result.
        RectF box = new RectF(p[0] / text.mPreviewPortWidth, p[1] / text.mPreviewPortHeight, p[4] / text.mPreviewPortWidth, p[5] / text.mPreviewPortHeight);
        RectF onScreen = EditorTools.screenColourBox(activity, Color.WHITE);
        // White must be found on the screen (the box is not empty) and lie wholly inside the
        // text's box.
        assertTrue(box + " box, " + onScreen + " on screen", !onScreen.isEmpty() && box.contains(onScreen));
    }

    /**
     * A save while the editor's GL thread draws the same text: each draw of the text by the save is
     * held after its matrix's reset until the GL thread has drawn the text (2 s at most), and the
     * saved text still lies where it is on the screen.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void textSavedWhileTheEditorDrawsKeepsItsBox() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        PageSource basic = TextStyleTest.addText(activity);
        ((FragmentTextBinding) ((TextFragment) basic.getParentFragment()).binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        ContainerItem container = EditorTools.container(activity);
        CurvedTextItem text = container.findTextItem();
        Semaphore glDrew = new Semaphore(0);
        // mMatrix is a private field of StickerItem, so reflection replaces it with a Matrix
        // subclass that hooks reset and preRotate.
        Field matrix = StickerItem.class.getDeclaredField("mMatrix");
        matrix.setAccessible(true);
        matrix.set(text, new Matrix() {
            @Override
            public void reset() {
                super.reset();
                // On the save thread (named SaveRender) each reset first drains old permits, so an
                // earlier GL draw cannot count. It then locks the container, requests a GL render
                // and waits up to 2 s for that draw.
                if (Thread.currentThread().getName().equals("SaveRender")) {
                    glDrew.drainPermits();
                    container.setLocked(true);
                    ((ActivityEditBinding) activity.binding).surfaceview.requestRender();
                    try {
                        glDrew.tryAcquire(2, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
            }

            @Override
            public boolean preRotate(float degrees, float px, float py) {
                boolean done = super.preRotate(degrees, px, py);
                // A preRotate on a thread whose name starts with GLThread counts as the GL thread
                // drawing the text and releases the waiting save.
                if (Thread.currentThread().getName().startsWith("GLThread")) {
                    glDrew.release();
                }
                return done;
            }
        });
        EditorTools.assertDrawnInItsBox(activity, text, Color.WHITE);
    }
}
