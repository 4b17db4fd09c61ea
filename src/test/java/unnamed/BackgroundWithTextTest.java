package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;
import com.bravonex.pridavio.databinding.FragmentTextBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A text on the photo, then the background tool: its start draws the picture with the text as one
 * bitmap, which becomes the photo's texture, and the tool opens on that picture's blur with the
 * blur page filled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundWithTextTest extends EditorTools {

    @Test
    public void backgroundOpensOnTheBlurWithATextOnThePhoto() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        EditorTools.showSurface(activity);
        TextFragment text = EditorTools.tapTool(activity, 6, TextFragment.class);
        ((FragmentTextBasicBinding) ((PageSource) text.fragmentMap.get(0)).binding).ivAddText.performClick();
        EditorTools.settle();
        ((FragmentTextBinding) text.binding).applyCancelCantainer.ivBtnApply.performClick();
        EditorTools.settle();
        ContainerItem container = EditorTools.container(activity);
        assertEquals(1, container.mBoundItems.size());

        BackgroundFragment2 background = EditorTools.tapTool(activity, 5, BackgroundFragment2.class);
        EditorTools.settle();
        assertTrue(background.isAdded());
        assertFalse(activity.hasUiFlags());
        // The drawn picture became the photo's texture and the items' flags cleared; the next
        // frames draw the picture afresh (its layer is not held as the doodle tool holds it).
        assertFalse(container.isAllLocked());
        assertFalse(container.mNeedsRedraw);
        assertEquals(2, container.mStyle.gradientType);
        assertEquals(5, background.blurFragment.adapter.getData().size());
    }
}
