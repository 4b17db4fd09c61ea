package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import java.io.File;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2, remove: the inpaint model is not on the device (it is downloaded on first use), so
 * offline the tool asks for the network and does not open; online it opens, and closes when the
 * model cannot be had.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveToolTest extends EditorTools {

    @Test
    public void removeWithoutModelOfflineAsksForNetwork() throws Exception {
        ImageEditActivity activity = openPortrait();

        assertNull(tapTool(activity, 26, RemoveFragment.class));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.network_error), message.getText().toString());
    }

    /**
     * Online, the tool opens on the photo and fetches its model; the model cannot be had (the
     * code checks the model file's md5), so the tool closes and asks for the network.
     */
    @Test
    public void removeOnlineOpensThenClosesWithoutItsModel() throws Exception {
        AiToolRun.online(RuntimeEnvironment.getApplication());
        ImageEditActivity activity = openPortrait();

        RemoveFragment remove = tapTool(activity, 26, RemoveFragment.class);
        assertNotNull(remove);
        assertEquals(new File(activity.getCacheDir(), "portrait.jpg").getPath(), ((ImageRemovePresenter) remove.presenter).imageItem.imagePath);
        settle();
        assertFalse(remove.isAdded());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(activity.getString(R.string.open_network), message.getText().toString());
    }
}
