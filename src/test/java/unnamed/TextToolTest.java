package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;
import com.bravonex.pridavio.databinding.FragmentTextStyleKeybordBinding;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: add a text to the photo, type it, and delete it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolTest extends EditorTools {

    @Test
    public void addTypeAndDeleteText() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TextFragment panel = EditorTools.tapTool(activity, 6, TextFragment.class);
        assertNotNull(panel);

        PageSource basic = (PageSource) panel.fragmentMap.get(0);
        ((FragmentTextBasicBinding) basic.binding).ivAddText.performClick();
        EditorTools.settle();
        ContainerItem container = EditorTools.container(activity);
        CurvedTextItem text = container.findTextItem();
        assertNotNull(text);
        assertEquals(activity.getString(lornenor.pictureeditor.photoeditor.R.string.default_textstring), text.mTextString);

        // A tap on the selected text opens the keyboard page with its text.
        activity.showTextInput(text);
        EditorTools.settle();
        TextStyleKeyboardFragment keyboard = (TextStyleKeyboardFragment) AppUtils3.findFragment(activity, TextStyleKeyboardFragment.class);
        FragmentTextStyleKeybordBinding keys = (FragmentTextStyleKeybordBinding) keyboard.binding;
        keys.etInput.setText("Hello photo");
        keys.ivBtnApply.performClick();
        EditorTools.settle();
        assertEquals("Hello photo", text.mTextString);

        // Its delete handle sits on its top-left corner.
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        Rect preview = touch.getPreviewRect();
        TattooEditTest.tap(touch, preview.left + text.mDstPosition[0], preview.top + text.mDstPosition[1]);
        assertFalse(container.mBoundItems.contains(text));
        assertTrue(container.findTextItem() == null);
    }
}
