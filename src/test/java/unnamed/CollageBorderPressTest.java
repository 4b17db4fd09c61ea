package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A three-photo collage with the outer border at its end: the cells are drawn at half size about
 * the canvas centre, and a long press where a cell is shown lifts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageBorderPressTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void wideBorderLongPressLiftsShownCell() throws Exception {
        ImageEditActivity editor = CollageTest.collageOfThree(new String[3]);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        CollageSwapTest.outerBorder(editor, 1f);
        assertTrue(String.valueOf(c.mScale), c.mScale < 0.6f);
        // The first cell's centre as the canvas shows it: its layout place, pulled toward the
        // canvas centre by the border scale.
        TouchControlView view = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        GridImageItem first = (GridImageItem) c.mItems.get(0);
        Rect shown = view.previewRect;
        PointF centre = first.gridLayout.shape.center;
        float x = shown.exactCenterX() + c.mScale * (centre.x / first.gridLayout.getWidth() - 0.5f) * shown.width();
        float y = shown.exactCenterY() + c.mScale * (centre.y / first.gridLayout.getHeight() - 0.5f) * shown.height();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        assertTrue(view.swapHelper.swapItem == first);
    }
}
