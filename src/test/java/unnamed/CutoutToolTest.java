package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 1, cutout: the tool opens on the photo with its precise (cloud) entry first and its hint shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutToolTest extends EditorTools {

    @Test
    public void cutoutOpensOnThePhotoWithPreciseEntryFirst() throws Exception {
        ImageEditActivity activity = openPortrait();
        CutoutFragment cutout = tapTool(activity, 11, CutoutFragment.class);

        assertNotNull(cutout);
        ImageCutoutPresenter presenter = (ImageCutoutPresenter) cutout.presenter;
        assertEquals(container(activity).getEditingGridItem(), presenter.gridItem);
        assertEquals(2, ((CutoutShapeItem) cutout.shapeAdapter.getData().get(0)).getType());
        // The precise entry's hint is inflated from the anchor's own layout (nfh_layout).
        assertTrue(((FragmentCutoutBinding) cutout.binding).remindPrecise.hintView != null);
    }
}
