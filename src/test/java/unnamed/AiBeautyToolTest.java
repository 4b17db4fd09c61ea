package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4, AI beauty: its face, smoothing and skin models are not on the device (they are fetched on
 * first use), so offline the tool asks for the network and does not open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiBeautyToolTest extends EditorTools {

    @Test
    public void aiBeautyWithoutModelsOfflineAsksForNetwork() throws Exception {
        ImageEditActivity activity = openPortrait();
        assertNull(tapTool(activity, 30, AiBeautyFragment.class));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.network_error), message.getText().toString());
    }
}
