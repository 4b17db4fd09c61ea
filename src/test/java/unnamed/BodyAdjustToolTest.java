package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 3, body adjust: the tool opens on the photo and lists its body groups. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BodyAdjustToolTest extends RetouchEditor {

    @Test
    public void bodyToolOpensWithItsGroups() throws Exception {
        ImageEditActivity activity = open();
        BodyAdjustFragment body = tapTool(activity, 39, BodyAdjustFragment.class);

        assertNotNull(body);
        assertEquals(5, body.groupAdapter.getData().size());
    }
}
