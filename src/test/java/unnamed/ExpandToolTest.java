package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.io.File;
import java.nio.ByteBuffer;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Expand: an unpaid user with today's free expands left picks the 5:4 frame and starts; the
 * photo comes back from the local server expanded to the frame's ratio, is shown on the screen
 * and goes to the save page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
public class ExpandToolTest {
    @After
    public void tearDown() throws Exception {
        AiToolRun.finish();
    }


    @Test
    public void freeExpandComesBackFromTheServerAndIsSaved() throws Exception {
        File photo = AiToolRun.photo("expand", 160, 100);
        ToolsEditActivity activity = AiToolRun.open(44, photo);
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ExpandFragment.class) != null, 20));
        ExpandFragment fragment = AiToolRun.fragment(activity, ExpandFragment.class);
        int free = ExpandPresenter.getFreeUsesCount();
        assertTrue(free > 0);
        AiToolRun.waitFor(() -> false, 2);
        GLSurfaceView screen = activity.findViewById(R.id.surfaceview);
        EditorTools.showSurface(screen);

        RecyclerView ratios = fragment.requireView().findViewById(R.id.rv_crop);
        ratios.findViewHolderForAdapterPosition(4).itemView.performClick(); // 5:4
        AiToolRun.waitFor(() -> fragment.isResized(), 5);
        fragment.requireView().findViewById(R.id.text_start_bg).performClick();
        assertTrue(AiToolRun.waitFor(() -> result(fragment) != null, 30));

        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result(fragment), size);
        // The frame grows the photo's height: 160 wide, 128 high.
        assertEquals(160, size.outWidth);
        assertEquals(1.25, size.outWidth / (double) size.outHeight, 0.01);
        // The screen shows the result (the photo's 1.6 before): the picture on the GL screen has its ratio.
        float[] shown = new float[1];
        AiToolRun.waitFor(() -> Math.abs((shown[0] = pictureRatio(screen)) - 1.25f) < 0.03f, 10);
        assertEquals(1.25, shown[0], 0.03);
        // The free expand is counted on the page's label.
        assertEquals("Free unlocks today: " + (free - 1) + " /3",
                ((TextView) fragment.requireView().findViewById(R.id.tvFreeUnlocksToday)).getText().toString());

        AiToolRun.waitFor(() -> false, 1); // the double-tap guard (the clock it reads is the looper's)
        fragment.requireView().findViewById(R.id.imgSave).performClick();
        assertTrue(AiToolRun.waitFor(() -> AiToolRun.fragment(activity, ImageSaveFragment.class) != null, 10));
        AiToolRun.saved(activity, result(fragment));
    }

    /** The width over the height of what the GL screen draws apart from its background (its corner's colour). */
    private static float pictureRatio(GLSurfaceView view) {
        ByteBuffer screen;
        try {
            screen = EditorTools.readScreen(view);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        int width = view.getWidth();
        int left = width, right = -1, top = Integer.MAX_VALUE, bottom = -1;
        for (int i = 0; i < screen.capacity(); i += 4) {
            int difference = 0;
            for (int c = 0; c < 3; c++) {
                difference += Math.abs((screen.get(i + c) & 0xff) - (screen.get(c) & 0xff));
            }
            if (difference > 20) {
                int x = i / 4 % width;
                int y = i / 4 / width;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
            }
        }
        return right < 0 ? 0f : (right - left + 1) / (float) (bottom - top + 1);
    }

    private static String result(ExpandFragment fragment) {
        OriginalRatio image = ((ExpandRecordChain) fragment.getViewModel().chainStore.getValue()).getMEditingProperty().resultImage;
        return image == null || image.mPath == null || image.mPath.isEmpty() ? null : image.mPath;
    }
}
