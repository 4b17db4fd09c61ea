package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;


import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleCollageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A three-photo collage (CollageTest's start): the border tab's outer slider widens the margin; a
 * long press on one cell lifts it, and dropping it on another cell swaps their photos and closes
 * the cell menu; the background tool's gradient fills the canvas; the save button writes the
 * collage under Pictures, each photo upright in its cell.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageSwapTest {

    @Before
    public void setUp() {
        // The device's media store, which the save writes through.
        DevicePhotos.setUp();
    }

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

    /** Where the cell of the given index is drawn: its layout centre, scaled about the shown canvas's centre by the border. */
    static PointF shown(TouchControlView view, ContainerItem c, int index) {
        GridImageItem cell = (GridImageItem) c.mItems.get(index);
        PointF centre = cell.gridLayout.shape.center;
        Rect r = view.previewRect;
        return new PointF(r.exactCenterX() + (centre.x / cell.mDealContainerWidth - 0.5f) * c.mBorderScale * r.width(),
                r.exactCenterY() + (centre.y / cell.mDealContainerHeight - 0.5f) * c.mBorderScale * r.height());
    }

    /** Red, green, blue and yellow: each photo holds all four, a quarter each, in its own order. */
    static final int[] QUARTERS = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00};

    /**
     * A 300x200 photo whose quarters (top left, top right, bottom left, bottom right) take
     * QUARTERS from the given start on.
     */
    static String quarters(String name, int start) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int q = 0; q < 4; q++) {
            paint.setColor(QUARTERS[(start + q) % 4]);
            canvas.drawRect(q % 2 * 150, q / 2 * 100, q % 2 * 150 + 150, q / 2 * 100 + 100, paint);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void borderSwapBackgroundAndSave() throws Exception {
        String[] photos = {quarters("a.png", 0), quarters("b.png", 1), quarters("c.png", 2)};
        ImageEditActivity editor = CollageTest.collageOfThree(photos);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        // Border tab: the outer slider at its end shrinks the cells' area inside the canvas (the widest margin).
        FragmentCollageLayoutBinding panel = (FragmentCollageLayoutBinding) layout.binding;
        panel.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(2).view.performClick();
        CollageTest.run(5);
        View outer = panel.containerBorder.sbOuterBorder;
        EditorTools.stroke(outer, outer.getWidth() * 0.2f, outer.getHeight() / 2f, outer.getWidth(), outer.getHeight() / 2f);
        assertEquals(0.5f, c.mBorderScale, 0.01f);
        panel.applyCancelCantainer.ivBtnApply.performClick();
        CollageTest.run(10);

        // The long press and the drag go where the cells are drawn.
        TouchControlView view = ((ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        PointF from = shown(view, c, 0);
        PointF to = shown(view, c, 1);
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

        // The background tool's gradient page (tabs: blur, colour, gradient, pattern).
        BgCollageFragment background = EditorTools.tapTool(editor, 5, BgCollageFragment.class);
        EditorTools.tapItem(background.binding.rvBgTab, 2);
        EditorTools.tapItem(((FragmentImageBgStyleCollageBinding) background.gradientFragment.binding).rvBgStyle, 0);
        assertEquals(1, c.mStyle.gradientType);
        assertTrue(c.mStyle.colors[0] != c.mStyle.colors[1]);
        background.binding.applyCancelCantainer.ivBtnApply.performClick();
        CollageTest.run(10);

        // Save: the collage is drawn offscreen (the tests' GPU stand-in) and written under Pictures.
        editor.findViewById(R.id.iv_save).performClick();
        CollageTest.run(2);
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        File saved = new File(save.presenter.savePath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pridavio"), saved.getParentFile());
        Bitmap pixels = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(c.getRatio(), pixels.getWidth() / (float) pixels.getHeight(), 0.02f);
        // Around each cell's centre (its layout centre, drawn scaled about the canvas centre by the
        // border) the photo the swap put there shows upright: its top left quarter up and left,
        // its bottom right quarter down and right (photos b, a, c).
        int[] starts = {1, 0, 2};
        for (int i = 0; i < 3; i++) {
            GridImageItem cell = (GridImageItem) c.mItems.get(i);
            PointF centre = cell.gridLayout.shape.center;
            RectF bounds = cell.gridLayout.shape.getBounds();
            for (int q = 0; q < 4; q++) {
                float cx = centre.x + (q % 2 * 2 - 1) * bounds.width() / 8;
                float cy = centre.y + (q / 2 * 2 - 1) * bounds.height() / 8;
                float x = (0.5f + (cx / cell.mDealContainerWidth - 0.5f) * c.mBorderScale) * pixels.getWidth();
                float y = (0.5f + (cy / cell.mDealContainerHeight - 0.5f) * c.mBorderScale) * pixels.getHeight();
                int pixel = pixels.getPixel((int) x, (int) y);
                int colour = QUARTERS[(starts[i] + q) % 4];
                assertTrue("cell " + i + " quarter " + q + ": " + Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(colour))
                        + Math.abs(Color.green(pixel) - Color.green(colour)) + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60);
            }
        }
    }
}
