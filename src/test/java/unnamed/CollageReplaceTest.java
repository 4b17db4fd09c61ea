/*
 * Checks that one cell of a three-photo collage can have its photo replaced from the cell menu.
 * The collage is built by CollageTest.collageOfThree and its layout applied. Then a tap on cell 1
 * must select it and bring up the cell menu. The menu's replace opens a full-screen picker, and
 * the picked photo must land in cell 1 only. The other two cells keep the paths collageOfThree
 * wrote into the photos array.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;
import com.bravonex.pridavio.databinding.FragmentCollageMenuBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A three-photo collage (CollageTest's start): a single tap on a cell selects it and opens the
 * cell menu, whose replace button opens the gallery; the photo picked there takes the cell's place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageReplaceTest {

    @Rule
    public final TestRule photos = DevicePhotos.rule();

    @Test
    public void tapCellAndReplaceItsPhoto() throws Exception {
        // Added before the collage is built, so the picker opened later lists it as its only photo
        // after the camera cell.
        Uri yellow = DevicePhotos.add("DCIM/Camera", "d.jpg", Color.YELLOW);
        String[] photos = new String[3];
        ImageEditActivity editor = CollageTest.collageOfThree(photos);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        ((FragmentCollageLayoutBinding) layout.binding).applyCancelCantainer.ivBtnApply.performClick();
        CollageTest.run(10);

        TouchControlView view = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        // A point on the touch view that lies over cell 1.
        PointF at = CollageSwapTest.over(view, c, 1);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make the single tap that selects the
        // cell.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        CollageTest.run(5);
        assertEquals(1, c.getSelectedIndex());
        CollageMenuFragment menu = (CollageMenuFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageMenuFragment.class.getName());
        assertNotNull(menu);

        // Runs the main looper's work due within the next 600 ms before the replace button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((FragmentCollageMenuBinding) menu.binding).collageMenuReplase.performClick();
        CollageTest.run(5);
        SelectImageFullFragment full = (SelectImageFullFragment) AppUtils3.findFragment(editor, SelectImageFullFragment.class);
        // Pick type 4 here, where the collage picker in CollagePickTest reports 5.
        assertEquals(4, full.pickType);
        RecyclerView grid = DevicePhotos.grid(full.galleryFragment, 2);
        // The camera cell comes first, then the photo.
        DevicePhotos.tap(grid, grid.getChildAt(1));
        // The new path shows up after the pick is handled, so it is waited for rather than
        // asserted at once.
        DevicePhotos.runUntil(() -> DevicePhotos.path(yellow).equals(((GridImageItem) c.mItems.get(1)).imagePath));
        // Cells 0 and 2 are unchanged and the count stays three: replace swaps one cell instead of
        // adding a photo.
        assertEquals(photos[0], ((GridImageItem) c.mItems.get(0)).imagePath);
        assertEquals(photos[2], ((GridImageItem) c.mItems.get(2)).imagePath);
        assertEquals(3, c.mItems.size());
    }
}
