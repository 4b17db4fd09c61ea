package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.os.Looper;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleCollageBinding;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lornenor.pictureeditor.photoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The collage: the editor opened in collage mode shows its picker, whose apply lays three photos
 * into a three-cell layout; the border tab's slider widens the gaps; the random button picks
 * another three-cell layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    @After
    public void stopKoin() {
        // AppApplication starts Koin once per process; each test starts a new application.
        GlobalContext.INSTANCE.stopKoin();
        // The fast-click guard's last click outlives the test, and the next test's clock restarts.
        Animator2.getInstance().clear();
    }

    private static String photo(Application app, String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static void run(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * The editor opened in collage mode (as the home's collage button opens it) starts on its
     * picker: three photos (or the test's own, as many as it hands in) applied give a layout of
     * that many cells, with the layout panel open.
     */
    static ImageEditActivity collageOfThree(String[] photos) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < 200 && home.splashShowing; i++) {
            run(1);
        }

        // Three one-colour photos, unless the test handed in photos of its own.
        if (photos[0] == null) {
            photos[0] = photo(app, "a.jpg", 0xffff0000);
            photos[1] = photo(app, "b.jpg", 0xff00ff00);
            photos[2] = photo(app, "c.jpg", 0xff0000ff);
        }
        // The collage entry (MainActivity.openGallery(.., 36, ..)): a container in collage mode
        // and no paths.
        Intent edit = new Intent(app, ImageEditActivity.class);
        edit.putExtra("Key.Edit.File.Paths", new ArrayList<String>());
        edit.putExtra("Key.editBack.gallery", true);
        edit.putExtra("Key.Image.Auto.Jump", -1);
        ContainerItem collage = new ContainerItem(app);
        collage.setMode(1);
        ServiceState.getInstance(app).primary = collage;
        // The editor reads its permission after onCreate's load has been queued on the graphics
        // thread; a device's GL set-up is slower than that, so the thread waits here until then.
        java.util.concurrent.CountDownLatch slowGpu = new java.util.concurrent.CountDownLatch(1);
        GraphicsContextManager.getInstance(app).executor.execute(() -> {
            try {
                slowGpu.await();
            } catch (InterruptedException ignored) {
            }
        });
        org.robolectric.android.controller.ActivityController<ImageEditActivity> controller =
                Robolectric.buildActivity(ImageEditActivity.class, edit).create();
        slowGpu.countDown();
        ImageEditActivity editor = controller.start().postCreate(null).resume().visible().get();
        run(50);
        // A fresh collage starts on its picker: the editor's gallery for a collage (pick type 5).
        GalleryFragment picker = (GalleryFragment) editor.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
        GalleryTypeFragment page = null;
        for (Fragment f : picker.getChildFragmentManager().getFragments()) {
            if (f instanceof GalleryTypeFragment) page = (GalleryTypeFragment) f;
        }
        assertEquals(5, page.pickImageType);
        // The three photos as the gallery's page picks add them (no MediaStore lists them here).
        for (String path : photos) {
            GridImageItem item = new GridImageItem(app);
            item.imagePath = path;
            page.selectedImageInfos.add(item);
        }
        page.binding.layoutCollageSelected.btnApplyCollage.performClick();
        run(50);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(app).primary;
        assertTrue(c.isCollageMode());
        assertEquals(photos.length, c.mItems.size());
        for (int i = 0; i < photos.length; i++) {
            assertEquals(photos[i], ((GridImageItem) c.mItems.get(i)).imagePath);
        }
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        assertTrue(layout.isResumed());
        return editor;
    }

    @Test
    public void collageOfThreePhotos() throws Exception {
        String[] photos = new String[3];
        ImageEditActivity editor = collageOfThree(photos);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        // The border tab's inner slider widens the gaps between the cells.
        FragmentCollageLayoutBinding panel = (FragmentCollageLayoutBinding) layout.binding;
        panel.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(2).view.performClick();
        run(5);
        View slider = panel.containerBorder.sbInnerBorder;
        assertTrue(slider.isShown());
        float spacing = c.mSpacing;
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.6f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth() * 0.9f, y, 0));
        run(5);
        assertTrue(spacing + " -> " + c.mSpacing, c.mSpacing > spacing);
    }

    /** A PNG photo of the given size in the cache, its upper half one colour, its lower half another. */
    private static String twoTone(String name, int width, int height, int upper, int lower) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(lower);
        new Canvas(bitmap).drawRect(0, 0, width, height / 2f, paint(upper));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static Paint paint(int colour) {
        Paint paint = new Paint();
        paint.setColor(colour);
        return paint;
    }

    /**
     * Four photos of other shapes (the 120x90, 90x120, 100x100 and 160x90, two-tone) in
     * the layout icon_grid_4_7 with wider gaps, saved: each photo fills its cell (its upper colour
     * a quarter of the cell above the cell's centre, its lower colour a quarter below), and its
     * colours are found once, in its cell alone.
     */
    @Test
    public void photosFillTheirCellsOnce() throws Exception {
        int[][] tones = {{0xffff0000, 0xff800000}, {0xff00ff00, 0xff008000}, {0xff0000ff, 0xff000080}, {0xffffff00, 0xff808000}};
        int[][] sizes = {{120, 90}, {90, 120}, {100, 100}, {160, 90}};
        String[] photos = new String[4];
        for (int i = 0; i < 4; i++) {
            photos[i] = twoTone("p" + i + ".png", sizes[i][0], sizes[i][1], tones[i][0], tones[i][1]);
        }
        DevicePhotos.setUp();
        ImageEditActivity editor = collageOfThree(photos);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        FragmentCollageLayoutBinding panel = (FragmentCollageLayoutBinding) layout.binding;
        List<?> layouts = layout.layoutAdapter.getData();
        int grid = -1;
        for (int i = 0; i < layouts.size(); i++) {
            if ("icon_grid_4_7".equals(((CollageLayoutRvItem) layouts.get(i)).mIconPath)) grid = i;
        }
        RecyclerView list = panel.containerLayout.rvLayout;
        list.scrollToPosition(grid);
        run(2);
        list.findViewHolderForAdapterPosition(grid).itemView.performClick();
        run(10);
        assertEquals("icon_grid_4_7", c.mTagString);
        // The border tab's inner slider widens the gaps.
        panel.applyCancelCantainer.bottomTab.binding.tablayout.getTabAt(2).view.performClick();
        run(5);
        float spacing = c.mSpacing;
        EditorTools.drag(panel.containerBorder.sbInnerBorder, panel.containerBorder.sbInnerBorder.getWidth() * 0.2f);
        assertTrue(spacing + " -> " + c.mSpacing, c.mSpacing > spacing);
        panel.applyCancelCantainer.ivBtnApply.performClick();
        run(10);

        editor.findViewById(R.id.iv_save).performClick();
        run(2);
        ImageSaveFragment save = (ImageSaveFragment) editor.getSupportFragmentManager().findFragmentByTag(ImageSaveFragment.class.getName());
        DevicePhotos.runUntil(() -> save.isSaveSuccess);
        Bitmap pixels = BitmapFactory.decodeFile(save.presenter.savePath);
        for (int i = 0; i < 4; i++) {
            GridImageItem cell = (GridImageItem) c.mItems.get(i);
            int[] tone = tones[java.util.Arrays.asList(photos).indexOf(cell.imagePath)];
            float sx = pixels.getWidth() / (float) cell.mDealContainerWidth;
            float sy = pixels.getHeight() / (float) cell.mDealContainerHeight;
            RectF bounds = cell.gridLayout.shape.getBounds();
            RectF shown = new RectF(bounds.left * sx, bounds.top * sy, bounds.right * sx, bounds.bottom * sy);
            for (int half = 0; half < 2; half++) {
                int pixel = pixels.getPixel((int) shown.centerX(), (int) (shown.centerY() + (half * 2 - 1) * shown.height() / 4));
                assertTrue("cell " + i + " half " + half + ": " + Integer.toHexString(pixel), near(pixel, tone[half]));
            }
            // Where the photo's colours lie in the whole file: its cell, once.
            RectF found = new RectF(pixels.getWidth(), pixels.getHeight(), 0, 0);
            for (int y = 0; y < pixels.getHeight(); y++) {
                for (int x = 0; x < pixels.getWidth(); x++) {
                    int pixel = pixels.getPixel(x, y);
                    if (near(pixel, tone[0]) || near(pixel, tone[1])) {
                        found.union(x, y, x + 1, y + 1);
                    }
                }
            }
            assertTrue("cell " + i + ": " + found + " in " + shown, Math.abs(found.left - shown.left) < 2 && Math.abs(found.top - shown.top) < 2
                    && Math.abs(found.right - shown.right) < 2 && Math.abs(found.bottom - shown.bottom) < 2);
        }
    }

    private static boolean near(int pixel, int colour) {
        return Color.alpha(pixel) > 200 && Math.abs(Color.red(pixel) - Color.red(colour))
                + Math.abs(Color.green(pixel) - Color.green(colour)) + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 60;
    }

    /**
     * The layout panel lists the three-photo group of raw/local_collage_layout; the random button
     * (the cancel's place in collage mode) lays out one of its layouts, each once before any repeats.
     */
    @Test
    public void randomLayoutOfThree() throws Exception {
        ImageEditActivity editor = collageOfThree(new String[3]);
        ContainerItem c = (ContainerItem) ServiceState.getInstance(editor).primary;
        CollageLayoutFragment layout = (CollageLayoutFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(CollageLayoutFragment.class.getName());
        List<?> layouts = layout.layoutAdapter.getData();
        assertEquals(17, layouts.size());
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < layouts.size(); i++) {
            ((FragmentCollageLayoutBinding) layout.binding).applyCancelCantainer.ivBtnCancel.performClick();
            run(5);
            assertEquals(((CollageLayoutRvItem) layouts.get(c.mSelectionMode)).mIconPath, c.mTagString);
            assertTrue(c.mTagString, c.mTagString.startsWith("icon_grid_3_") && shown.add(c.mTagString));
        }
    }
}
