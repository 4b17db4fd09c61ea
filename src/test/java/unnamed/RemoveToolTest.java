package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.bravonex.pridavio.data.itembean.remove.RemoveOpDada;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentRemoveBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Stack;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2, remove: the inpaint model is not on the device (it is downloaded on first use), so
 * offline the tool asks for the network and does not open; online it opens, and closes when the
 * model cannot be had. Behind the model's check, AI remove fills the stroked object.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveToolTest extends EditorTools {

    /** The model check's state outlives the test's app: the next test finds the model missing again. */
    @After
    public void modelMissing() {
        new TaskDispatcher(10, ChipSelectionSubscriber.getInstance()).accept(false);
    }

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

    /**
     * Behind the model check (the test hands the inpaint model's md5 check its passing result, as
     * the check's callback does): the AI tab's stroke over an object of the photo, sent by AI
     * remove to the local server, comes back with the object's area filled from beside it and
     * becomes the remove history's newest step.
     */
    @Test
    public void aiRemoveFillsTheStrokedArea() throws Exception {
        AiToolRun.server();
        AiToolRun.online(RuntimeEnvironment.getApplication());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "object.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 90, 160));
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawRect(120, 180, 180, 220, paint);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageEditActivity activity = open(photo);
        new TaskDispatcher(10, ChipSelectionSubscriber.getInstance()).accept(true);
        RemoveFragment remove = tapTool(activity, 26, RemoveFragment.class);
        ImageRemovePresenter presenter = (ImageRemovePresenter) remove.presenter;
        FragmentRemoveBinding binding = (FragmentRemoveBinding) remove.binding;

        binding.rbAiRemove.performClick();
        settle();
        TouchControlView touch = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
        float y = touch.getHeight() / 2f;
        stroke(touch, touch.getWidth() * 0.35f, y, touch.getWidth() * 0.65f, y);
        binding.aiRemove.performClick();
        assertTrue(AiToolRun.waitFor(() -> ((RemoveOpDada) ((Stack) presenter.removeManager.undoStack).lastElement()).isAiRemove, 30));

        Bitmap result = BitmapFactory.decodeFile(((RemoveOpDada) ((Stack) presenter.removeManager.undoStack).lastElement()).path);
        // The centre was the red object's; it is filled with the blue beside it.
        int centre = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        assertTrue(Color.red(centre) < 120 && Color.blue(centre) > 120);
    }
}
