package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvItem;
import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgBlueBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleCollageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.nio.ByteBuffer;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A three-photo collage (CollageTest's start) restyled: the border tab's corner slider rounds the
 * cells, the ratio tab's 3:2 reshapes the canvas, and the background tool's colour page fills it;
 * its blur page lists the blurs of a photo, and one of them becomes the background. Two photos in a
 * slanted layout keep to their cells' shapes, and round corners show in the saved file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageStyleTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        // The click guard's last click outlives the test, and the next test's clock restarts.
        Animator2.getInstance().clear();
    }

    /** Taps a list's row, scrolled into view first. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        CollageTest.run(2);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        CollageTest.run(5);
    }

    /** Drags a slider's thumb from a fifth to nine tenths of its width, as a finger does. */
    private static void drag(View slider) {
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.6f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth() * 0.9f, y, 0));
    }

    @Test
    public void cornersRatioAndBackground() throws Exception {
        ImageEditActivity editor = CollageTest.collageOfThree(new String[3]);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        FragmentCollageLayoutBinding panel = (FragmentCollageLayoutBinding) layout.binding;
        // Border tab: the corner slider rounds the cells.
        panel.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(2).view.performClick();
        CollageTest.run(5);
        float radius = c.mPadding;
        drag(panel.containerBorder.sbCorners);
        CollageTest.run(5);
        assertTrue(radius + " -> " + c.mPadding, c.mPadding > radius);
        // Ratio tab: 3:2 gives the canvas that ratio.
        panel.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(0).view.performClick();
        CollageTest.run(5);
        RecyclerView ratios = panel.containerRatio.rvRatio;
        int threeTwo = ratios.getAdapter().getItemCount() - 1;
        tapRow(ratios, threeTwo);
        assertEquals(1.5f, c.mStyle.angle, 0.001f);
        assertEquals(1.5f, c.getRatio(), 0.01f);
        panel.applyCancelCantainer.ivBtnApply.performClick();
        CollageTest.run(10);

        // The bottom bar's background tool.
        ImageButtonFragment bar = (ImageButtonFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(ImageButtonFragment.class.getName());
        List<?> tools = bar.adapter.getData();
        int bg = -1;
        for (int i = 0; i < tools.size(); i++) {
            if (((BottomNavigationItem) tools.get(i)).mTypeId == 5) bg = i;
        }
        tapRow(bar.binding.rvBottomBar, bg);
        BgCollageFragment background = (BgCollageFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(BgCollageFragment.class.getName());
        assertTrue(background.isResumed());
        // Its blur page (tabs: blur, colour, gradient, pattern): the four blurs (radii 0, 8, 16,
        // 25) of a cell's photo; the strongest blurs that photo behind the cells.
        tapRow(background.binding.rvBgTab, 0);
        BlurFragment blur = background.blurFragment;
        List<BgBlurItem> blurs = blur.blurAdapter.getData();
        assertEquals(4, blurs.size());
        assertEquals(25, blurs.get(3).mRadius);
        assertTrue(blurs.get(3).mBitmap != null);
        assertTrue(c.mStyle.gradientType != 2);
        // The page's list has no width here (the pager laid its page out before it had its own),
        // so the row's tap goes to the list's click listener as the row would send it.
        RecyclerView blurList = ((FragmentImageBgBlueBinding) blur.binding).rvBgStyle;
        blur.blurAdapter.getOnItemClickListener().onItemClick(blur.blurAdapter, blurList, 3);
        CollageTest.run(5);
        assertEquals(2, c.mStyle.gradientType);
        assertEquals(25, c.mStyle.alpha);
        assertEquals(blurs.get(3).mBgPathItem.path, ((GridImageItem) c.mItems.get(c.mStyle.shape)).imagePath);

        // Its colour page: a colour fills the canvas.
        CollageBgColorFragment colours = background.colorFragment;
        int colour = -1;
        for (int i = 0; i < colours.colorAdapter.getData().size() && colour == -1; i++) {
            ColorRvItem item = (ColorRvItem) colours.colorAdapter.getData().get(i);
            if (item.mColorItemType != -1 && item.mColorItemType != 1 && item.mColorItemType != 2 && item.mColorItemType != 4) colour = i;
        }
        tapRow(background.binding.rvBgTab, 1);
        assertEquals(1, background.binding.bgVp.getCurrentItem());
        RecyclerView colourList = ((FragmentImageBgStyleCollageBinding) colours.binding).rvBgStyle;
        tapRow(colourList, colour);
        int expected = android.graphics.Color.parseColor(((ColorRvItem) colours.colorAdapter.getData().get(colour)).mColor);
        assertEquals(expected, c.mStyle.colors[0]);
    }

    /**
     * A collage of two photos, red and blue, with the layout of that name tapped in the layout
     * panel's list; answers the panel.
     */
    private static CollageLayoutFragment twoPhotosIn(String name) throws Exception {
        DevicePhotos.setUp();
        ImageEditActivity editor = CollageTest.collageOfThree(new String[] {EditorTools.writePhoto("red.jpg", Color.RED).getPath(),
                EditorTools.writePhoto("blue.jpg", Color.BLUE).getPath()});
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        List<?> layouts = layout.layoutAdapter.getData();
        for (int i = 0; i < layouts.size(); i++) {
            if (name.equals(((CollageLayoutRvItem) layouts.get(i)).mIconPath)) {
                tapRow(((FragmentCollageLayoutBinding) layout.binding).containerLayout.rvLayout, i);
            }
        }
        assertEquals(name, ((ContainerItem) ServiceState.getInstance(editor).primary).mTagString);
        return layout;
    }

    /** The colour of a cell's photo. */
    private static int colourOf(GridImageItem cell) {
        return cell.imagePath.endsWith("red.jpg") ? Color.RED : Color.BLUE;
    }

    /**
     * Two photos, red and blue, in the slanted layout icon_grid_2_10 (two triangles whose boxes
     * are both the whole canvas): each photo fills its own triangle alone, on the GL screen and in
     * the saved file.
     */
    @Test
    public void slantedCellsFillTheirOwnShapes() throws Exception {
        CollageLayoutFragment layout = twoPhotosIn("icon_grid_2_10");
        ImageEditActivity editor = (ImageEditActivity) layout.getActivity();
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        ((FragmentCollageLayoutBinding) layout.binding).applyCancelCantainer.ivBtnApply.performClick();
        CollageTest.run(10);
        // Cell 0 is the upper right triangle, cell 1 the lower left: a point well inside each.
        float[][] inside = {{0.7f, 0.1f}, {0.3f, 0.9f}};
        EditorTools.showSurface(editor);
        GLSurfaceView view = editor.findViewById(R.id.surfaceview);
        ByteBuffer screen = EditorTools.readScreen(view);
        TouchControlView touch = ((com.bravonex.pridavio.databinding.ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        Rect area = touch.getPreviewRect();
        int[] at = new int[2];
        int[] touchAt = new int[2];
        view.getLocationInWindow(at);
        touch.getLocationInWindow(touchAt);
        Bitmap saved = EditorTools.savedPicture(editor);
        for (int i = 0; i < 2; i++) {
            int x = area.left + touchAt[0] - at[0] + (int) (inside[i][0] * area.width());
            int y = area.top + touchAt[1] - at[1] + (int) (inside[i][1] * area.height());
            int p = ((view.getHeight() - 1 - y) * view.getWidth() + x) * 4;
            int pixel = Color.rgb(screen.get(p) & 0xff, screen.get(p + 1) & 0xff, screen.get(p + 2) & 0xff);
            assertTrue("screen, cell " + i + ": " + Integer.toHexString(pixel), near(pixel, colourOf((GridImageItem) c.mItems.get(i))));
            pixel = saved.getPixel((int) (inside[i][0] * saved.getWidth()), (int) (inside[i][1] * saved.getHeight()));
            assertTrue("saved, cell " + i + ": " + Integer.toHexString(pixel), near(pixel, colourOf((GridImageItem) c.mItems.get(i))));
        }
    }

    /**
     * Two photos in two columns (icon_grid_2_1): the corner slider at its top rounds the cells, so
     * a cell's corner in the saved file shows the background, not its photo.
     */
    @Test
    public void cornersSliderRoundsTheCells() throws Exception {
        CollageLayoutFragment layout = twoPhotosIn("icon_grid_2_1");
        ImageEditActivity editor = (ImageEditActivity) layout.getActivity();
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        FragmentCollageLayoutBinding panel = (FragmentCollageLayoutBinding) layout.binding;
        panel.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(2).view.performClick();
        CollageTest.run(5);
        EditorTools.drag(panel.containerBorder.sbCorners, panel.containerBorder.sbCorners.getWidth());
        assertEquals(1f, c.mPadding, 0.001f);
        panel.applyCancelCantainer.ivBtnApply.performClick();
        CollageTest.run(10);
        Bitmap saved = EditorTools.savedPicture(editor);
        for (int i = 0; i < 2; i++) {
            GridImageItem cell = (GridImageItem) c.mItems.get(i);
            RectF box = cell.gridLayout.shape.getBounds();
            float sx = saved.getWidth() / (float) cell.mDealContainerWidth;
            float sy = saved.getHeight() / (float) cell.mDealContainerHeight;
            int pixel = saved.getPixel((int) (box.centerX() * sx), (int) (box.centerY() * sy));
            assertTrue("cell " + i + ": " + Integer.toHexString(pixel), near(pixel, colourOf(cell)));
            // A few pixels in from the top left corner of the cell's box: round, the background.
            pixel = saved.getPixel((int) (box.left * sx) + 3, (int) (box.top * sy) + 3);
            assertTrue("corner of cell " + i + ": " + Integer.toHexString(pixel), !near(pixel, Color.RED) && !near(pixel, Color.BLUE));
        }
    }

    /**
     * Two photos in two columns (icon_grid_2_1): a tap on the blue photo selects its cell, whose
     * red border lies on that cell on the GL screen: along its edge beside the other cell, not
     * around the whole picture.
     */
    @Test
    public void selectedCellsBorderLiesOnTheCell() throws Exception {
        CollageLayoutFragment layout = twoPhotosIn("icon_grid_2_1");
        ImageEditActivity editor = (ImageEditActivity) layout.getActivity();
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        ((FragmentCollageLayoutBinding) layout.binding).applyCancelCantainer.ivBtnApply.performClick();
        CollageTest.run(10);
        int blue = colourOf((GridImageItem) c.mItems.get(0)) == Color.BLUE ? 0 : 1;
        TouchControlView touch = ((com.bravonex.pridavio.databinding.ActivityEditBinding) editor.binding).layoutControl.touchControlView;
        android.graphics.PointF at = CollageSwapTest.over(touch, c, blue);
        long t = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        CollageTest.run(5);
        assertEquals(blue, c.getSelectedIndex());
        EditorTools.showSurface(editor);
        GLSurfaceView view = editor.findViewById(R.id.surfaceview);
        ByteBuffer screen = EditorTools.readScreen(view);
        Rect area = touch.getPreviewRect();
        int[] viewAt = new int[2];
        int[] touchAt = new int[2];
        view.getLocationInWindow(viewAt);
        touch.getLocationInWindow(touchAt);
        // Along the picture's middle row: the blue cell's pixels, on both sides of them its border.
        int y = area.top + touchAt[1] - viewAt[1] + area.height() / 2;
        int first = -1;
        int last = -1;
        int[] row = new int[area.width()];
        for (int x = 0; x < row.length; x++) {
            int p = ((view.getHeight() - 1 - y) * view.getWidth() + x + area.left + touchAt[0] - viewAt[0]) * 4;
            row[x] = Color.rgb(screen.get(p) & 0xff, screen.get(p + 1) & 0xff, screen.get(p + 2) & 0xff);
            if (near(row[x], Color.BLUE)) {
                first = first == -1 ? x : first;
                last = x;
            }
        }
        boolean before = false;
        boolean after = false;
        for (int k = 1; k <= 3; k++) {
            before |= first - k >= 0 && near(row[first - k], Color.RED);
            after |= last + k < row.length && near(row[last + k], Color.RED);
        }
        assertTrue("blue from " + first + " to " + last + " of " + row.length, first > 0 && before && after);
        // The picture's edges lie outside both cells: no border there.
        assertTrue(Integer.toHexString(row[0]) + " " + Integer.toHexString(row[row.length - 1]),
                !near(row[0], Color.RED) && !near(row[row.length - 1], Color.RED));
    }

    private static boolean near(int pixel, int colour) {
        return Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60;
    }
}
