package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;


import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;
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
 * A three-photo collage (CollageTest's start): a long press on one cell lifts it, and dropping it
 * on another cell swaps their photos and closes the cell menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageSwapTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The centre of the touch view's points over the cell of the given index. */
    static PointF over(TouchControlView view, ContainerItem c, int index) {
        float sx = 0, sy = 0;
        int n = 0;
        for (int y = 5; y < view.getHeight(); y += 10) {
            for (int x = 5; x < view.getWidth(); x += 10) {
                PointF p = view.mapToPreview(x, y);
                if (c.findHitItemIndex(p.x, p.y) == index) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        assertTrue("no point over cell " + index, n > 0);
        return new PointF(sx / n, sy / n);
    }

    @Test
    public void longPressDragSwapsTwoCells() throws Exception {
        String[] photos = new String[3];
        ImageEditActivity editor = CollageTest.collageOfThree(photos);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        ((FragmentCollageLayoutBinding) layout.binding).applyCancelCantainer.ivBtnApply.performClick();
        CollageTest.run(10);

        TouchControlView view = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        PointF from = over(view, c, 0);
        PointF to = over(view, c, 1);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        long t2 = SystemClock.uptimeMillis();
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t2 + i * 20, MotionEvent.ACTION_MOVE,
                    from.x + (to.x - from.x) * i / 5, from.y + (to.y - from.y) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t2 + 150, MotionEvent.ACTION_UP, to.x, to.y, 0));
        CollageTest.run(5);
        assertEquals(photos[1], ((GridImageItem) c.mItems.get(0)).imagePath);
        assertEquals(photos[0], ((GridImageItem) c.mItems.get(1)).imagePath);
        assertEquals(photos[2], ((GridImageItem) c.mItems.get(2)).imagePath);
        // The lifted cell's menu closes with the swap.
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag(CollageMenuFragment.class.getName()) == null);
    }
}
