package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import androidx.fragment.app.Fragment;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: pick a tattoo from tattoo/config_json.json and place it on the photo; its delete handle removes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TattooToolTest extends EditorTools {

    @Test
    public void placeAndDeleteTattoo() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TattooContainerFragment panel = EditorTools.tapTool(activity, 40, TattooContainerFragment.class);
        assertNotNull(panel);
        TattooInsideFragment group = find(panel, TattooInsideFragment.class);
        assertNotNull(group);
        EditorTools.tapItem(group.binding.rvTattoo, 0);

        GridImageItem photo = EditorTools.container(activity).getEditingGridItem();
        assertEquals(1, photo.shapeConfig.items.size());
        TextSticker tattoo = (TextSticker) photo.shapeConfig.items.get(0);
        assertEquals("basic", tattoo.mGroupId);
        assertSame(tattoo, ((ContainerHandler) panel.viewModel().session).currentItem);

        // The placed tattoo shows its handles at once; the delete one sits just outside its top-left corner.
        Rect preview = panel.touchControlView.getLimitRect();
        TattooEditTest.tap(panel.touchControlView, preview.left + tattoo.mDstPosition[0] - 10, preview.top + tattoo.mDstPosition[1] - 10);
        assertEquals(0, photo.shapeConfig.size());
    }

    @Test
    public void atMostFiveTattoosOnAPhoto() throws Exception {
        ImageEditActivity activity = EditorTools.open();
        TattooContainerFragment panel = EditorTools.tapTool(activity, 40, TattooContainerFragment.class);
        TattooInsideFragment group = find(panel, TattooInsideFragment.class);
        for (int i = 0; i < 6; i++) {
            EditorTools.tapItem(group.binding.rvTattoo, 0);
        }
        assertEquals(5, EditorTools.container(activity).getEditingGridItem().shapeConfig.size());
    }

    /** The first fragment of the class among a fragment's children, depth first. */
    static <T> T find(Fragment parent, Class<T> cls) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(child)) {
                return cls.cast(child);
            }
            T found = find(child, cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
