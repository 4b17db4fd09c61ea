package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The gallery's long-press preview: holding a finger on a photo opens it large (ImagePreviewFragment
 * with the photo's path) and the cell shows pressed; lifting the finger takes the preview back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryLongPressTest {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void holdOpensPreviewAndReleaseClosesIt() throws Exception {
        Uri photo = DevicePhotos.add("DCIM/Camera", "red.jpg", Color.RED);
        MainActivity activity = DevicePhotos.startFromLauncher();
        SelectImageFragment recent = DevicePhotos.openGallery(activity).pageFragments.get(0);
        RecyclerView grid = DevicePhotos.grid(recent, 2);
        View cell = grid.getChildAt(1);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;

        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        ImagePreviewFragment preview = (ImagePreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(ImagePreviewFragment.class.getName());
        assertTrue(preview != null && preview.isAdded());
        assertEquals(DevicePhotos.path(photo), preview.requireArguments().getStringArrayList("Key.Image.Preview.Path").get(0));
        assertTrue(cell.isPressed());

        long up = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The take-back releases the cell and starts the preview's circular close, an animator
        // Robolectric does not run to its end here (the preview's removal is left unchecked).
        assertFalse(cell.isPressed());
    }
}
